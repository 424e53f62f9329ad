// Stand-in for the connectivity_plus Flutter plugin's receiver. Its callers show nothing of what the two
// callbacks do, so they do nothing.
package dev.fluttercommunity.plus.connectivity;

import java.util.List;

public class ConnectivityBroadcastReceiver {
  public static void a(ConnectivityBroadcastReceiver receiver) {}

  public static void b(ConnectivityBroadcastReceiver receiver, List types) {}
}
