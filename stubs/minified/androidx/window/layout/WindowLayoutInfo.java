// Compile-only declaration for javac (never compiled to a class file): the androidx.window library's WindowLayoutInfo with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.window.layout;

public class WindowLayoutInfo {}
