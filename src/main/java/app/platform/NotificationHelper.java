/*
 * Static helpers that create the app's two notification channels and apply descriptions,
 * vibration, lights and badge settings to them, plus wrappers for unrelated calls: color space,
 * vibration effect, locale range, text auto-sizing, font variation, autofill and
 * foreground-service start. The channel factories only construct channels; they must still be
 * registered with NotificationManager. The setters take effect only if applied before that
 * registration, since afterwards the user controls most channel settings.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorSpace;
import android.os.VibrationEffect;
import android.view.View;
import android.widget.TextView;

import io.flutter.embedding.android.FlutterView;

import java.util.Locale;

public abstract class NotificationHelper {
  /**
   * Display name of the auth channel only; the keep-alive channel uses its own literal name.
   */
  public static final String CHANNEL_NAME = "Autorizaciones Acme";

  public static void enableVibration(NotificationChannel channel) {
    channel.enableVibration(true);
  }

  public static void enableLights(NotificationChannel channel) {
    channel.enableLights(true);
  }

  public static void setKeepAliveDescription(NotificationChannel channel) {
    channel.setDescription("Mantiene activa la conexión en segundo plano para recibir solicitudes");
  }

  public static void disableBadge(NotificationChannel channel) {
    channel.setShowBadge(false);
  }

  /**
   * High importance lets notifications on this channel make sound and appear as heads-up. The id
   * string must stay stable, because a different id registers a separate channel rather than
   * updating this one.
   */
  public static NotificationChannel createAuthChannel() {
    return new NotificationChannel(
        "brilalin_autorizaciones_channel",
        CHANNEL_NAME,
        NotificationManager.IMPORTANCE_HIGH);
  }

  public static ColorSpace getSrgbColorSpace() {
    return ColorSpace.get(ColorSpace.Named.SRGB);
  }

  /**
   * A single 250 ms pulse at the device's default strength.
   */
  public static VibrationEffect createVibrationEffect() {
    return VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE);
  }

  public static Locale.LanguageRange createLanguageRange(String range) {
    return new Locale.LanguageRange(range);
  }

  public static void noOpFirst() {}

  public static void setNewRequestsDescription(NotificationChannel channel) {
    channel.setDescription("Notificaciones de nuevas solicitudes y resoluciones de expedientes");
  }

  /**
   * The started service must call startForeground soon after starting, or the system stops it with
   * an error.
   */
  public static void startForegroundService(Context context, Intent intent) {
    context.startForegroundService(intent);
  }

  /**
   * Min, max and step are in raw pixels, not sp, because the unit passed is COMPLEX_UNIT_PX; the
   * same holds for the preset sizes below.
   */
  public static void setAutoSizeUniform(TextView view, int min, int max, int step) {
    view.setAutoSizeTextTypeUniformWithConfiguration(
        min, max, step, android.util.TypedValue.COMPLEX_UNIT_PX);
  }

  public static void setFontVariation(TextView view, String variation) {
    view.setFontVariationSettings(variation);
  }

  public static void setAutoSizePresets(TextView view, int[] sizes) {
    view.setAutoSizeTextTypeUniformWithPresetSizes(
        sizes, android.util.TypedValue.COMPLEX_UNIT_PX);
  }

  public static void setAutofillImportant(FlutterView view) {
    view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
  }

  /**
   * Low importance keeps the keep-alive notification silent and without heads-up, unlike the auth
   * channel.
   */
  public static NotificationChannel createKeepAliveChannel() {
    return new NotificationChannel(
        "brilalin_keepalive_channel",
        "Servicio de Notificaciones Acme",
        NotificationManager.IMPORTANCE_LOW);
  }

  public static void noOpSecond() {}
}
