package font.injection;

import android.graphics.Typeface;

/** A view that takes its font straight from the font injection (no reflection). */
public interface FontTextView {
  void applyTypeface(Typeface typeface);
}
