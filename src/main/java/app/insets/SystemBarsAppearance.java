package app.insets;

import android.view.WindowInsetsController;

public abstract class SystemBarsAppearance {
    /**
     * Appearance 0 under the mask clears exactly the flags in the mask.
     */
    public static void clearAppearance(WindowInsetsController controller, int mask) {
        controller.setSystemBarsAppearance(0, mask);
    }

    /**
     * Only the flag under mask 16 changes. An appearance of 16 sets it and 0 clears it.
     */
    public static void setNavigationBarsLight(WindowInsetsController controller, int appearance) {
        controller.setSystemBarsAppearance(appearance, 16);
    }

    /**
     * Same, with mask 8 for status bars.
     */
    public static void setStatusBarsLight(WindowInsetsController controller, int appearance) {
        controller.setSystemBarsAppearance(appearance, 8);
    }
}
