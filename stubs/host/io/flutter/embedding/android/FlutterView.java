// Stand-in for the Flutter embedding's FlutterView (host engine): a plain FrameLayout that renders nothing.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

public class FlutterView extends FrameLayout {
  public FlutterView(Context context) {
    super(context);
  }
}
