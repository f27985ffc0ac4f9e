/*
 * Republishes the styleable arrays and attribute indices of app.R so the custom views read their
 * XML attributes through one class. Each int[] field lists attribute ids and is what
 * obtainStyledAttributes takes; each int field is a position in one such array and is what the
 * TypedArray getters take. An index is valid only with the TypedArray obtained from its own array,
 * and that pairing is the rule callers must keep. The array fields refer to the same array objects
 * as R.styleable, and the private constructor prevents instantiation.
 */
package res;

import app.R;

/** The styleables of the app's custom views and the indices of their attributes. */
public final class StyleableIds {
    private StyleableIds() {}

    /**
     * After a TypedArray is obtained with the ActivityCardView array, a call such as
     * getBoolean(ActivityCardView_isExpanded, false) returns the XML value of that attribute, or
     * false when the layout does not set it.
     */
    public static final int[] ActivityCardView = R.styleable.ActivityCardView;
    public static final int ActivityCardView_title = R.styleable.ActivityCardView_title;
    public static final int ActivityCardView_message = R.styleable.ActivityCardView_message;
    public static final int ActivityCardView_chevronTint = R.styleable.ActivityCardView_chevronTint;
    public static final int ActivityCardView_status = R.styleable.ActivityCardView_status;
    public static final int ActivityCardView_contentHeight = R.styleable.ActivityCardView_contentHeight;
    public static final int ActivityCardView_contentMarginEnd = R.styleable.ActivityCardView_contentMarginEnd;
    public static final int ActivityCardView_isExpanded = R.styleable.ActivityCardView_isExpanded;
    public static final int ActivityCardView_isChevronVisible = R.styleable.ActivityCardView_isChevronVisible;
    public static final int ActivityCardView_tintEnabled = R.styleable.ActivityCardView_tintEnabled;

    /**
     * DonutChart_percent and UsageBar_percent both come from attributes named percent, yet each is
     * an index into its own array, so they are not interchangeable even if their ints happen to be
     * equal.
     */
    public static final int[] DonutChart = R.styleable.DonutChart;
    public static final int DonutChart_trackColor = R.styleable.DonutChart_trackColor;
    public static final int DonutChart_startAngle = R.styleable.DonutChart_startAngle;
    public static final int DonutChart_strokeWidth = R.styleable.DonutChart_strokeWidth;
    public static final int DonutChart_outerRadius = R.styleable.DonutChart_outerRadius;
    public static final int DonutChart_color = R.styleable.DonutChart_color;
    public static final int DonutChart_clockwise = R.styleable.DonutChart_clockwise;
    public static final int DonutChart_remainderColor = R.styleable.DonutChart_remainderColor;
    public static final int DonutChart_percent = R.styleable.DonutChart_percent;

    public static final int[] UsageBar = R.styleable.UsageBar;
    public static final int UsageBar_barColor = R.styleable.UsageBar_barColor;
    public static final int UsageBar_percent = R.styleable.UsageBar_percent;

    /**
     * Among the fields here, caption and subtitle each have both a text index and a style index,
     * while body and footer have text indices only.
     */
    public static final int[] InfoContentView = R.styleable.InfoContentView;
    public static final int InfoContentView_infoIcon = R.styleable.InfoContentView_infoIcon;
    public static final int InfoContentView_skipIconTint = R.styleable.InfoContentView_skipIconTint;
    public static final int InfoContentView_infoIconTint = R.styleable.InfoContentView_infoIconTint;
    public static final int InfoContentView_infoCaption = R.styleable.InfoContentView_infoCaption;
    public static final int InfoContentView_infoSubtitle = R.styleable.InfoContentView_infoSubtitle;
    public static final int InfoContentView_infoBody = R.styleable.InfoContentView_infoBody;
    public static final int InfoContentView_infoFooter = R.styleable.InfoContentView_infoFooter;
    public static final int InfoContentView_infoCaptionStyle = R.styleable.InfoContentView_infoCaptionStyle;
    public static final int InfoContentView_infoSubtitleStyle = R.styleable.InfoContentView_infoSubtitleStyle;

