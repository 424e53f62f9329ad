// Compile-only declaration for javac (never compiled to a class file): the androidx.core library's ResourcesCompat with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.core.content.res;

import android.graphics.Typeface;

public class ResourcesCompat {
  public abstract static class FontCallback {
    public static void a(FontCallback callback, Typeface typeface) {}
  }
}
