// Compile-only declaration for javac (never compiled to a class file): the androidx.fragment library's
// Violation type, which fragment 1.3.6 does not have yet. The merged class's case that names it does not run here.
package androidx.fragment.app.strictmode;

public abstract class Violation extends RuntimeException {}
