/*
 * Runnable that, when run, passes the stored Context to one of two static
 * ProfileInstallerInitializer methods, selected by kind.
 */
package app.profile;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

public final class ProfileInstallerTask implements Runnable {
    public final int kind;
    public final Context context;

    public ProfileInstallerTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProfileInstallerInitializer.c(this.context);
                return;
            // Every kind other than 0 takes this branch, so only 0 reaches the first method.
            default:
                ProfileInstallerInitializer.b(this.context);
                return;
        }
    }
}
