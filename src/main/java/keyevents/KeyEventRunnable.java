/*
 * Captures a key event with its responder, key pair and timestamp so one of two
 * KeyEmbedderResponder hooks can run later with exactly those values. All state is final and set
 * once in the constructor.
 */
package keyevents;

import android.view.KeyEvent;

import io.flutter.embedding.android.KeyEmbedderResponder;
import io.flutter.embedding.android.KeyboardMap;

public final class KeyEventRunnable implements Runnable {
    public final long timestamp;
    public final KeyEmbedderResponder responder;
    public final KeyboardMap.KeyPair keyPair;
    public final KeyEvent event;

    // Selects which responder callback run() forwards to.
    public final int kind;

    public KeyEventRunnable(KeyEmbedderResponder responder, KeyboardMap.KeyPair keyPair, long timestamp, KeyEvent event, int kind) {
        this.kind = kind;
        this.responder = responder;
        this.keyPair = keyPair;
        this.timestamp = timestamp;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls b; every other kind calls a, with the same four arguments in the same
        // order.
        switch (this.kind) {
            case 0:
                KeyEmbedderResponder.b(this.responder, this.keyPair, this.timestamp, this.event);
                return;
            default:
                KeyEmbedderResponder.a(this.responder, this.keyPair, this.timestamp, this.event);
                return;
        }
    }
}
