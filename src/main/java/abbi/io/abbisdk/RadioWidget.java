/*
 * A radio group used as a form element whose value is the index of the checked child, or -1 when
 * none is checked. It listens to its own check changes: it records that a change happened, clears
 * the error on the tracker listener, and pushes the new value to the survey element. isValid
 * passes unless the group is mandatory and untouched, and setValue checks a child by index.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.lang.ref.WeakReference;

public class RadioWidget extends RadioGroup implements CtaElement, RadioGroup.OnCheckedChangeListener {

    private long ctaId;
    private boolean mandatory = false;
    private boolean changed = false;

    /**
     * Both collaborators are held weakly, so this view does not keep them alive. Each call checks
     * that the referent still exists.
     */
    private WeakReference<TrackerEventListener> listener;
    private WeakReference<SurveyInputElement> widget;

    @Override
    public long getCtaId() {
        return ctaId;
    }

    @Override
    public String getType() {
        return "radio";
    }

    @Override
    public Object getValue() {

        if (getCheckedRadioButtonId() == -1)
            return -1;
        int index = -1;
        try {
            View checked = findViewById(getCheckedRadioButtonId());
            // The index counts all children, not only radio buttons. If the lookup throws, -1 is
            // returned.
            index = indexOfChild(checked);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return index;
    }

    public RadioWidget(Context context) {
        super(context);
        setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // This fires for programmatic checks too, including setValue, so restoring a value also
        // marks the group as changed.
        changed = true;
        if (listener != null && listener.get() != null)
            listener.get().onErrorCleared(this);
        if (widget != null && widget.get() != null) widget.get().onValueChanged(getValue());
    }

    @Override
    public boolean isValid() {
        // Example: a mandatory group that has never changed is invalid; after any check it stays
        // valid for the rest of its life.
        return !mandatory || changed;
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
        if (value == null) {
            return;
        }

        // The value is read through its string form, so "2" and 2 both check the third child. A
        // non-numeric value throws NumberFormatException, and a non-RadioButton child at that
        // index throws ClassCastException.
        int index = Integer.parseInt(value.toString());
        if (index != -1) {
            ((RadioButton) getChildAt(index)).setChecked(true);
        }
    }

    @Override
    public void setWidget(SurveyInputElement widget) {
        this.widget = new WeakReference<SurveyInputElement>(widget);
    }
}
