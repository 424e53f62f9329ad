// Compile-only declaration for javac (never compiled to a class file): the kotlinx.coroutines library's SemaphoreAndMutexImpl with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package kotlinx.coroutines.sync;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public class SemaphoreAndMutexImpl {
  public static Object a(SemaphoreAndMutexImpl semaphore, Throwable cause, Unit value, CoroutineContext context) { return null; }
}
