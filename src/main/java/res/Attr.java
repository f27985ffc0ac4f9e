package res;

/** Attribute ids read by the view and font code: theme attributes, default styles and states. */
public final class Attr {
  private Attr() {}

  public static final int fontPath = app.R.attr.fontPath;
  public static final int fontAsset = app.R.attr.fontAsset;
  public static final int linkColor = app.R.attr.linkColor;
  public static final int alertBackground = app.R.attr.alertBackground;

  // default styles (theme attributes) of the views
  public static final int editTextStyle = app.R.attr.editTextStyle;
  public static final int DEFAULT_STYLE_ATTR = app.R.attr.editTextStyle;
  public static final int defaultStyle = app.R.attr.editTextStyle;
  public static final int textInputStyle = app.R.attr.textInputStyle;
  public static final int usageBarStyle = app.R.attr.usageBarStyle;
  public static final int slidingTitleStripStyle = app.R.attr.slidingTitleStripStyle;
  public static final int reverseContentAppearanceViewStyle = app.R.attr.reverseContentAppearanceViewStyle;
  public static final int LABEL_VALUE_STYLE = app.R.attr.labelValueStyle;
  public static final int HEADER_CONTENT_STYLE = app.R.attr.headerContentStyle;
  public static final int IMAGE_CONTENT_STYLE = app.R.attr.imageContentStyle;
  public static final int BOTTOM_LAYOUT_STYLE = app.R.attr.bottomLayoutStyle;
  public static final int BUTTON_LAYOUT_STYLE = app.R.attr.buttonLayoutStyle;
  public static final int CARD_DETAILS_STYLE = app.R.attr.cardDetailsStyle;
  public static final int CHECK_BOX_STYLE = app.R.attr.checkBoxViewStyle;

  // info box: its theme overlay, the style of each type, and the two attributes its style sets
  public static final int INFO_BOX_THEME_ATTR = app.R.attr.infoBoxTheme;
  public static final int FAIL_STYLE = app.R.attr.infoBoxFailStyle;
  public static final int SUCCESS_STYLE = app.R.attr.infoBoxSuccessStyle;
  public static final int WARNING_STYLE = app.R.attr.infoBoxWarningStyle;
  public static final int BACKGROUND_ATTR = app.R.attr.infoBoxBackground;
  public static final int BACKGROUND_IMAGE_ATTR = app.R.attr.infoBoxBackgroundImage;

  // drawable states of a validated field
  public static final int ERROR_STATE = app.R.attr.state_error;
  public static final int EMPTY_STATE = app.R.attr.state_empty;
}
