// Compile-only declaration for javac (never compiled to a class file): the androidx.fragment library's SpecialEffectsController with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.fragment.app;

public abstract class SpecialEffectsController {
  public static class Operation {}
}
