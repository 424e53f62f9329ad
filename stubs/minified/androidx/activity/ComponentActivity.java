// Compile-only declaration for javac (never compiled to a class file): the androidx.activity library's ComponentActivity with the
// minified members that the merged callback classes call. The real library class is the one that runs.
package androidx.activity;

public class ComponentActivity extends androidx.core.app.ComponentActivity {
  public static void c(ComponentActivity activity) {}
}
