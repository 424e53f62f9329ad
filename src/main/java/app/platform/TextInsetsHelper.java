/*
 * Static wrappers over font building, text shaping, surface transactions and window-inset corner
 * queries. The font helpers chain: shaping a space with a Paint gives positioned glyphs, the first
 * glyph's Font can be read back from them, and that Font can seed a Font.Builder.
 */
package app.platform;

import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.AttachedSurfaceControl;
import android.view.RoundedCorner;
import android.view.SurfaceControl;
import android.view.WindowInsets;

public abstract class TextInsetsHelper {
  /** Clones a {@link Font} through {@link Font.Builder}. */
  public static Font.Builder newFontBuilder(Font font) {
    return new Font.Builder(font);
  }

  /** Returns the font of glyph [0] of a {@link PositionedGlyphs}. */
  public static Font getFirstFont(PositionedGlyphs glyphs) {
    // Throws if the shaped run has no glyphs; index 0 is the first glyph in shaped order.
    return glyphs.getFont(0);
  }

  /** Shapes a literal space through {@link TextRunShaper}. */
  public static PositionedGlyphs shapeSpaceRun(Paint paint) {
    // Shapes the range from 0 to 1 with the same context range, origin 0,0 and left-to-right
    // direction, so the glyphs reflect how the paint's typeface resolves a single space.
    return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0f, 0f, false, paint);
  }

  /**
   * Each corner getter returns null when the display reports no rounded corner at that position.
   */
  public static RoundedCorner getTopLeftCorner(WindowInsets insets) {
    return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
  }

  public static void applyDrawTransaction(AttachedSurfaceControl control, SurfaceControl.Transaction t) {
    // The transaction is applied together with the next frame drawn for this surface, keeping its
    // changes in step with view content.
    control.applyTransactionOnDraw(t);
  }

  public static RoundedCorner getTopRightCorner(WindowInsets insets) {
    return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
  }

  public static RoundedCorner getBottomRightCorner(WindowInsets insets) {
    return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);
  }

  public static RoundedCorner getBottomLeftCorner(WindowInsets insets) {
    return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
  }
}
