/*
 * Observer whose onChanged call casts each emitted value to the type its kind expects and forwards
 * it, with the stored fragment, to one of five static BiometricFragment methods.
 */
package app.biometric;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.Observer;

public final class BiometricFragmentObserver implements Observer {
    public final int kind;
    public final BiometricFragment fragment;

    public BiometricFragmentObserver(BiometricFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind fixes the cast: 0 expects an AuthenticationResult, 1 a CharSequence, and 2, 3 and
        // any other value a Boolean; a non-null value of another type throws ClassCastException.
        switch (this.kind) {
            case 0:
                BiometricFragment.g(this.fragment, (BiometricPrompt.AuthenticationResult) obj);
                return;
            case 1:
                BiometricFragment.i(this.fragment, (CharSequence) obj);
                return;
            case 2:
                BiometricFragment.k(this.fragment, (Boolean) obj);
                return;
            case 3:
                BiometricFragment.h(this.fragment, (Boolean) obj);
                return;
            default:
                BiometricFragment.e(this.fragment, (Boolean) obj);
                return;
        }
    }
}
