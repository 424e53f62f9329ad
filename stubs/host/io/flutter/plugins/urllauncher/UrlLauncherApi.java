// Stand-in for the url_launcher Flutter plugin's message API. No URL is launched here: each message handler
// answers its reply with no value.
package io.flutter.plugins.urllauncher;

import io.flutter.plugin.common.BasicMessageChannel;

public class UrlLauncherApi {
  public static final class Companion {
    public static void a(UrlLauncherApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(null);
    }

    public static void b(UrlLauncherApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(null);
    }

    public static Object c() {
      return null;
    }

    public static void d(UrlLauncherApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(null);
    }

    public static void e(UrlLauncherApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(null);
    }

    public static void f(UrlLauncherApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(null);
    }
  }
}
