// Compile-only declaration for javac (never compiled to a class file): the androidx.fragment library's FragmentManager with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.fragment.app;

import android.content.res.Configuration;
import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;

public abstract class FragmentManager {
  public static void a(FragmentManager manager, Integer level) {}

  public static void c(FragmentManager manager, PictureInPictureModeChangedInfo info) {}

  public static void d(FragmentManager manager, MultiWindowModeChangedInfo info) {}

  public static void e(FragmentManager manager, Configuration configuration) {}
}