    /**
     * NumberPinLayout and PinLayout both expose spacing and visibleDigits, each indexing its own
     * array. The length attribute is named length in the first and digit_length in the second, so
     * code moved between the two must switch every index field.
     */
    public static final int[] NumberPinLayout = R.styleable.NumberPinLayout;
    public static final int NumberPinLayout_spacing = R.styleable.NumberPinLayout_spacing;
    public static final int NumberPinLayout_length = R.styleable.NumberPinLayout_length;
    public static final int NumberPinLayout_visibleDigits = R.styleable.NumberPinLayout_visibleDigits;

    public static final int[] PinLayout = R.styleable.PinLayout;
    public static final int PinLayout_spacing = R.styleable.PinLayout_spacing;
    public static final int PinLayout_digit_length = R.styleable.PinLayout_digit_length;
    public static final int PinLayout_visibleDigits = R.styleable.PinLayout_visibleDigits;

    /**
     * RadioContentView and StepContentView both define title, subtitle and icon indices. A view
     * must read them with its own prefix, since RadioContentView_title only addresses a TypedArray
     * obtained with the RadioContentView array.
     */
    public static final int[] RadioContentView = R.styleable.RadioContentView;
    public static final int RadioContentView_title = R.styleable.RadioContentView_title;
    public static final int RadioContentView_subtitle = R.styleable.RadioContentView_subtitle;
    public static final int RadioContentView_radioEnabled = R.styleable.RadioContentView_radioEnabled;
    public static final int RadioContentView_icon = R.styleable.RadioContentView_icon;
    public static final int RadioContentView_iconColor = R.styleable.RadioContentView_iconColor;
    public static final int RadioContentView_badgeTextColor = R.styleable.RadioContentView_badgeTextColor;
    public static final int RadioContentView_badgeBackgroundColor = R.styleable.RadioContentView_badgeBackgroundColor;
    public static final int RadioContentView_badgeText = R.styleable.RadioContentView_badgeText;
    public static final int RadioContentView_imageDescription = R.styleable.RadioContentView_imageDescription;
    public static final int RadioContentView_selectedTextColor = R.styleable.RadioContentView_selectedTextColor;
    public static final int RadioContentView_unselectedTextColor = R.styleable.RadioContentView_unselectedTextColor;

    public static final int[] StepContentView = R.styleable.StepContentView;
    public static final int StepContentView_title = R.styleable.StepContentView_title;
    public static final int StepContentView_subtitle = R.styleable.StepContentView_subtitle;
    public static final int StepContentView_dashHeight = R.styleable.StepContentView_dashHeight;
    public static final int StepContentView_icon = R.styleable.StepContentView_icon;
    public static final int StepContentView_showDash = R.styleable.StepContentView_showDash;
    public static final int StepContentView_titleStyle = R.styleable.StepContentView_titleStyle;
    public static final int StepContentView_subtitleStyle = R.styleable.StepContentView_subtitleStyle;

    public static final int[] ToggleStateView = R.styleable.ToggleStateView;
    public static final int ToggleStateView_retryText = R.styleable.ToggleStateView_retryText;
    public static final int ToggleStateView_labelText = R.styleable.ToggleStateView_labelText;
    public static final int ToggleStateView_state = R.styleable.ToggleStateView_state;

    public static final int[] SingleTabGroup = R.styleable.SingleTabGroup;
    public static final int SingleTabGroup_tabColor = R.styleable.SingleTabGroup_tabColor;
    public static final int SingleTabGroup_tabBackground = R.styleable.SingleTabGroup_tabBackground;
    public static final int SingleTabGroup_tabTextColor = R.styleable.SingleTabGroup_tabTextColor;

    /**
     * This field and PASSWORD_EDIT_TEXT further down hold the same R.styleable.PasswordEditText
     * array, so PasswordEditText_useInlineError and USE_ERROR_ICON can both be read from one
     * TypedArray obtained with either field.
     */
    public static final int[] PasswordEditText = R.styleable.PasswordEditText;
    public static final int PasswordEditText_useInlineError = R.styleable.PasswordEditText_useInlineError;

    /**
     * This EditText is the app's own styleable from app.R, not a platform one, and nameType and
     * docType index only into it.
     */
    public static final int[] EditText = R.styleable.EditText;
    public static final int EditText_nameType = R.styleable.EditText_nameType;
    public static final int EditText_docType = R.styleable.EditText_docType;

