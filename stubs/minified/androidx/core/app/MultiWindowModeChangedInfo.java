// Compile-only declaration for javac (never compiled to a class file): the androidx.core library's MultiWindowModeChangedInfo with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.core.app;

public class MultiWindowModeChangedInfo {}
