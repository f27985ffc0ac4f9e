package font.injection;

import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import res.Attr;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Configuration class for the font handling
 */
public class FontConfig {
  /**
   * Created with builder defaults on the first getInstance unless setInstance ran before.
   * InflaterContextWrapper reads it at construction, so set it first.
   */
  private static FontConfig instance;

  private final boolean customFontSet;
  private final String defaultFontPath;
  private final int defaultStyleRes;
  private final boolean fontEnabled;
  private final boolean applyToViews;
  private final boolean useFontOverride;
  private final Map<Class<? extends TextView>, Integer> customStyles;
  private final Set<Class<?>> styleableClasses;

  // Style attribute mappings for built-in UI components
  private static final Map<Class<? extends TextView>, Integer> defaultStyles;

  static {
    // Maps each exact view class to the theme attribute of its default style.
    // MultiAutoCompleteTextView shares the auto-complete style.
    defaultStyles = new HashMap<Class<? extends TextView>, Integer>();

    defaultStyles.put(TextView.class, android.R.attr.textViewStyle);
    defaultStyles.put(Button.class, android.R.attr.buttonStyle);
    defaultStyles.put(EditText.class, android.R.attr.editTextStyle);
    defaultStyles.put(AutoCompleteTextView.class, android.R.attr.autoCompleteTextViewStyle);
    defaultStyles.put(MultiAutoCompleteTextView.class, android.R.attr.autoCompleteTextViewStyle);
    defaultStyles.put(CheckBox.class, android.R.attr.checkboxStyle);
    defaultStyles.put(RadioButton.class, android.R.attr.radioButtonStyle);
    defaultStyles.put(ToggleButton.class, android.R.attr.buttonStyleToggle);
    defaultStyles.put(CheckedTextView.class, android.R.attr.checkedTextViewStyle);
    // AppCompat classes are added only when FontLoader.canAddAppCompatViews() is true. They map to
    // the same attributes as their platform counterparts.
    if (FontLoader.canAddAppCompatViews()) {
      registerAppCompatStyles();
    }
  }

  private static void registerAppCompatStyles() {
    defaultStyles.put(AppCompatTextView.class, android.R.attr.textViewStyle);
    defaultStyles.put(AppCompatButton.class, android.R.attr.buttonStyle);
    defaultStyles.put(AppCompatEditText.class, android.R.attr.editTextStyle);
    defaultStyles.put(AppCompatAutoCompleteTextView.class, android.R.attr.autoCompleteTextViewStyle);
    defaultStyles.put(AppCompatMultiAutoCompleteTextView.class, android.R.attr.autoCompleteTextViewStyle);
    defaultStyles.put(AppCompatCheckBox.class, android.R.attr.checkboxStyle);
    defaultStyles.put(AppCompatRadioButton.class, android.R.attr.radioButtonStyle);
    defaultStyles.put(AppCompatCheckedTextView.class, android.R.attr.checkedTextViewStyle);
  }

  /**
   * Gives the singleton instance of the FontConfig
   *
   * @return {@link FontConfig} instance
   */
  static public FontConfig getInstance() {
    if (instance == null) {
      instance = new FontConfig(new FontConfigBuilder());
    }

    return instance;
  }

  /**
   * Sets a new instance of the FontConfig.
   *
   * @param instance {@link FontConfig} instance
   */
  public static void setInstance(final FontConfig instance) {
    // Passing null makes the next getInstance build a default configuration again.
    FontConfig.instance = instance;
  }

  /**
   * Get the default global style
   *
   * @return Style resource identifier
   */
  public int getDefaultStyleRes() {
    return defaultStyleRes;
  }

  /**
   * Retrieves the styles
   *
   * @return Styles mapped to component classes
   */
  Map<Class<? extends TextView>, Integer> getCustomStyles() {
    // Returns the defaults merged with the builder's entries, not only the custom ones.
    return customStyles;
  }

