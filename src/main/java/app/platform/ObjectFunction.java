/*
 * Holds one untyped value and a kind code. On invoke, it casts the value to the type that one of
 * four static calls expects and returns that call's result.
 */
package app.platform;

import androidx.datastore.core.FileStorage;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import cl.brilalin.auth.brilalin_autorizaciones.MainActivity;

import dev.fluttercommunity.plus.share.Share;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class ObjectFunction implements Function0 {
  public final Object value;
  public final int kind;

  public ObjectFunction(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return MainActivity.sendOpenOrderToDaemon((String) value);
      case 1:
        return Share.a((Share) value);
      case 2:
        return FileStorage.a((File) value);
      // Kind 3 and any unlisted kind expect a Function0. A value of the wrong type fails with
      // ClassCastException only at invoke, not at construction.
      default:
        return PreferenceDataStoreFactory.a((Function0) value);
    }
  }
}
