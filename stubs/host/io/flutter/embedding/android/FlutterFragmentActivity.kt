// Stand-in for the Flutter embedding's FlutterFragmentActivity (the app's host engine, not served by any
// registry). A plain FragmentActivity: it starts no Flutter engine and adds nothing the app does not call.
package io.flutter.embedding.android

import androidx.fragment.app.FragmentActivity

open class FlutterFragmentActivity : FragmentActivity()
