// Compile-only declaration for javac (never compiled to a class file): the kotlin standard library's CombinedContext with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package kotlin.coroutines;

public class CombinedContext {
  public static Object a(String acc, CoroutineContext.Element element) { return null; }
}
