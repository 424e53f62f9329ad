// Compile-only declaration for javac (never compiled to a class file): the androidx.datastore library's PreferenceDataStoreDelegateKt with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.datastore.preferences;

import android.content.Context;

public class PreferenceDataStoreDelegateKt {
  public static Object a(Context context) { return null; }
}
