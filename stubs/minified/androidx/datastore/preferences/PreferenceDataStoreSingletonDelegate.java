// Compile-only declaration for javac (never compiled to a class file): the androidx.datastore library's PreferenceDataStoreSingletonDelegate with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.datastore.preferences;

import android.content.Context;

public class PreferenceDataStoreSingletonDelegate {
  public static Object a(Context context, PreferenceDataStoreSingletonDelegate delegate) { return null; }
}
