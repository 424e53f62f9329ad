// Stand-in for the Flutter engine's FlutterJNI (host engine, native code). No engine runs here: the image
// header callback goes nowhere.
package io.flutter.embedding.engine;

public class FlutterJNI {
  public static void b(long nativeHandle, int width, int height) {}
}
