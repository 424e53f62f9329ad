// Stand-in for Flutter's BasicMessageChannel (host engine): the message handler and reply types.
package io.flutter.plugin.common;

public class BasicMessageChannel {
  public interface Reply {
    void reply(Object reply);
  }

  public interface MessageHandler {
    void onMessage(Object message, Reply reply);
  }
}
