// Compile-only declaration for javac (never compiled to a class file): the androidx.datastore library's Message with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.datastore.core;

public abstract class Message {
  public static final class Update extends Message {}
}
