package font.injection;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import res.Id2;
import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * Applies font settings to a View during inflation
 */
public class FontApplier {

  // Indicates which style attribute should be searched for font assets
  private final int[] styleAttrs;
  // Supports overriding fontFamily attribute in "menu" files.
  private String fontFamilyOverride;

  /**
   * The single attribute is passed to every FontLoader lookup as the attribute to search.
   */
  public FontApplier(final int mStyleAttr) {
    styleAttrs = new int[]{mStyleAttr};
  }

  /**
   * Provides a Typeface object loaded from a font asset
   *
   * @param context {@link Context} instance from a View object
   * @param font    Font asset path
   * @return Loaded typeface
   */
  private Typeface loadTypeface(final Context context, final String font) {
    // A null or empty path falls back to the configured default. Null is returned when both are
    // empty.
    String fontPath = font;

    if (TextUtils.isEmpty(fontPath)) {
      fontPath = FontConfig.getInstance().getDefaultFontPath();
    }

    if (!TextUtils.isEmpty(fontPath)) {
      return TypefaceLoader.load(context.getAssets(), fontPath);
    }

    return null;
  }


  /**
   * Gives a title text appearance for the appropriate context.
   *
   * @param view The View that is being inflated
   * @return Style and text appearance attribute for the detected title type
   */
  protected static int[] getTextAppearanceAttrs(final TextView view) {
    // Returns {style attribute, appearance attribute}, where -1 means not set. A plain TextView
    // gives {textViewStyle, -1} via the merged style map.
    final int[] attrs = new int[]{-1, -1};

    // Title is tested before subtitle, so a Toolbar child whose text equals both the title and the
    // subtitle counts as a title.
    if (isActionBarTitle(view)) {
      attrs[0] = android.R.attr.actionBarStyle;
      attrs[1] = android.R.attr.titleTextStyle;
    } else if (isActionBarSubtitle(view)) {
      attrs[0] = android.R.attr.actionBarStyle;
      attrs[1] = android.R.attr.subtitleTextStyle;
    } else if (isDesignMenuItem(view)) {
      attrs[0] = android.R.attr.textAppearance;
    }

    if (attrs[0] == -1) {
      attrs[0] = FontConfig.getInstance().getCustomStyles().containsKey(view.getClass())
          ? FontConfig.getInstance().getCustomStyles().get(view.getClass())
          : android.R.attr.textAppearance;
    }

    return attrs;
  }

  /**
   * Detects whether the view is an ActionBar|Toolbar subtitle
   *
   * @param subtitle The view that is checked
   * @return Whether it is an ActionBar|Toolbar subtitle
   */
  @SuppressLint("NewApi")
  protected static boolean isActionBarSubtitle(final TextView subtitle) {
    if (hasResourceName(subtitle, "action_bar_subtitle")) {
      return true;
    }
    if (isToolbarChild(subtitle)) {
      final Toolbar parent = (Toolbar) subtitle.getParent();
      return TextUtils.equals(parent.getSubtitle(), subtitle.getText());
    }
    return false;
  }

  /**
   * Detects whether the view is an ActionBar|Toolbar title
   *
   * @param title The view that is checked
   * @return Whether it is an ActionBar|Toolbar title
   */
  @SuppressLint("NewApi")
  protected static boolean isActionBarTitle(final TextView title) {
    if (hasResourceName(title, "action_bar_title")) {
      return true;
    }

    if (isToolbarChild(title)) {
      final Toolbar parent = (Toolbar) title.getParent();
      return TextUtils.equals(parent.getTitle(), title.getText());
    }
    return false;
  }

  /**
   * Detects whether the view is an item title in a design navigation menu
   *
   * @param item The view that is checked
   * @return Whether it is an item in a Navigation Menu
   */
  protected static boolean isDesignMenuItem(final View item) {
    return hasResourceName(item, "design_menu_item_text");
  }

