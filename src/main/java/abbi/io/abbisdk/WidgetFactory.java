/*
 * Builds the view for a survey input widget. createWidgetView casts the widget to
 * SurveyInputElement, parses its style once and picks a builder by input type: rating, checkbox
 * group, radio group or text input, with the checkbox and text builders in the two helpers below.
 * Option views for the checkbox and radio groups come from ViewLayoutHelper.createElementView and
 * are tinted from the style's toggle colors. The built widget then receives its source element and
 * any stored value, and a TrackerEventListener is passed it through onErrorEvent.
 */
package abbi.io.abbisdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import abbi.io.abbisdk.model.Promotion2;

public class WidgetFactory {

    @SuppressLint("RestrictedApi")
    public static View createWidgetView(Context context, 
                                      Promotion2 promotion,
                                      Widget widget, 
                                      RelativeLayout.LayoutParams layoutParams,
                                      CallToAction.CtaListener ctaListener) {
        
        // The cast sits before the try, so a widget that is not a SurveyInputElement throws
        // ClassCastException to the caller instead of being logged.
        SurveyInputElement surveyInputElement = (SurveyInputElement) widget;

        CtaElement result = null;
        View view = null;

        try {
            ElementProperties elProperties = StyleParser.parseStyle(surveyInputElement.getStyle());

            // A null input type becomes "", which matches no case, so view stays null and null is
            // returned; the same holds for any unknown type.
            switch (surveyInputElement.getInputType() != null ? surveyInputElement.getInputType() : "") {
                case "rate":
                    {
                        RatingWidget ratingElement = new RatingWidget(context);
                        // Setup the styles of the rating input.
                        ViewLayoutHelper.applyBackground(ratingElement, layoutParams, elProperties);
                        // The width and height fallbacks are read from the rating widget's layout
                        // params after applyBackground, so they see whatever params that call left
                        // on the view.
                        ratingElement.init(surveyInputElement.getRateType(),
                                           surveyInputElement.getRateScale(),
                                           surveyInputElement.getRateLabels(),
                                           SdkUtils.parseDimension("width", elProperties.getWidthValue(), ratingElement.getLayoutParams().width),
                                           SdkUtils.parseDimension("height", elProperties.getHeightValue(), ratingElement.getLayoutParams().height),
                                           elProperties);
                        ratingElement.setMandatory(surveyInputElement.isMandatory());
                        
                        ratingElement.setCtaId(surveyInputElement.getCtaId());
                        result = ratingElement;
                        view = ratingElement;
                    }
                    break;
                case "checkbox":
                    CheckBoxGroupWidget checkboxElement = setUpCheckBox(context, promotion, layoutParams, ctaListener, surveyInputElement, elProperties);
                    view = checkboxElement;
                    result = checkboxElement;
                    break;
                case "radio":
                    {

                        RadioWidget radioElement = new RadioWidget(context);
                        radioElement.setOrientation(LinearLayout.VERTICAL);
                        ViewLayoutHelper.applyBackground(radioElement, layoutParams, elProperties);
                        if (surveyInputElement.getOptions() != null) {
                            for (Widget radio : surveyInputElement.getOptions()) {
                                // Each option must come back as an AppCompatRadioButton; any other
                                // view type throws ClassCastException, caught below, and since
                                // view is assigned only after the loop, null is returned.
                                androidx.appcompat.widget.AppCompatRadioButton appCompatRadioButton = (androidx.appcompat.widget.AppCompatRadioButton) ViewLayoutHelper.createElementView(context,
                                                                                                                                promotion,
                                                                                                                                radio,
                                                                                                                                (RelativeLayout.LayoutParams) radioElement.
                                                                                                                                                                                  getLayoutParams(),
                                                                                                                                false,
                                                                                                                                ctaListener);
                                if (appCompatRadioButton != null) {
                                    // Points the parameter at the button's own params and zeroes
                                    // their margins so options stack without gaps; from here on
                                    // layoutParams no longer refers to the caller's object.
                                    layoutParams = (RelativeLayout.LayoutParams) appCompatRadioButton.getLayoutParams();
                                    layoutParams.setMargins(0, 0, 0, 0);
                                    appCompatRadioButton.setLayoutParams(layoutParams);
                                    appCompatRadioButton.setEnabled(true);
                                    // 1 is the right-to-left layout direction; only the exact
                                    // string "rtl" switches it.
                                    if (promotion.getDirection().equals("rtl")) androidx.core.view.ViewCompat.setLayoutDirection(appCompatRadioButton, 1);
                                    ToggleColors colors = elProperties.getToggleColors();
                                    if (colors != null) {
                                        // An empty or missing on-color falls back to blue and
                                        // off-color to white; a non-empty string that
                                        // Color.parseColor cannot read throws and aborts the whole
                                        // widget through the catch below.
                                        int selectedColor = !TextUtils.isEmpty(colors.getOnColor()) ? Color.parseColor(colors.getOnColor()) : Color.BLUE;
                                        int unselectedColor = !TextUtils.isEmpty(colors.getOffColor()) ? Color.parseColor(colors.getOffColor()) : Color.WHITE;

                                        // The first matching state set wins: {-state_checked}
                                        // matches an unchecked button and gives unselectedColor,
                                        // {state_checked} matches a checked one and gives
                                        // selectedColor.
                                        ColorStateList colorStateList = new ColorStateList(new int[][] { new int[] { -android.R.attr.state_checked },
                                                                                                                new int[] { android.R.attr.state_checked }
                                                                                                      },
                                                                                                      new int[] { unselectedColor, selectedColor });

                                        appCompatRadioButton.setSupportButtonTintList(colorStateList);
                                    }

                                    radioElement.addView(appCompatRadioButton);
                                }
                            }
                        }
                        result = radioElement;
                        radioElement.setMandatory(surveyInputElement.isMandatory());

                        radioElement.setCtaId(surveyInputElement.getCtaId());
                        view = radioElement;
                    }
                    break;
                case "text":
                    TextInputWidget textElement = setUpTextInput(context, promotion, layoutParams, ctaListener, surveyInputElement, elProperties);
                    view = textElement;
                    result = textElement;
                // The text case has no break and falls into default, which only breaks.
                default:
                    break;
            }
            // Only an unknown type leaves result null; the widget and value steps below are then
            // skipped.
            if (result == null) return view;
            result.setWidget(surveyInputElement);
            // A null value leaves the widget's own initial value in place.
            if (surveyInputElement.getValue() != null) result.setValue(surveyInputElement.getValue());

            // Only listeners that are TrackerEventListener instances receive the built element
            // through onErrorEvent; other CTA listeners are not called here.
            if (ctaListener instanceof TrackerEventListener) {
                ((TrackerEventListener) ctaListener).onErrorEvent(result);
            }

        } catch (Exception e) {
            // For rating, checkbox and text, view is already assigned when setWidget, setValue or
            // the listener call runs, so a failure there still returns the built view; failures
            // before view is assigned return null.
            Logger.log(e.getMessage());
        }
        return view;
    }

