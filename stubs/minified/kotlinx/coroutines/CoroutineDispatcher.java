// Compile-only declaration for javac (never compiled to a class file): the kotlinx.coroutines library's CoroutineDispatcher with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineDispatcher {
  public static final class Key {
    public Object a(CoroutineContext.Element element) { return null; }
  }
}
