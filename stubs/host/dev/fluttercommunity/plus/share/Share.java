// Stand-in for the share_plus Flutter plugin's Share class. Its callers show only that both members yield a
// value, not which, so they yield none.
package dev.fluttercommunity.plus.share;

public class Share {
  public static Object a(Share share) {
    return null;
  }

  public static Object b() {
    return null;
  }
}
