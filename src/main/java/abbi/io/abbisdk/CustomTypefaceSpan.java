/*
 * A text span that draws with a font fetched by family name through FontManager for the current
 * activity, and fakes any bold or italic that the old paint style asked for but the new font
 * lacks.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;

public class CustomTypefaceSpan extends TypefaceSpan {

    private Typeface typeface;

    public CustomTypefaceSpan(String family) {
        super(family);
        Activity activity = AppInspector.getInstance().getActivity();
        // With no current activity the typeface stays null, and both update methods then leave the
        // paint untouched.
        if (activity != null) {
            typeface = FontManager.getInstance().getTypeface(activity, family);
        }
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        if (paint != null && tf != null) {
            Typeface old = paint.getTypeface();
            int oldStyle = old == null ? 0 : old.getStyle();
            // Style bits the old typeface had and the new one lacks; e.g. old BOLD_ITALIC (3) over
            // a NORMAL font (0) gives 3, so both fake bold and the -0.25 skew are applied.
            int fake = oldStyle & ~tf.getStyle();
            if ((fake & 1) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & 2) != 0) {
                paint.setTextSkewX(-0.25F);
            }

            paint.setTypeface(tf);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        applyTypeface(paint, typeface);
    }
}
