// Compile-only declaration for javac (never compiled to a class file): the kotlinx.coroutines library's CancellableContinuationImpl with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public class CancellableContinuationImpl {
  public static Object a(Function1 onCancellation, Throwable cause, Object value, CoroutineContext context) { return null; }
}
