// Stand-in for Flutter's PlatformViewsController (host engine). No platform views exist here, so its callback
// does nothing.
package io.flutter.plugin.platform;

public class PlatformViewsController {
  public static void a(PlatformViewsController controller) {}
}
