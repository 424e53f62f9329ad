// Compile-only declaration for javac (never compiled to a class file): the kotlinx.coroutines library's ThreadContextKt with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;

public class ThreadContextKt {
  public static void a(CoroutineContext.Element element) {}

  public static Object b(Object count, CoroutineContext.Element element) { return null; }
}
