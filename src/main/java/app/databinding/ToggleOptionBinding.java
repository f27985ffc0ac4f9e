/*
 * Binds a toggle option layout, with a checkbox, primary and secondary buttons and fixed labels,
 * to two booleans, switchChecked and expanded. The checkbox is two-way: executeBindings pushes
 * switchChecked into it and, on a full refresh, installs checkedListener, which reads the checkbox
 * and calls setSwitchChecked when it changes. switchChecked also enables the primary button, while
 * expanded shows or hides the secondary button. Bits 0x1, 0x2 and 0x4 mark switchChecked, expanded
 * and a full refresh.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.R;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ButtonLayout;

public class ToggleOptionBinding extends BaseToggleOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes;

    static {
        // Each id listed here gets a fixed slot, 8 to 17, in the 18-entry bindings array that the
        // private constructor reads from.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.bottom_border0, 8);
        viewIndexes.put(R.id.bottom_border1, 9);
        viewIndexes.put(R.id.bottom_border2, 10);
        viewIndexes.put(R.id.secondary_button_barrier, 11);
        viewIndexes.put(R.id.primary_button_barrier, 12);
        viewIndexes.put(R.id.sub_menu_buttons0, 13);
        viewIndexes.put(R.id.status_title, 14);
        viewIndexes.put(R.id.subtitle_description, 15);
        viewIndexes.put(R.id.licence_details, 16);
        viewIndexes.put(R.id.passport_details, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout footerLayout;
    /**
     * The write goes through setSwitchChecked, so bit 0x1 is marked and the primary button's
     * enabled state follows the checkbox on the next pass.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checkbox state back into switchChecked
            boolean value = toggleCheckBox.isChecked();
            ToggleOptionBinding binding = ToggleOptionBinding.this;
            boolean vmToggleOption = binding.switchChecked;
            if (binding != null) {
                binding.setSwitchChecked(value);
            }
        }
    };
    private long dirtyFlags = -1L;

    public ToggleOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 18 slots: 0 to 7 are cast directly in the private constructor, and 8 to 17
        // come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIndexes));
    }

    private ToggleOptionBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root, @Nullable Object[] bindings) {
        // The superclass takes the views in its own parameter order, so the slot indexes here do
        // not run in sequence. Swapping an index changes which view the field holds, and a type
        // mismatch fails the cast.
        super(bindingComponent, root, 0, (ButtonLayout) bindings[14], (Button) bindings[7], (Button) bindings[6], (AppCompatCheckBox) bindings[4], (LinearLayout) bindings[2], (View) bindings[8], (View) bindings[9], (View) bindings[10], (Barrier) bindings[13], (Barrier) bindings[12], (TextView) bindings[15], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[1], (LinearLayout) bindings[16], (LinearLayout) bindings[17]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.toggleCheckBox.setTag(null);
        this.titleLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than these two returns false.
        if (185 == variableId) {
            setSwitchChecked((Boolean)variable);
        } else if (407 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(407);
        super.requestRebind();
    }
    /**
     * Called both by outside callers and by checkedListener. Each call marks 0x1 and requests a
     * rebind, whose pass writes the same value back into the checkbox and updates the primary
     * button.
     */
    public void setSwitchChecked(boolean SwitchChecked) {
        this.switchChecked = SwitchChecked;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean switchChecked = this.switchChecked;
        boolean expanded = this.expanded;
        // After setSwitchChecked(false) alone the flags are 0x1, so the primary button is disabled
        // and the checkbox is unchecked while the secondary button is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.primaryButton.setEnabled(switchChecked);
            CompoundButtonBindingAdapter.setChecked(this.toggleCheckBox, switchChecked);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setVisible(this.secondaryButton, expanded);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is installed only on a full refresh, which the constructor's
            // invalidateAll makes sure comes first. No plain change listener is passed, only the
            // inverse one.
            CompoundButtonBindingAdapter.setListeners(this.toggleCheckBox, null, checkedListener);
            TextAttributeAdapter.setTextValue(this.statusLabel, this.statusLabel.getResources().getString(2131955418), null);
            if (getBuildSdkInt() >= 4) {
                this.subtitle.setContentDescription(this.subtitle.getResources().getString(2131951658,
                        this.subtitle.getResources().getString(2131955429)));
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