  /**
   * Get the default font asset path
   *
   * @return Default font path
   */
  public String getDefaultFontPath() {
    return defaultFontPath;
  }

  /**
   * Check if the custom font assets should be applied to views
   *
   * @return Whether the custom font assets should be applied
   */
  public boolean shouldApplyToViews() {
    return applyToViews;
  }

  /**
   * Check if a view's class is among the configured styleable view types
   *
   * @param view {@link View} instance
   * @return Whether should the view by styled or not
   */
  public boolean shouldStyleView(final View view) {
    // Matches the exact class only, so subclasses of a listed class are not styled. The view must
    // not be null.
    return styleableClasses.contains(view.getClass());
  }

  /**
   * Tells whether the custom font override is enabled
   *
   * @return Whether the feature is enabled
   */
  public boolean isFontOverrideEnabled() {
    return useFontOverride;
  }

  /**
   * Tells whether a default font was set up
   *
   * @return Whether the custom font was set
   */
  boolean isCustomFontSet() {
    return customFontSet;
  }

  /**
   * Tells whether the automatic font handling is enabled
   *
   * @return Whether the font assets should be applied in views without using decorators
   */
  public boolean isEnabled() {
    return fontEnabled;
  }

  /**
   * FontConfig instantiation implementation
   */
  protected FontConfig(final FontConfigBuilder builder) {
    // Scalar values are copied when built, so later builder calls do not change this instance.
    customFontSet = builder.customFontSet;
    defaultFontPath = builder.defaultFontPath;
    defaultStyleRes = builder.defaultStyleRes;
    fontEnabled = builder.fontEnabled;
    applyToViews = builder.applyToViews;
    useFontOverride = builder.useFontOverride;
    // Starts from the defaults and overlays the builder's entries, so a custom style wins for the
    // same class. The result is read-only.
    final Map<Class<? extends TextView>, Integer> styles = new HashMap<Class<? extends TextView>, Integer>(defaultStyles);
    styles.putAll(builder.customStyles);
    customStyles = Collections.unmodifiableMap(styles);
    // The set is wrapped, not copied, so it reflects the builder's set.
    styleableClasses = Collections.unmodifiableSet(builder.styleableClasses);
  }

  public static class FontConfigBuilder {
    private boolean fontEnabled;
    private boolean applyToViews;
    private boolean useFontOverride;
    private boolean customFontSet;
    private int defaultStyleRes;
    private String defaultFontPath;
    private Map<Class<? extends TextView>, Integer> customStyles;
    private Set<Class<?>> styleableClasses;

    /**
     * Defaults: font handling and view application on, override off, no default font, style
     * attribute Attr.fontPath.
     */
    public FontConfigBuilder() {
      fontEnabled = true;
      applyToViews = true;
      useFontOverride = false;
      defaultStyleRes = Attr.fontPath;
      customFontSet = false;
      defaultFontPath = null;
      customStyles = new HashMap<Class<? extends TextView>, Integer>();
      styleableClasses = new HashSet<Class<?>>();
    }

    /**
     * Applies a global font for all Views
     *
     * @param defaultFontPath Font path in *assets* folder
     * @return Builder
     */
    public FontConfigBuilder setDefaultFontPath(final String defaultFontPath) {
      // True only for a non-null, non-empty path.
      customFontSet = !TextUtils.isEmpty(defaultFontPath);
      this.defaultFontPath = defaultFontPath;
      return this;
    }

    /**
     * Overrides the default style attribute.
     *
     * @param theme Attribute passed to inflaters created by {@link InflaterContextWrapper}
     * @return Builder
     */
    public FontConfigBuilder setDefaultStyleRes(final int theme) {
      defaultStyleRes = theme == -1 ? -1 : theme;
      return this;
    }

    /**
     * Builds the configuration
     *
     * @return Configured {@link FontConfig}
     */
    public FontConfig build() {
      // Recomputed here so the flag always matches the final path.
      customFontSet = !TextUtils.isEmpty(defaultFontPath);
      return new FontConfig(this);
    }
  }
}