    /**
     * Two index fields drop the timer prefix of their attributes: TimerLayout_textAppearance holds
     * TimerLayout_timerTextAppearance and TimerLayout_background holds
     * TimerLayout_timerBackground. The other five keep the attribute's own name.
     */
    public static final int[] TimerLayout = R.styleable.TimerLayout;
    public static final int TimerLayout_textAppearance = R.styleable.TimerLayout_timerTextAppearance;
    public static final int TimerLayout_background = R.styleable.TimerLayout_timerBackground;
    public static final int TimerLayout_labelBackground = R.styleable.TimerLayout_labelBackground;
    public static final int TimerLayout_useLabels = R.styleable.TimerLayout_useLabels;
    public static final int TimerLayout_digitWidth = R.styleable.TimerLayout_digitWidth;
    public static final int TimerLayout_displayUnit = R.styleable.TimerLayout_displayUnit;
    public static final int TimerLayout_animate = R.styleable.TimerLayout_animate;

    /**
     * In this block each upper-case array field is followed by its indices. Index names such as
     * SPACER_ENABLED_ATTR do not repeat the styleable, so the nearest array above a field is the
     * one it must be read with.
     */
    public static final int[] BOTTOM_LAYOUT_STYLEABLE = R.styleable.BottomLayout;
    public static final int SPACER_ENABLED_ATTR = R.styleable.BottomLayout_spacerEnabled;
    public static final int[] BUTTON_LAYOUT_STYLEABLE = R.styleable.ButtonLayout;
    public static final int FILL_WIDTH_ATTR = R.styleable.ButtonLayout_fillWidth;
    public static final int[] CARD_DETAILS_STYLEABLE = R.styleable.CardDetailsView;
    public static final int CARD_ICON_ATTR = R.styleable.CardDetailsView_cardIcon;
    public static final int SHOW_EXTRA_FIELD_ATTR = R.styleable.CardDetailsView_showExtraField;
    public static final int[] CHECK_BOX_STYLEABLE = R.styleable.CheckBoxView;
    public static final int CHECK_BOX_LABEL_ATTR = R.styleable.CheckBoxView_checkBoxLabel;
    public static final int[] HEADER_STYLEABLE = R.styleable.HeaderContentView;
    public static final int DEFAULT_TEXT_ATTR = R.styleable.HeaderContentView_defaultText;
    public static final int DEFAULT_TEXT_VISIBLE_ATTR = R.styleable.HeaderContentView_defaultTextVisible;
    /**
     * Some ImageContentView field names differ from their attributes: DESCRIPTION_ATTR reads
     * imageDescriptionText, and TITLE_RES_ATTR and DESCRIPTION_RES_ATTR read the
     * imageTitleAppearance and imageDescriptionAppearance attributes rather than text.
     */
    public static final int[] IMAGE_CONTENT_STYLEABLE = R.styleable.ImageContentView;
    public static final int ICON_DRAWABLE_ATTR = R.styleable.ImageContentView_iconDrawable;
    public static final int ICON_DESCRIPTION_ATTR = R.styleable.ImageContentView_iconDescription;
    public static final int ICON_ROTATION_ATTR = R.styleable.ImageContentView_iconRotation;
    public static final int ICON_GRAVITY_ATTR = R.styleable.ImageContentView_iconGravity;
    public static final int ICON_TOP_MARGIN_ATTR = R.styleable.ImageContentView_iconTopMargin;
    public static final int ICON_TINT_DISABLED_ATTR = R.styleable.ImageContentView_iconTintDisabled;
    public static final int ICON_COLOR_ATTR = R.styleable.ImageContentView_iconColor;
    public static final int IMAGE_TITLE_ATTR = R.styleable.ImageContentView_imageTitle;
    public static final int DESCRIPTION_ATTR = R.styleable.ImageContentView_imageDescriptionText;
    public static final int TITLE_DESCRIPTION_ATTR = R.styleable.ImageContentView_titleDescription;
    public static final int DESCRIPTION_CONTENT_DESC_ATTR = R.styleable.ImageContentView_descriptionContentDescription;
    public static final int ICON_BOTTOM_MARGIN_ATTR = R.styleable.ImageContentView_iconBottomMargin;
    public static final int TITLE_RES_ATTR = R.styleable.ImageContentView_imageTitleAppearance;
    public static final int DESCRIPTION_RES_ATTR = R.styleable.ImageContentView_imageDescriptionAppearance;
    /**
     * HEADING_RES_ATTR is the headingAppearance index and HEADING_ATTR the heading text index;
     * like TYPE_ATTR, both only address a TypedArray obtained with INFO_BOX_STYLEABLE.
     */
    public static final int[] INFO_BOX_STYLEABLE = R.styleable.InfoBoxView;
    public static final int TYPE_ATTR = R.styleable.InfoBoxView_infoBoxType;
    public static final int MESSAGE_ATTR = R.styleable.InfoBoxView_message;
    public static final int HEADING_RES_ATTR = R.styleable.InfoBoxView_headingAppearance;
    public static final int HEADING_ATTR = R.styleable.InfoBoxView_heading;
    public static final int LINK_TEXT_ATTR = R.styleable.InfoBoxView_linkText;
    public static final int[] LABEL_VALUE_STYLEABLE = R.styleable.LabelValueView;
    public static final int STACKED_LAYOUT_ATTR = R.styleable.LabelValueView_stackedLayout;
    public static final int[] LENGTH_EDIT_TEXT = R.styleable.LengthEditText;
    public static final int REQUIRED_LENGTH = R.styleable.LengthEditText_requiredLength;
    public static final int[] PASSWORD_EDIT_TEXT = R.styleable.PasswordEditText;
    public static final int USE_ERROR_ICON = R.styleable.PasswordEditText_useErrorIcon;
    public static final int[] PHONE_EDIT_TEXT = R.styleable.PhoneEditText;
    public static final int PHONE_TYPE = R.styleable.PhoneEditText_phoneType;
    /**
     * The five ValidatedEditText indices are all read from one TypedArray obtained with
     * VALIDATED_EDIT_TEXT. A view that also needs REQUIRED_LENGTH or PHONE_TYPE must obtain a
     * second TypedArray with LENGTH_EDIT_TEXT or PHONE_EDIT_TEXT.
     */
    public static final int[] VALIDATED_EDIT_TEXT = R.styleable.ValidatedEditText;
    public static final int REQUIRED = R.styleable.ValidatedEditText_required;
    public static final int VALIDATE_CONTENT = R.styleable.ValidatedEditText_validateContent;
    public static final int SHOW_ERROR = R.styleable.ValidatedEditText_showError;
    public static final int SUPPRESSED = R.styleable.ValidatedEditText_suppressed;
    public static final int HIDE_WHEN_EMPTY = R.styleable.ValidatedEditText_hideWhenEmpty;
    /**
     * LABEL_ATTR and LABEL_VIEW_ATTR both hold TextAttrs_labelText, so reading either from a
     * TypedArray obtained with textAttrs returns the same labelText value.
     */
    public static final int[] textAttrs = R.styleable.TextAttrs;
    public static final int PRIMARY_TEXT_ATTR = R.styleable.TextAttrs_primaryText;
    public static final int SECONDARY_TEXT_ATTR = R.styleable.TextAttrs_secondaryText;
    public static final int TERTIARY_TEXT_ATTR = R.styleable.TextAttrs_tertiaryText;
    public static final int QUATERNARY_TEXT_ATTR = R.styleable.TextAttrs_quaternaryText;
    public static final int QUINARY_TEXT_ATTR = R.styleable.TextAttrs_quinaryText;
    public static final int LABEL_ATTR = R.styleable.TextAttrs_labelText;
    public static final int LABEL_VIEW_ATTR = R.styleable.TextAttrs_labelText;
    public static final int MIDDLE_TEXT_ATTR = R.styleable.TextAttrs_middleText;
    public static final int TITLE_ATTR = R.styleable.TextAttrs_titleText;
    public static final int VALUE_ATTR = R.styleable.TextAttrs_valueText;
    /**
     * TextAppearanceAttrs pairs an appearance with each text of TextAttrs, and
     * LABEL_APPEARANCE_ATTR and LABEL_VIEW_APPEARANCE_ATTR again share one index. A text index
     * from textAttrs must not be used on this array's TypedArray, even where the field names
     * match.
     */
    public static final int[] textAppearanceAttrs = R.styleable.TextAppearanceAttrs;
    public static final int PRIMARY_APPEARANCE_ATTR = R.styleable.TextAppearanceAttrs_primaryAppearance;
    public static final int SECONDARY_APPEARANCE_ATTR = R.styleable.TextAppearanceAttrs_secondaryAppearance;
    public static final int TERTIARY_APPEARANCE_ATTR = R.styleable.TextAppearanceAttrs_tertiaryAppearance;
    public static final int QUATERNARY_APPEARANCE_ATTR = R.styleable.TextAppearanceAttrs_quaternaryAppearance;
    public static final int QUINARY_APPEARANCE_ATTR = R.styleable.TextAppearanceAttrs_quinaryAppearance;
    public static final int LABEL_APPEARANCE_ATTR = R.styleable.TextAppearanceAttrs_labelAppearance;
    public static final int LABEL_VIEW_APPEARANCE_ATTR = R.styleable.TextAppearanceAttrs_labelAppearance;
    public static final int MIDDLE_APPEARANCE_ATTR = R.styleable.TextAppearanceAttrs_middleAppearance;
    public static final int TITLE_APPEARANCE_ATTR = R.styleable.TextAppearanceAttrs_titleAppearance;
    public static final int VALUE_APPEARANCE_ATTR = R.styleable.TextAppearanceAttrs_valueAppearance;
    // the appearances of a StyledContentView's six texts, by position
    public static final int StyledContentView_bubbleAppearance = R.styleable.TextAppearanceAttrs_primaryAppearance;
    /**
     * This class has no StyledContentView array, so these indices must be read from a TypedArray
     * obtained with textAppearanceAttrs. For example, StyledContentView_hourColor is the
     * tertiaryAppearance index and StyledContentView_frameBackground is the labelAppearance index,
     * so each returns the appearance value set at that position.
     */
    public static final int StyledContentView_secondaryTextAppearance = R.styleable.TextAppearanceAttrs_secondaryAppearance;
    public static final int StyledContentView_hourColor = R.styleable.TextAppearanceAttrs_tertiaryAppearance;
    public static final int StyledContentView_dateAppearance = R.styleable.TextAppearanceAttrs_quaternaryAppearance;
    public static final int StyledContentView_spentAppearance = R.styleable.TextAppearanceAttrs_quinaryAppearance;
    public static final int StyledContentView_frameBackground = R.styleable.TextAppearanceAttrs_labelAppearance;
    /**
     * accessibleLinearLayoutImportantForAccessibility indexes the attribute named accessible in
     * the AccessibleLinearLayout array.
     */
    public static final int[] accessibleLinearLayout = R.styleable.AccessibleLinearLayout;
    public static final int accessibleLinearLayoutImportantForAccessibility = R.styleable.AccessibleLinearLayout_accessible;
    public static final int[] animatedPathStyleable = R.styleable.AnimatedPath;
    public static final int pathColor = R.styleable.AnimatedPath_pathColor;
    /**
     * The bare names ratioWidth, ratioHeight, enforceRatio and ratioBasis are positions in
     * fixedRatioStyleable, not ratio values, and give a value only through a TypedArray obtained
     * with that array.
     */
    public static final int[] fixedRatioStyleable = R.styleable.FixedRatioImageView;
    public static final int ratioWidth = R.styleable.FixedRatioImageView_ratioWidth;
    public static final int ratioHeight = R.styleable.FixedRatioImageView_ratioHeight;
    public static final int enforceRatio = R.styleable.FixedRatioImageView_enforceRatio;
    public static final int ratioBasis = R.styleable.FixedRatioImageView_ratioBasis;
    /**
     * As with pathColor and the ratio fields, optionCount and optionsArray are positions in
     * radioGroupStyleable. On a TypedArray obtained with any other array, they read another
     * attribute or fail.
     */
    public static final int[] radioGroupStyleable = R.styleable.SingleChoiceRadioGroup;
    public static final int optionCount = R.styleable.SingleChoiceRadioGroup_optionCount;
    public static final int optionsArray = R.styleable.SingleChoiceRadioGroup_optionsArray;
}
