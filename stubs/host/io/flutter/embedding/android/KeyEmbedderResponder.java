// Stand-in for the Flutter embedding's KeyEmbedderResponder (host engine). Its callers show nothing of what
// the two key callbacks do, so they do nothing.
package io.flutter.embedding.android;

import android.view.KeyEvent;

public class KeyEmbedderResponder {
  public static void a(KeyEmbedderResponder responder, KeyboardMap.KeyPair pair, long timestamp, KeyEvent event) {}

  public static void b(KeyEmbedderResponder responder, KeyboardMap.KeyPair pair, long timestamp, KeyEvent event) {}
}
