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
     * Only the light-navigation-bars flag changes. An appearance of that flag sets it and 0 clears it.
     */
    public static void setNavigationBarsLight(WindowInsetsController controller, int appearance) {
        controller.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    /**
     * Same, with the light-status-bars flag.
     */
    public static void setStatusBarsLight(WindowInsetsController controller, int appearance) {
        controller.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
