/*
 * Static wrappers around three platform calls: building a task description from a label and color,
 * putting an image decoder on software allocation, and making the navigation bar divider
 * transparent.
 */
package app.display;

import android.app.ActivityManager;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.view.Window;

public abstract class SystemUiHelper {
  /**
   * The zero is the icon resource id, so the description carries only the label and primary color.
   */
  public static ActivityManager.TaskDescription createTaskDescription(String label, int color) {
    //noinspection deprecation
    return new ActivityManager.TaskDescription(label, 0, color);
  }

  public static void useSoftwareAllocator(ImageDecoder decoder) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
  }

  public static void resetNavigationBarDividerColor(Window window) {
    window.setNavigationBarDividerColor(Color.TRANSPARENT);
  }
}
