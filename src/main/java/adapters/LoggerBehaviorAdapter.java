package adapters;

import androidx.core.view.OnReceiveContentViewBehavior;

import com.getkeepsafe.relinker.ReLinker;

public final class LoggerBehaviorAdapter implements ReLinker.Logger, OnReceiveContentViewBehavior {
}
