// Compile-only declaration for javac (never compiled to a class file): the androidx.datastore library's DataStoreImpl with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.datastore.core;

public class DataStoreImpl {
  public static Object b(DataStoreImpl store, Throwable cause) { return null; }

  public static Object c(Message.Update update, Throwable cause) { return null; }
}
