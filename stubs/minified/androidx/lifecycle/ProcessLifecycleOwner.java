// Compile-only declaration for javac (never compiled to a class file): the androidx.lifecycle library's ProcessLifecycleOwner with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
  public static void a(ProcessLifecycleOwner owner) {}
}
