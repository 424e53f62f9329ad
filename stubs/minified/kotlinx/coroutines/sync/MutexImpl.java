// Compile-only declaration for javac (never compiled to a class file): the kotlinx.coroutines library's MutexImpl with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package kotlinx.coroutines.sync;

import kotlin.coroutines.CoroutineContext;

public class MutexImpl extends SemaphoreAndMutexImpl {
  public static Object b(MutexImpl mutex, Object owner, Throwable cause, Object value, CoroutineContext context) { return null; }

  public static Object c(MutexImpl mutex, Object select, Object owner) { return null; }
}
