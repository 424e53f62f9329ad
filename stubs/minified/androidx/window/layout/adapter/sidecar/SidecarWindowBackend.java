// Compile-only declaration for javac (never compiled to a class file): the androidx.window library's SidecarWindowBackend with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.window.layout.adapter.sidecar;

import androidx.window.layout.WindowLayoutInfo;

public class SidecarWindowBackend {
  public static final class WindowLayoutChangeCallbackWrapper {
    public static void a(WindowLayoutChangeCallbackWrapper wrapper, WindowLayoutInfo info) {}
  }
}
