// Compile-only declaration for javac (never compiled to a class file): the kotlinx.coroutines library's CoroutineContextKt with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public class CoroutineContextKt {
  public static Object b(CoroutineContext acc, CoroutineContext.Element element) { return null; }

  public static Object c(Boolean acc, CoroutineContext.Element element) { return null; }
}
