// Compile-only declaration for javac (never compiled to a class file): the androidx.datastore library's FileStorage with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.datastore.core;

import java.io.File;

public class FileStorage {
  public static Object a(File file) { return null; }

  public static Object b(File file) { return null; }
}
