package app.insets;

import android.view.WindowInsetsController;

public abstract class SystemBarsAppearance {
    /**
     * Appearance 0 under mask i clears exactly the flags in i.
     */
    public static void clearAppearance(WindowInsetsController windowInsetsController, int i) {
        windowInsetsController.setSystemBarsAppearance(0, i);
    }

    /**
     * Only the flag under mask 16 changes. An i of 16 sets it and 0 clears it.
     */
    public static void setNavigationBarsLight(WindowInsetsController windowInsetsController, int i) {
        windowInsetsController.setSystemBarsAppearance(i, 16);
    }

    /**
     * Same, with mask 8 for status bars.
     */
    public static void setStatusBarsLight(WindowInsetsController windowInsetsController, int i) {
        windowInsetsController.setSystemBarsAppearance(i, 8);
    }
}
