// Stand-in for the Flutter engine's FlutterImageDecoder (host engine): only the header listener type.
package io.flutter.embedding.engine.image;

public class FlutterImageDecoder {
  public interface HeaderListener {
    void a(int width, int height);
  }
}
