// Stand-in for the wakelock_plus Flutter plugin's message API. Its caller shows only that the member yields a
// value, not which, so it yields none.
package unnamed;

public class WakelockPlusApi {
  public static final class Companion {
    public static Object b() {
      return null;
    }
  }
}
