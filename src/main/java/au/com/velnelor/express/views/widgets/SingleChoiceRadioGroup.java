/*
 * Builds its radio buttons from styled attributes when constructed, inflating one button per
 * counted option and labelling it from a string array. Each button click is forwarded to an
 * OnChoiceListener. Options are addressed by child index, which each button's tag also holds.
 */
package au.com.velnelor.express.views.widgets;

import res.LayoutIds;
import res.StyleableIds;

import app.ui.tabs.ViewHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class SingleChoiceRadioGroup extends RadioGroup implements ViewHelper {

  private OnChoiceListener listener;

  public SingleChoiceRadioGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
    createButtons(attrs);
  }

  private void createButtons(AttributeSet attrs) {
    TypedArray array = obtainStyledAttrs(attrs, 0, StyleableIds.radioGroupStyleable);
    // optionCount alone sets how many buttons exist. The string array only supplies labels, so a
    // shorter or absent array leaves the remaining buttons with the layout's own text.
    int optionCount = array.getInt(StyleableIds.optionCount, 0);
    int optionResource = array.getResourceId(StyleableIds.optionsArray, 0);
    String[] options =
        optionResource == 0 ? null : getResources().getStringArray(optionResource);
    array.recycle();
    for (int i = 0; i < optionCount; i++) {
      RadioButton option =
          (RadioButton) LayoutInflater.from(getContext()).inflate(LayoutIds.choiceButtonLayout, this, false);
      if (options != null
          && i < options.length
          && !TextUtils.isEmpty(options[i])) {
        option.setText(options[i]);
      }
      option.setTag(i);
      option.setOnClickListener(v -> onButtonClicked(v));
      addView(option, i);
    }
  }

  private void onButtonClicked(View v) {
    if (listener != null) {
      // Forwards even a click on an already checked button; with no listener set, clicks go
      // nowhere.
      listener.onChoiceSelected((RadioButton) v);
    }
  }

  public boolean isOptionChecked(int option) {
    // option is a child index; an index with no child gives null from getChildAt and a
    // NullPointerException here.
    return ((RadioButton) getChildAt(option)).isChecked();
  }

  public void setOptionChecked(int option, boolean checked) {
    ((RadioButton) getChildAt(option)).setChecked(checked);
  }

  public void setOnChoiceListener(OnChoiceListener listener) {
    this.listener = listener;
  }

  public interface OnChoiceListener {
    void onChoiceSelected(RadioButton option);
  }
}
