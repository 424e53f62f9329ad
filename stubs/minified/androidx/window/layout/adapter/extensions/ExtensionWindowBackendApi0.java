// Compile-only declaration for javac (never compiled to a class file): the androidx.window library's ExtensionWindowBackendApi0 with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.window.layout.adapter.extensions;

import androidx.core.util.Consumer;

public class ExtensionWindowBackendApi0 {
  public static void a(Consumer consumer) {}
}
