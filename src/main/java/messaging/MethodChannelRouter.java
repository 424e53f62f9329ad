/*
 * Serves three Flutter channel roles through one stored target: method calls go to the sensors
 * plugin, while replies and framework responses go to a key-event response handler.
 */
package messaging;

import dev.fluttercommunity.plus.sensors.SensorsPlugin;

import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class MethodChannelRouter implements MethodChannel.MethodCallHandler, KeyEventChannel.EventResponseHandler, BasicMessageChannel.Reply {
    /**
     * Each role casts target itself, so only the roles matching its actual type can run without a
     * ClassCastException.
     */
    public final Object target;

    public MethodChannelRouter(Object target) {
        this.target = target;
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        SensorsPlugin.a((SensorsPlugin) this.target, methodCall, result);
    }

    @Override
    public void reply(Object obj) {
        KeyEventChannel.a((KeyEventChannel.EventResponseHandler) this.target, obj);
    }

    @Override
    public void onFrameworkResponse(boolean isEventHandled) {
        ((KeyEventChannel.EventResponseHandler) this.target).onFrameworkResponse(isEventHandled);
    }
}
