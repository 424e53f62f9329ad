package app.plugin;

import com.flet.serious_python_android.AndroidPlugin;
import com.mr.flutter.plugin.filepicker.MethodResultWrapper;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.Callable;

/**
 * The constructor fixes kind, and fields change meaning: for kind 0 value is a Callable and result
 * the channel result; for kind 1 name is the error code, value its message and result its details.
 */
public final class ResultRunnable implements Runnable {
  public final Object target;
  public final Object value;
  public final Object result;
  public final String name;
  public final int kind;

  public ResultRunnable(AndroidPlugin plugin, Callable callable, MethodChannel.Result result, String method) {
    this.kind = 0;
    this.target = plugin;
    this.value = callable;
    this.result = result;
    this.name = method;
  }

  public ResultRunnable(MethodResultWrapper wrapper, String errorCode, String errorMessage, Object errorDetails) {
    this.kind = 1;
    this.target = wrapper;
    this.name = errorCode;
    this.value = errorMessage;
    this.result = errorDetails;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        AndroidPlugin.d((AndroidPlugin) target, (Callable) value, (MethodChannel.Result) result, name);
        break;
      default:
        // Argument order is error code, message, then details.
        MethodResultWrapper.deliverError((MethodResultWrapper) target, name, (String) value, result);
        break;
    }
  }
}
