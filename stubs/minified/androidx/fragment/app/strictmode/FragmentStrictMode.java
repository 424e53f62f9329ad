// Compile-only declaration for javac (never compiled to a class file): the androidx.fragment library's FragmentStrictMode with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.fragment.app.strictmode;

public class FragmentStrictMode {
  public static void a(String tag, Violation violation) {}
}
