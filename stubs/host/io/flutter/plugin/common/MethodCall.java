// Stand-in for Flutter's MethodCall (host engine): the type only; nothing here reads a call.
package io.flutter.plugin.common;

public class MethodCall {}
