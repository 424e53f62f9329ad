// Stand-in for the shared_preferences Flutter plugin's registrar: the type only.
package io.flutter.plugins.sharedpreferences;

public class SharedPreferencesApiRegistrar {}
