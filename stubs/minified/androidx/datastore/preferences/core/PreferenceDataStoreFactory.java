// Compile-only declaration for javac (never compiled to a class file): the androidx.datastore library's PreferenceDataStoreFactory with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.datastore.preferences.core;

import kotlin.jvm.functions.Function0;

public class PreferenceDataStoreFactory {
  public static Object a(Function0 produceFile) { return null; }
}
