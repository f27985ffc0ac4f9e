/*
 * Binds one widget settings row: a label, two switches, a divider and a value text, plus buttons
 * and layouts handed to the parent binding. Setters store values in inherited fields, mark bits in
 * dirtyFlags and request a rebind. executeBindings then updates the views matched by those bits.
 * The widget object supplies the service label and both switch states, checked picks the label2
 * text, and switchOn hides the divider when on. The value set through setTitle lands in the
 * subtitle field and is shown in valueText.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.widget.WidgetObject;


public class WidgetSettingsBinding extends WidgetRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These four views carry no binding tag, so they are found by resource id and placed in
        // slots 7 to 10 for the parent constructor.
        viewIdMap.put(2131364429, 7);
        viewIdMap.put(2131362493, 8);
        viewIdMap.put(2131362389, 9);
        viewIdMap.put(2131362374, 10);
    }
    // views
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView labelText2;
    @NonNull
    private final TextView valueText;
    // values
    private long dirtyFlags = -1;

    public WidgetSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 6 come from tagged views, and 7 to 10 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private WidgetSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots 10 and 9 are buttons, 8 and 7 are layouts, 5 is the label text and 2 and 3 are the
        // switches. The parent stores them, and their tags are cleared below through inherited
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText2 = (TextView) bindings[1];
        this.labelText2.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.valueText = (TextView) bindings[6];
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask below includes 0x20, so this single bit refreshes all views.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id routes to its setter. setCaption takes id 440, while the id passed on by
        // setSwitchOn is 384. An unknown id returns false, and a null boolean throws when unboxed.
        if (489 == variableId) {
            setChecked((boolean) variable);
        }
        else if (848 == variableId) {
            setWidget((WidgetObject) variable);
        }
        else if (440 == variableId) {
            setCaption((String) variable);
        }
        else if (384 == variableId) {
            setSwitchOn((boolean) variable);
        }
        else if (851 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets its bit under the lock, notifies with the matching id and schedules a
     * rebind. setWidget repeats this with bit 0x2.
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(489);
        super.requestRebind();
    }
    @Override
    public void setWidget(@Nullable WidgetObject widget) {
        this.widget = widget;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(848);
        super.requestRebind();
    }
    // only stores the value; nothing in this layout is bound to it
    public void setCaption(@Nullable String title) {
        this.title = title;
    }
    /**
     * Writes the inherited enabled field and sets bit 0x8, which executeBindings turns into the
     * divider's visibility.
     */
    public void setSwitchOn(boolean switchOn) {
        this.enabled = switchOn;
        synchronized(this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(384);
        super.requestRebind();
    }
    /**
     * The title text is stored in the subtitle field. Its bit 0x10 later sets valueText.
     */
    @Override
    public void setTitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so concurrent setters are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean checked = this.checked;
        WidgetObject widget = this.widget;
        boolean enabled = this.enabled;
        java.lang.String subtitle = this.subtitle;
        java.lang.String label = null;
        java.lang.String alert = null;
        boolean widgetTransparent = false;
        boolean booleanNotSwitchOn = false;
        boolean widgetData = false;

        if ((dirtyFlags & 0x21L) != 0) {
                if ((dirtyFlags & 0x21L) != 0) {
                    if (checked) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

            // Checked picks between two string resources for labelText2.
            alert = labelText2.getResources().getString(checked ? 2131958591 : 2131958569);
        }

        if ((dirtyFlags & 0x22L) != 0) {

                // A null widget leaves the label null and both switch states false. For example,
                // setWidget(null) clears labelText and unchecks both switches.
                if (widget != null) {
                        widgetData = widget.isData();
                        label = widget.getServiceId();
                        widgetTransparent = widget.isTransparent();
                }
        }

        // Computed only when switchOn changed or on a full refresh. Otherwise it stays false but
        // is not applied either.
        if ((dirtyFlags & 0x28L) != 0) {
                // read !switchOn
                booleanNotSwitchOn = !enabled;
        }
        if ((dirtyFlags & 0x21L) != 0) {
                TextViewBindingAdapter.setText(this.labelText2, alert);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // Example: setSwitchOn(true) sets 0x8, and 0x8 & 0x28 is non-zero, so the divider
                // is hidden. With false it is shown.
                ViewBindingAdapters.setVisible(this.divider, booleanNotSwitchOn);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // A null title reaches setText as null, which clears valueText.
                TextViewBindingAdapter.setText(this.valueText, subtitle);
        }
        // The label and both switches share the widget mask, so any new widget rewrites all three
        // together.
        if ((dirtyFlags & 0x22L) != 0) {
                TextViewBindingAdapter.setText(this.labelText, label);
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, widgetData);
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, widgetTransparent);
        }
    }
}
