/*
 * Packs a context, a value and a kind code into a no-argument Kotlin function so that one of two
 * static calls can run later. On invoke, the kind picks the call, and the stored fields are cast
 * to that call's parameter types.
 */
package app.platform;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate;

import cl.brilalin.auth.brilalin_autorizaciones.MainActivity;

import java.net.Socket;

import kotlin.jvm.functions.Function0;

public final class ContextFunction implements Function0 {
  public final Context context;
  public final Object value;
  public final int kind;

  public ContextFunction(Context context, Object value, int kind) {
    this.kind = kind;
    this.context = context;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    // Kind 0 needs a MainActivity context and a Socket value, or invoke throws ClassCastException;
    // any other kind takes the data-store branch.
    switch (kind) {
      case 0:
        return MainActivity.processClientSocket((MainActivity) context, (Socket) value);
      default:
        return PreferenceDataStoreSingletonDelegate.a(context, (PreferenceDataStoreSingletonDelegate) value);
    }
  }
}
