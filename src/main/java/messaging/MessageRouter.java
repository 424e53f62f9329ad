/*
 * Routes messages arriving on a Flutter basic message channel to one of five UrlLauncherApi
 * companion handlers, each given the bound API instance, the raw message and the reply to answer
 * through.
 */
package messaging;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.urllauncher.UrlLauncherApi;

public final class MessageRouter implements BasicMessageChannel.MessageHandler {

    // Selects which API handler onMessage() forwards to.
    public final int kind;
    public final UrlLauncherApi api;

    public MessageRouter(UrlLauncherApi api, int kind) {
        this.kind = kind;
        this.api = api;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Kinds 0 to 3 each pick one handler.
        switch (this.kind) {
            case 0:
                UrlLauncherApi.Companion.d(this.api, obj, reply);
                return;
            case 1:
                UrlLauncherApi.Companion.b(this.api, obj, reply);
                return;
            case 2:
                UrlLauncherApi.Companion.e(this.api, obj, reply);
                return;
            case 3:
                UrlLauncherApi.Companion.a(this.api, obj, reply);
                return;
            // Every kind from 4 up goes to f.
            default:
                UrlLauncherApi.Companion.f(this.api, obj, reply);
                return;
        }
    }
}
