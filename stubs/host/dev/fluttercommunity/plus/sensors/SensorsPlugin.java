// Stand-in for the sensors_plus Flutter plugin. No sensor method is served here: every call is answered
// as not implemented.
package dev.fluttercommunity.plus.sensors;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class SensorsPlugin {
  public static void a(SensorsPlugin plugin, MethodCall call, MethodChannel.Result result) {
    result.notImplemented();
  }
}
