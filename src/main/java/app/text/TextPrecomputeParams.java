/*
 * Creates a new PrecomputedText.Params.Builder from the given TextPaint on each call.
 */
package app.text;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class TextPrecomputeParams {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
