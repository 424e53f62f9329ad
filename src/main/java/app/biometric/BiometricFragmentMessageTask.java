/*
 * Runnable that stores a fragment, an integer code and a message when built and, when run, passes
 * all three to one of two static BiometricFragment methods picked by kind.
 */
package app.biometric;

import androidx.biometric.BiometricFragment;

public final class BiometricFragmentMessageTask implements Runnable {
    public final int kind;
    public final BiometricFragment fragment;
    public final int code;
    public final CharSequence message;

    public BiometricFragmentMessageTask(BiometricFragment fragment, int code, CharSequence message, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BiometricFragment.j(this.fragment, this.code, this.message);
                return;
            // Every kind except 0 lands here, so kinds 1 and 7 behave alike.
            default:
                BiometricFragment.f(this.fragment, this.code, this.message);
                return;
        }
    }
}
