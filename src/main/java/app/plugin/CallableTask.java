/*
 * Binds a plugin and two strings so that one of two AndroidPlugin static calls can run later as a
 * Callable. An IOException from that call propagates to whatever runs the task.
 */
package app.plugin;

import com.flet.serious_python_android.AndroidPlugin;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
  public final AndroidPlugin plugin;
  public final String first;
  public final String second;
  public final int kind;

  public CallableTask(AndroidPlugin plugin, String first, String second, int kind) {
    this.kind = kind;
    this.plugin = plugin;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object call() throws IOException {
    switch (kind) {
      case 0:
        return AndroidPlugin.b(plugin, first, second);
      // Kind 0 calls b and every other kind calls a, each with the same plugin and string order.
      default:
        return AndroidPlugin.a(plugin, first, second);
    }
  }
}
