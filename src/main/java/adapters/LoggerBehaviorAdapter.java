package adapters;

import android.util.Log;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

import com.getkeepsafe.relinker.ReLinker;

public final class LoggerBehaviorAdapter implements ReLinker.Logger, OnReceiveContentViewBehavior {
  @Override
  public void log(String message) {
    Log.d("ReLinker", message);
  }

  /** Handles no content: all of it goes back to the view's default handling. */
  @Override
  public ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
    return payload;
  }
}
