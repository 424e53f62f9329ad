package app.platform;

import android.app.Notification;
import android.content.pm.ServiceInfo;
import android.graphics.ImageFormat;
import android.graphics.Insets;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;

import cl.brilalin.auth.brilalin_autorizaciones.RealtimeKeepAliveService;

/**
 * Static wrappers for input method, insets, fonts, image readers and the keep-alive foreground
 * start; no state.
 */
public abstract class FontServiceHelper {
  public static void setImeNeeded(SearchView.SearchAutoComplete view) {
    // Keeps the input method usable while the suggestion popup is shown.
    view.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
  }

  public static void noOpStart() {}

  /** Bottom-only Insets. */
  public static Insets createBottomInsets(int bottom) {
    return Insets.of(0, 0, 0, bottom);
  }

  /** Creates a {@link Typeface.CustomFallbackBuilder} seeded with a {@link FontFamily}. */
  public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(FontFamily family) {
    return new Typeface.CustomFallbackBuilder(family);
  }

  /** Creates a single-asset {@link FontFamily.Builder}. */
  public static FontFamily.Builder newFontFamilyBuilder(Font font) {
    return new FontFamily.Builder(font);
  }

  /** Creates an RGBA {@link ImageReader} for GPU sampling and color output. */
  public static ImageReader createRgbaImageReader(int width, int height) {
    // At most 3 images can be held at once. RGBA_8888 takes 4 bytes per pixel, so 1080x1920 is
    // about 8.3 MB per buffer.
    return ImageReader.newInstance(
        width,
        height,
        PixelFormat.RGBA_8888,
        3,
        HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
  }

  public static void noOpStop() {}

  /** Adds a fallback {@link FontFamily} to a custom-fallback builder. */
  public static void addFallbackFamily(Typeface.CustomFallbackBuilder builder, FontFamily family) {
    builder.addCustomFallback(family);
  }

  public static void setSystemFallbackName(Typeface.CustomFallbackBuilder builder, String name) {
    // The named system family is used after all custom fallbacks.
    builder.setSystemFallback(name);
  }

  public static void startKeepAliveForeground(RealtimeKeepAliveService service, Notification n) {
    // The notification id must be nonzero, and reusing it updates the same notification. The
    // data-sync type must be declared for the service.
    service.startForeground(
        RealtimeKeepAliveService.KEEPALIVE_NOTIFICATION_ID, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
  }

  /** Creates an {@link ImageReader} in the private format for GPU sampling. */
  public static ImageReader createPrivateImageReader(int width, int height) {
    // At most 7 images can be held at once; private-format buffers are for GPU use, not CPU reads.
    return ImageReader.newInstance(
        width,
        height,
        ImageFormat.PRIVATE,
        7,
        HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
  }

  public static void noOpEnd() {}
}
