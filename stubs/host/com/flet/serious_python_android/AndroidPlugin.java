// Stand-in for the serious_python Flutter plugin. Its two tasks do nothing that their callers show; d runs a
// task and hands its value, through RunnableDispatcher kind 0 on the main thread, to e, which gives it to
// the result.
package com.flet.serious_python_android;

import android.os.Handler;
import android.os.Looper;

import app.plugin.RunnableDispatcher;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.Callable;

public class AndroidPlugin {
  public static Object a(AndroidPlugin plugin, String first, String second) {
    return null;
  }

  public static Object b(AndroidPlugin plugin, String first, String second) {
    return null;
  }

  public static void d(AndroidPlugin plugin, Callable task, MethodChannel.Result result, String method) {
    try {
      Object value = task.call();
      new Handler(Looper.getMainLooper()).post(new RunnableDispatcher(result, value, 0));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void e(MethodChannel.Result result, Object value) {
    result.success(value);
  }
}
