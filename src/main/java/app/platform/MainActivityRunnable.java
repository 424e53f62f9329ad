/*
 * Wraps one of five MainActivity static actions in a Runnable so it can be posted or scheduled;
 * the kind fixed at construction picks the action on every run.
 */
package app.platform;

import cl.brilalin.auth.brilalin_autorizaciones.MainActivity;

public final class MainActivityRunnable implements Runnable {
  public final MainActivity activity;
  public final int kind;

  public MainActivityRunnable(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        MainActivity.startRealtimeService(activity);
        break;
      case 1:
        MainActivity.stopRealtimeService(activity);
        break;
      case 2:
        MainActivity.cancelBiometricPrompt(activity);
        break;
      case 3:
        MainActivity.triggerHapticFeedback(activity);
        break;
      // Kinds 0 to 3 have their own cases; 4 and any value outside that range call finishFromBack.
      default:
        MainActivity.finishFromBack(activity);
        break;
    }
  }
}
