// Compile-only declaration for javac (never compiled to a class file): the kotlinx.coroutines library's SafeCollector with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.CoroutineContext;

public class SafeCollector {
  public static Object a(Integer count, CoroutineContext.Element element) { return null; }
}
