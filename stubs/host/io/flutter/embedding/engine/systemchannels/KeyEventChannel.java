// Stand-in for the Flutter engine's KeyEventChannel (host engine): a reply to a key event tells its response
// handler whether the framework handled the event (the reply's "handled" flag).
package io.flutter.embedding.engine.systemchannels;

import org.json.JSONObject;

public class KeyEventChannel {
  public interface EventResponseHandler {
    void onFrameworkResponse(boolean isEventHandled);
  }

  public static void a(EventResponseHandler handler, Object reply) {
    handler.onFrameworkResponse(reply instanceof JSONObject && ((JSONObject) reply).optBoolean("handled"));
  }
}
