package abbi.io.abbisdk;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * A vertical group of checkboxes whose value is their checked states in insertion order, for
 * example "true,false,true".
 */
public class CheckBoxGroupWidget extends LinearLayout implements CtaElement, CompoundButton.OnCheckedChangeListener {
    private long ctaId;

    private WeakReference<SurveyInputElement> widget;
    private WeakReference<TrackerEventListener> listener;
    private boolean mandatory = false;
    private boolean anyChecked = false;
    private List<CheckBox> checkBoxes = new ArrayList<>();
    private JSONArray checkedState;
    public CheckBoxGroupWidget(Context context) {
        super(context);
    }

    public void addCheckBox(CheckBox checkBox) {
        checkBoxes.add(checkBox);
        checkBox.setOnCheckedChangeListener(this);

        addView(checkBox);

        // One false entry per box, kept in the same order as checkBoxes.
        if (checkedState == null) checkedState = new JSONArray();
        checkedState.put(false);
    }

    @Override
    public boolean isValid() {
        // Valid unless mandatory with nothing checked. anyChecked changes only in
        // onCheckedChanged.
        return !mandatory || anyChecked;
    }

    @Override
    public long getCtaId() {
        return ctaId;
    }

    @Override
    public String getType() {
        return "checkbox";
    }

    @Override
    public String getValue() {
        // Brackets are stripped, so [true,false] becomes "true,false". Before any box is added the
        // value is "".
        return checkedState != null ? checkedState.toString().replace("[", "").replace("]", "") : "";
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // reset check state back to false. loop will make it true again if any
        // checkbox is checked
        anyChecked = false;
        // this will track the check state of all checkbox children of this group
        checkedState = new JSONArray();
        for (CheckBox child : checkBoxes) {
            // if a checkbox witin this group is checked, we should consider this valid
            if (child.isChecked()) anyChecked = true;

            checkedState.put(child.isChecked());
        }

        // Any change clears a pending validation error, even an uncheck that leaves a mandatory
        // group invalid.
        if (listener != null && listener.get() != null)
            listener.get().onErrorCleared(this);

        if (widget != null && widget.get() != null) {
            // The survey element's tag mirrors the current value.
            widget.get().setTag(getValue());
        }
    }

    public void setCtaId(long ctaId) {
        this.ctaId = ctaId;
    }

    @Override
    public void setListener(TrackerEventListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    @Override
    public void setValue(Object value) {
        if (value == null) return;
        // once the datapoint's value has been restored as a checkedState object,
        // we sabe it. getValue will return that object, which means that when
        // setValue() is called, we receive that saved object. In order to be sure
        // we have a valid JSON String, we ensure it starts with [ and ends with ]
        try {
            // Restores the brackets that getValue() strips, for example "true,false" becomes
            // "[true,false]".
            if (!value.toString().startsWith("[")) value = "[" + value;
            if (!value.toString().endsWith("]")) value = value + "]";
            JSONArray restoredState = new JSONArray(value.toString());

            // now we loop all checkboxes in this widget and mark them according to their saved state
            for (int i = 0 ; i < restoredState.length() ; i++) {
                checkBoxes.get(i).setChecked(restoredState.getBoolean(i));
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    @Override
    public void setWidget(SurveyInputElement widget) {
        this.widget = new WeakReference<>(widget);
    }
}
