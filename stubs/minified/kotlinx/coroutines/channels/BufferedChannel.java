// Compile-only declaration for javac (never compiled to a class file): the kotlinx.coroutines library's BufferedChannel with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package kotlinx.coroutines.channels;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public class BufferedChannel {
  public static Object a(Object element, BufferedChannel channel, Throwable cause, Object value, CoroutineContext context) { return null; }

  public static Object b(BufferedChannel channel, Object select, Object value) { return null; }

  public static Object c(Function1 onUndelivered, Object element, Throwable cause, Object value, CoroutineContext context) { return null; }
}
