/*
 * Runnable that, when run, calls one of two static BiometricFragment methods with the stored
 * fragment, picked by kind.
 */
package app.biometric;

import androidx.biometric.BiometricFragment;

public final class BiometricFragmentTask implements Runnable {
    public final int kind;
    public final BiometricFragment fragment;

    public BiometricFragmentTask(BiometricFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BiometricFragment.d(this.fragment);
                return;
            // Reached for every kind other than 0.
            default:
                BiometricFragment.l(this.fragment);
                return;
        }
    }
}
