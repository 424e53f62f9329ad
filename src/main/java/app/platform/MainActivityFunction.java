/*
 * Defers one of two MainActivity static calls behind a Kotlin no-argument function: kind 0 calls
 * runIpcServerLoop, and any other kind calls sendBackToDaemon, returning that call's result.
 */
package app.platform;

import cl.brilalin.auth.brilalin_autorizaciones.MainActivity;

import kotlin.jvm.functions.Function0;

public final class MainActivityFunction implements Function0 {
  public final MainActivity activity;
  public final int kind;

  public MainActivityFunction(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return MainActivity.runIpcServerLoop(activity);
      default:
        return MainActivity.sendBackToDaemon(activity);
    }
  }
}
