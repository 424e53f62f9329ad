// Compile-only declaration for javac (never compiled to a class file): the androidx.profileinstaller library's ProfileInstallerInitializer with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.profileinstaller;

import android.content.Context;

public class ProfileInstallerInitializer {
  public static void a(ProfileInstallerInitializer initializer, Context context) {}

  public static void b(Context context) {}

  public static void c(Context context) {}
}
