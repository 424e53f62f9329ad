// Stand-in for the Flutter embedding's KeyboardMap (host engine): only the key pair type the app names.
package io.flutter.embedding.android;

public class KeyboardMap {
  public static class KeyPair {}
}
