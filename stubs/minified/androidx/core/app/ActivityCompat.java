// Compile-only declaration for javac (never compiled to a class file): the androidx.core library's ActivityCompat with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.core.app;

import android.app.Activity;
import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
  public static void a(Activity activity) {}
}