  /**
   * Checks whether a view has a specified resource name
   *
   * @param view     View that is being checked
   * @param resource Resource name that is checked
   * @return Whether the view has the specified resource name
   */
  protected static boolean hasResourceName(final View view, final String resource) {
    // A view without an id or resources has no resource name and never matches. Names compare
    // case-insensitively.
    if (view.getId() == View.NO_ID ||
        view.getResources() == null ||
        TextUtils.isEmpty(view.getResources().getResourceEntryName(view.getId()))) {
      return false;
    } else {
      return view.getResources().getResourceEntryName(view.getId()).equalsIgnoreCase(resource);
    }
  }

  /**
   * Checks whether a view is a child of a Toolbar
   *
   * @param view View that is being checked
   * @return Whether the view is a child of tge Toolbar
   */
  protected static boolean isToolbarChild(final View view) {
    return FontLoader.canCheckForToolbar() &&
        view.getParent() != null &&
        view.getParent() instanceof Toolbar;
  }

  /**
   * This is the main method being fired when a view is about to be inflated.
   * It is used for finding fontFamily attributes and applying font assets.
   *
   * @param view  View that is being inflated, could be null
   * @param context {@link Context} instance
   * @param attrs   Attributes for the inflated view
   * @return Inflated view with a custom font family
   */
  public View applyFont(final View view, final Context context, final AttributeSet attrs) {
    // The tag marks the view so a second call, such as one from the Toolbar listener, skips it.
    // Null views are returned unchanged.
    if (view != null && view.getTag(Id2.fontAppliedTag) != Boolean.TRUE) {
      applyFontToView(view, context, attrs);
      view.setTag(Id2.fontAppliedTag, Boolean.TRUE);
    }
    return view;
  }

  /**
   * The logic behind applyFont(), kept separate for easier overriding without the "already inflated"
   * view logic
   *
   * @param view  View that is being inflated
   * @param context {@link Context} instance
   * @param attrs   Attributes for the inflated view
   */
  void applyFontToView(final View view, final Context context, final AttributeSet attrs) {
    if (view instanceof TextView) {
      final TextView textView = (TextView) view;
      // This return also skips the Toolbar, override and menu steps below for this view.
      if (TypefaceLoader.isLoaded(textView.getTypeface())) {
        // Typeface already comes from the loader, leave it as it is
        return;
      }

      // Lookup order: the view's own attribute, its style, its text appearance, then the theme.
      String font = getFontFromAttrs(context, attrs);

      if (TextUtils.isEmpty(font)) {
        final int[] attrsToApply = getTextAppearanceAttrs(textView);
        // The two-attribute theme lookup is used only when an appearance attribute was found, as
        // for ActionBar titles and subtitles.
        if (attrsToApply[1] != -1) {
          font = FontLoader.pullFontPathFromTheme(context, attrsToApply[0], attrsToApply[1], styleAttrs);
        } else {
          font = FontLoader.pullFontPathFromTheme(context, attrsToApply[0], styleAttrs);
        }
      }

      // Compute if we are in action bar situation or not and apply it
      final boolean isActionBarText = hasResourceName(view, "action_bar_title") || hasResourceName(view, "action_bar_subtitle");
      // isActionBarText uses resource names only. A Toolbar child matched by its text is not
      // treated as action bar text here.
      FontLoader.applyFontToTextView(context, textView, FontConfig.getInstance(), font, isActionBarText);
    }

    // A GlobalLayoutListener is attached so that, once layout is complete,
    // the custom font is applied to all the children of the Toolbar.
    if (FontLoader.canCheckForToolbar() && view instanceof Toolbar) {
      final Toolbar toolbar = (Toolbar) view;

      final ViewTreeObserver vto = toolbar.getViewTreeObserver();
      vto.addOnGlobalLayoutListener(new ToolbarLayoutListener(this, context, toolbar));
    }

    // The FontTextView and reflective setTypeface paths are exclusive, so a FontTextView never
    // gets the override.
    if (view instanceof FontTextView) {
      // Views that take a typeface directly
      final Typeface typeface = loadTypeface(context, getFontFromAttrs(context, attrs));
      if (typeface != null) {
        ((FontTextView) view).applyTypeface(typeface);
      }
    } else if (FontConfig.getInstance().isFontOverrideEnabled() && FontConfig.getInstance().shouldStyleView(view)) {
      // Configured view types get the font through their setTypeface method
      final Method setTypeface = ReflectionUtil.getMethod(view.getClass(), "setTypeface");

      final Typeface typeface = loadTypeface(context, getFontFromAttrs(context, attrs));
      if (setTypeface != null && typeface != null) {
        ReflectionUtil.invokeMethod(view, setTypeface, typeface);
      }
    }

    // Remember the fontFamily attribute declared on a NavigationView for later menu items
    if (view instanceof NavigationView) {
      // Stored even when empty, which clears an earlier value. It applies to menu items inflated
      // later by this same FontApplier.
      fontFamilyOverride = getFontFromAttrs(context, attrs);
    }

    // Menu item text takes the remembered fontFamily attribute
    if (isDesignMenuItem(view) && !TextUtils.isEmpty(fontFamilyOverride)) {
      final Method setTypeface = ReflectionUtil.getMethod(view.getClass(), "setTypeface");

      final Typeface typeface = loadTypeface(context, fontFamilyOverride);
      if (setTypeface != null && typeface != null) {
        ReflectionUtil.invokeMethod(view, setTypeface, typeface);
      }
    }
  }

