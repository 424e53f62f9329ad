// Compile-only declaration for javac (never compiled to a class file): the androidx.biometric library's BiometricFragment with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.biometric;

public class BiometricFragment {
  public static void c(BiometricFragment fragment, BiometricPrompt.AuthenticationResult result) {}

  public static void d(BiometricFragment fragment) {}

  public static void e(BiometricFragment fragment, Boolean value) {}

  public static void f(BiometricFragment fragment, int code, CharSequence message) {}

  public static void g(BiometricFragment fragment, BiometricPrompt.AuthenticationResult result) {}

  public static void h(BiometricFragment fragment, Boolean value) {}

  public static void i(BiometricFragment fragment, CharSequence message) {}

  public static void j(BiometricFragment fragment, int code, CharSequence message) {}

  public static void k(BiometricFragment fragment, Boolean value) {}

  public static void l(BiometricFragment fragment) {}
}
