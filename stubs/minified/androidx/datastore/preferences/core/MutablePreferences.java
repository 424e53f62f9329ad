// Compile-only declaration for javac (never compiled to a class file): the androidx.datastore library's MutablePreferences with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.datastore.preferences.core;

import java.util.Map;

public class MutablePreferences {
  public static Object a(Map.Entry entry) { return null; }
}