  /**
   * Retrieves the font path from the {@link View}'s {@link AttributeSet}
   *
   * @param context {@link Context} instance from a View object
   * @param attrs   Attributes passed from the inflated View
   * @return Found font path or {@code null}
   */
  protected String getFontFromAttrs(final Context context, final AttributeSet attrs) {
    String font = FontLoader.pullFontPathFromView(context, attrs, styleAttrs);

    // Fall back through the remaining lookups while nothing was found
    if (TextUtils.isEmpty(font)) {
      font = FontLoader.pullFontPathFromStyle(context, attrs, styleAttrs);

      if (TextUtils.isEmpty(font)) {
        font = FontLoader.pullFontPathFromTextAppearance(context, attrs, styleAttrs);
      }
    }
    return font;
  }

  /**
   * This listener's only aim is to apply fonts to Toolbar views after the Toolbar's view tree is
   * initialized.
   */
  private static class ToolbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Weak references keep this listener from holding the Toolbar, context or applier alive.
     */
    final private WeakReference<FontApplier> factoryRef;
    final private WeakReference<Toolbar> toolbarRef;
    private final WeakReference<Context> contextRef;
    private final CharSequence originalSubtitle;
    static String placeholderSubtitle = " ";

    private ToolbarLayoutListener(final FontApplier factory, final Context context, final Toolbar toolbar) {
      factoryRef = new WeakReference<FontApplier>(factory);
      contextRef = new WeakReference<Context>(context);
      toolbarRef = new WeakReference<Toolbar>(toolbar);

      // A placeholder subtitle is set until layout; the original one is restored afterwards
      originalSubtitle = toolbar.getSubtitle();
      toolbar.setSubtitle(placeholderSubtitle);
    }

    private void removeListener(final Toolbar toolbar) {
      toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * removeOnGlobalLayoutListener exists from API 16, hence the target annotation.
     */
    @Override
    @TargetApi(16)
    public void onGlobalLayout() {
      final Toolbar toolbar = toolbarRef.get();
      final Context context = contextRef.get();
      final FontApplier factory = factoryRef.get();

      // With the Toolbar collected, there is no observer left to detach from.
      if (toolbar == null) {
        return;
      }

      // Detaches without styling when the applier or context is gone.
      if (factory == null || context == null) {
        removeListener(toolbar);
        return;
      }

      final int childCount = toolbar.getChildCount();
      if (childCount != 0) {
        for (int i = 0; i < childCount; i++) {
          final View view = toolbar.getChildAt(i);
          // Children already tagged by applyFont are left as they are.
          factory.applyFont(view, context, null);
        }
      }

      // One-shot: the listener is detached after the first layout pass, then the original subtitle
      // is put back.
      removeListener(toolbar);
      toolbar.setSubtitle(originalSubtitle);
    }
  }
}
