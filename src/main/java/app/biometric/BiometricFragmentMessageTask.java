package app.biometric;

import androidx.biometric.BiometricFragment;

public final class BiometricFragmentMessageTask implements Runnable {
    public final int kind;
    public final BiometricFragment fragment;
    public final int code;
    public final CharSequence message;

    /**
     * Code comes before message and kind is last, which differs from the field order. Swapping the
     * two ints still compiles but routes the call wrongly.
     */
    public BiometricFragmentMessageTask(BiometricFragment biometricFragment, int i, CharSequence charSequence, int i2) {
        this.kind = i2;
        this.fragment = biometricFragment;
        this.code = i;
        this.message = charSequence;
    }

    @Override
    public final void run() {
        // Kind 0 goes to j; any other value goes to f.
        switch (this.kind) {
            case 0: {
                int i = this.code;
                CharSequence charSequence = this.message;
                BiometricFragment.j(this.fragment, i, charSequence);
                return;
            }
            default: {
                int i = this.code;
                CharSequence charSequence = this.message;
                BiometricFragment.f(this.fragment, i, charSequence);
                return;
            }
        }
    }
}
