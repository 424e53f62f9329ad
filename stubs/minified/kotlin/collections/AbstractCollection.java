// Compile-only declaration for javac (never compiled to a class file): the kotlin standard library's AbstractCollection with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package kotlin.collections;

public abstract class AbstractCollection {
  public static Object a(AbstractCollection collection, Object element) { return null; }
}
