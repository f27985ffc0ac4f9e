package au.com.velnelor.express.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * The ToggleSwitch Class is a minor customisation of the {@link Switch}, in order
 * to add the ability to switch it without having the listener fired.
 */
public class ToggleSwitch extends Switch {

    /**
     * The listener last set on this ToggleSwitch, restored after a silent change.
     */
    private CompoundButton.OnCheckedChangeListener listener = null;

    /**
     * Default Constructor for the ToggleSwitch Class
     *
     * @param context    The {@link Context} of this view.
     * @param attributes The {@link AttributeSet} from the layout.
     */
    public ToggleSwitch(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    /**
     * Sets the switch to be checked without the relevant listener being invoked.
     *
     * @param checked The STATE in which the ToggleSwitch is set
     */
    public void setCheckedSilently(boolean checked) {
        // The listener is detached so setChecked does not notify it, then the remembered one is
        // put back, even when that is null.
        super.setOnCheckedChangeListener(null);
        super.setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * Sets a listener for the ToggleSwitch and remembers it.
     *
     * @param listener The OnCheckedChangeListener that will handle the event when the ToggleSwitch is checked
     */
    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // The listener is remembered so setCheckedSilently can restore it; only listeners set
        // through this method are restored.
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }
}
