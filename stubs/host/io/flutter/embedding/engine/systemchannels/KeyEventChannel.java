// Stand-in for the Flutter engine's KeyEventChannel (host engine): a reply to a key event is passed on to
// its response handler.
package io.flutter.embedding.engine.systemchannels;

public class KeyEventChannel {
  public interface EventResponseHandler {
    void reply(Object reply);
  }

  public static void a(EventResponseHandler handler, Object reply) {
    handler.reply(reply);
  }
}
