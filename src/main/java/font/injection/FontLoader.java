package font.injection;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** Font lookups and checks used by FontConfig and FontApplier. */
final class FontLoader {
  private FontLoader() {}

  private static Boolean appCompatViews;

  /** Whether the AppCompat widget classes are on the class path. */
  static boolean canAddAppCompatViews() {
    if (appCompatViews == null) {
      try {
        Class.forName("androidx.appcompat.widget.AppCompatTextView");
        appCompatViews = true;
      } catch (ClassNotFoundException e) {
        appCompatViews = false;
      }
    }
    return appCompatViews;
  }

  private static Boolean toolbar;

  /** Whether the AppCompat Toolbar class is on the class path. */
  static boolean canCheckForToolbar() {
    if (toolbar == null) {
      try {
        Class.forName("androidx.appcompat.widget.Toolbar");
        toolbar = true;
      } catch (ClassNotFoundException e) {
        toolbar = false;
      }
    }
    return toolbar;
  }

  /** The font path written on the view itself (attribute {@code attributeId[0]}), or null. */
  static String pullFontPathFromView(Context context, AttributeSet attrs, int[] attributeId) {
    if (attrs == null || attributeId[0] == -1) {
      return null;
    }
    for (int i = 0; i < attrs.getAttributeCount(); i++) {
      if (attrs.getAttributeNameResource(i) == attributeId[0]) {
        int reference = attrs.getAttributeResourceValue(i, 0);
        return reference != 0 ? context.getString(reference) : attrs.getAttributeValue(i);
      }
    }
    return null;
  }

  /** The font path of the style the view names with style="...", or null. */
  static String pullFontPathFromStyle(Context context, AttributeSet attrs, int[] attributeId) {
    if (attrs == null || attrs.getStyleAttribute() == 0) {
      return null;
    }
    return fontPathOfStyle(context, attrs.getStyleAttribute(), attributeId);
  }

  /** The font path of the view's android:textAppearance, or null. */
  static String pullFontPathFromTextAppearance(Context context, AttributeSet attrs, int[] attributeId) {
    if (attrs == null) {
      return null;
    }
    TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textAppearance});
    int appearance = a.getResourceId(0, 0);
    a.recycle();
    return appearance == 0 ? null : fontPathOfStyle(context, appearance, attributeId);
  }

  /** The font path of the default style that the theme gives under {@code styleAttr}, or null. */
  static String pullFontPathFromTheme(Context context, int styleAttr, int[] attributeId) {
    if (styleAttr == -1 || attributeId[0] == -1) {
      return null;
    }
    TypedArray a = context.getTheme().obtainStyledAttributes(null, attributeId, styleAttr, 0);
    String font = a.getString(0);
    a.recycle();
    return font;
  }

  /**
   * The font path of the style that the theme's {@code styleAttr} style names under
   * {@code subStyleAttr} (e.g. the action bar's title text style), or null.
   */
  static String pullFontPathFromTheme(Context context, int styleAttr, int subStyleAttr, int[] attributeId) {
    if (styleAttr == -1 || attributeId[0] == -1) {
      return null;
    }
    TypedArray a = context.getTheme().obtainStyledAttributes(null, new int[]{subStyleAttr}, styleAttr, 0);
    int subStyle = a.getResourceId(0, 0);
    a.recycle();
    return subStyle == 0 ? null : fontPathOfStyle(context, subStyle, attributeId);
  }

  private static String fontPathOfStyle(Context context, int style, int[] attributeId) {
    if (attributeId[0] == -1) {
      return null;
    }
    TypedArray a = context.obtainStyledAttributes(style, attributeId);
    String font = a.getString(0);
    a.recycle();
    return font;
  }

  /**
   * Sets the typeface of the asset {@code fontPath} on {@code textView}, or of the configured
   * default font when no path is given. A typeface stays through later text changes, so text that
   * an action bar sets after inflation ({@code actionBarText}) keeps it too. False when nothing
   * was applied.
   */
  static boolean applyFontToTextView(Context context, TextView textView, FontConfig config, String fontPath,
                                     boolean actionBarText) {
    if (textView == null || !config.isEnabled()) {
      return false;
    }
    String path = TextUtils.isEmpty(fontPath) && config.isCustomFontSet() ? config.getDefaultFontPath() : fontPath;
    if (TextUtils.isEmpty(path)) {
      return false;
    }
    Typeface typeface = TypefaceLoader.load(context.getAssets(), path);
    if (typeface == null) {
      return false;
    }
    textView.setTypeface(typeface);
    return true;
  }
}
