/*
 * Bridges image decoder header callbacks to native code, tagging each one with the native handle
 * captured at construction.
 */
package adapters;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.image.FlutterImageDecoder;

public final class HeaderListenerImpl implements FlutterImageDecoder.HeaderListener {

    public final long nativeHandle;

    public HeaderListenerImpl(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    /**
     * Passes both ints unchanged, after the handle, to FlutterJNI.b.
     */
    public final void a(int i, int i2) {
        FlutterJNI.b(this.nativeHandle, i, i2);
    }
}