    private static CheckBoxGroupWidget setUpCheckBox(Context context, Promotion2 promotion, RelativeLayout.LayoutParams layoutParams, CallToAction.CtaListener ctaListener, SurveyInputElement surveyInputElement, ElementProperties elProperties) {

        // Mirrors the radio branch, but options must be AppCompatCheckBox views and are added with
        // addCheckBox; an option of another type throws ClassCastException to createWidgetView's
        // catch, which then returns null.
        CheckBoxGroupWidget checkboxElement = new CheckBoxGroupWidget(context);

        checkboxElement.setOrientation(LinearLayout.VERTICAL);
        ViewLayoutHelper.applyBackground(checkboxElement, layoutParams, elProperties);

        if (surveyInputElement.getOptions() != null) {
            for (Widget checkbox : surveyInputElement.getOptions()) {
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewLayoutHelper.createElementView(context,
                        promotion,
                        checkbox,
                        (RelativeLayout.LayoutParams) checkboxElement.getLayoutParams(),
                        false,
                        ctaListener);

                if (appCompatCheckBox != null) {
                    // As in the radio branch, the local parameter is pointed at the checkbox's own
                    // params and their margins are zeroed.
                    layoutParams = (RelativeLayout.LayoutParams) appCompatCheckBox.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    appCompatCheckBox.setLayoutParams(layoutParams);
                    appCompatCheckBox.setEnabled(true);
                    if (promotion.getDirection().equals("rtl")) androidx.core.view.ViewCompat.setLayoutDirection(appCompatCheckBox, 1);

                    ToggleColors colors = elProperties.getToggleColors();
                    if (colors != null) {
                        int selectedColor = !TextUtils.isEmpty(colors.getOnColor()) ? Color.parseColor(colors.getOnColor()) : Color.BLUE;
                        int unselectedColor = !TextUtils.isEmpty(colors.getOffColor()) ? Color.parseColor(colors.getOffColor()) : Color.WHITE;

                        ColorStateList colorStateList = new ColorStateList(new int[][] { new int[] { -android.R.attr.state_checked },
                                new int[] { android.R.attr.state_checked }
                        },
                                new int[] { unselectedColor, selectedColor });

                        appCompatCheckBox.setSupportButtonTintList(colorStateList);
                    }

                    checkboxElement.addCheckBox(appCompatCheckBox);
                }
            }
        }
        checkboxElement.setMandatory(surveyInputElement.isMandatory());

        checkboxElement.setCtaId(surveyInputElement.getCtaId());
        return checkboxElement;
    }

    private static TextInputWidget setUpTextInput(Context context, Promotion2 promotion, RelativeLayout.LayoutParams layoutParams, CallToAction.CtaListener ctaListener, SurveyInputElement surveyInputElement, ElementProperties elProperties) {

        // applyBackground runs before setupTextView, both with the caller's layoutParams; the
        // field is then made enabled and focusable by touch.
        TextInputWidget textElement = new TextInputWidget(context);

        ViewLayoutHelper.applyBackground(textElement, layoutParams, elProperties);
        ViewLayoutHelper.setupTextView(context,
                textElement,
                surveyInputElement,
                elProperties,
                promotion,
                layoutParams,
                false,
                ctaListener);
        textElement.setEnabled(true);
        textElement.setFocusableInTouchMode(true);
        textElement.setCtaId(surveyInputElement.getCtaId());

        // Placeholder and hint color are set only when non-empty; a hint color Color.parseColor
        // cannot read throws and, through createWidgetView's catch, yields a null view.
        if (!TextUtils.isEmpty(surveyInputElement.getPlaceholder())) {
            textElement.setHint(surveyInputElement.getPlaceholder());
        }
        if (!TextUtils.isEmpty(elProperties.getHintColor())) {
            textElement.setHintTextColor(Color.parseColor(elProperties.getHintColor()));
        }
        textElement.setMandatory(surveyInputElement.isMandatory());
        return textElement;
    }
}
