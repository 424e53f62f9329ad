// Compile-only declaration for javac (never compiled to a class file): the kotlin standard library's CoroutineContext with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package kotlin.coroutines;

public interface CoroutineContext {
  interface Element extends CoroutineContext {}

  final class DefaultImpls {
    public static Object a(CoroutineContext acc, Element element) { return null; }
  }
}
