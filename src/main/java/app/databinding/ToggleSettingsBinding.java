/*
 * Binds a settings section with a header view, a toggle switch, title and subtitle texts, an info
 * box, a footer and a details list, driven by checked, enabled, a menu adapter and an item
 * listener. Setters mark bits in dirtyFlags and request a rebind, and executeBindings applies only
 * the blocks whose masks match. The checked flag picks one text appearance for the title, subtitle
 * and header description, and also decides whether the info box or the toggle switch is shown. The
 * enabled flag hides or shows the whole root layout, and the adapter with the item listener fills
 * the details layout.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;
import au.com.velnelor.express.views.layouts.InfoBoxView;
import au.com.velnelor.express.views.widgets.ToggleSwitch;

import app.binding.ViewGroupBindings;

public class ToggleSettingsBinding extends HeaderToggleBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The one untagged view is found by this resource id and placed in slot 8, which becomes
        // the parent's button.
        viewIdMap.put(2131362374, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final InfoBoxView infoBox;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final LinearLayout detailsLayout;
    @NonNull
    private final LinearLayout footerLayout;
    // values
    private long dirtyFlags = -1;

    public ToggleSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 header, 2 toggle switch, 3 title, 4 subtitle, 5 info box, 6
        // footer, 7 details, 8 the button mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private ToggleSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots 8, 1 and 2 go to the parent. The header and toggle switch are then reached through
        // inherited fields when their tags are cleared below.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (HeaderContentAppearanceView) bindings[1]
            , (ToggleSwitch) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.infoBox = (InfoBoxView) bindings[5];
        this.infoBox.setTag(null);
        this.footerLayout = (LinearLayout) bindings[6];
        this.footerLayout.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[7];
        this.detailsLayout.setTag(null);
        this.headerView.setTag(null);
        this.toggleSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each mask in executeBindings includes 0x10, so this single bit re-runs every
                // block.
                dirtyFlags = 0x10L;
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
        // Variable ids match those passed to notifyPropertyChanged in each setter. An unknown id
        // returns false, and a null passed for either boolean throws when unboxed.
        if (564 == variableId) {
            setChecked((boolean) variable);
        }
        else if (743 == variableId) {
            setEnabled((boolean) variable);
        }
        else if (16 == variableId) {
            setAdapter((MenuAdapter) variable);
        }
        else if (450 == variableId) {
            setItem((ViewGroupBindings.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Store the field, set the adapter bit under the lock, notify, then schedule a rebind. The
     * other setters follow the same steps with their own bits.
     */
    @Override
    public void setAdapter(@Nullable MenuAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ViewGroupBindings.ItemClickListener item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(564);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(743);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared atomically, so setter calls made during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean checked = this.checked;
        boolean enabled = this.enabled;
        MenuAdapter adapter = this.adapter;
        ViewGroupBindings.ItemClickListener item = this.item;
        // text appearance style shared by the title, subtitle and header description
        int subtitleStyle = 0;
        boolean toggleVisible = false;

        // Runs when checked changed or on a full refresh. With no change the style stays 0 and
        // toggleVisible stays false, but neither is applied then.
        if ((dirtyFlags & 0x11L) != 0) {
                if ((dirtyFlags & 0x11L) != 0) {
                    if (checked) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // Example: checked true picks the first style resource and sets toggleVisible to
                // false. Checked false picks the other style and shows the toggle.
                subtitleStyle = checked ? 2132017718 : 2132017642;
                // read !checked
                toggleVisible = !checked;
        }

        // Example: setEnabled(false) sets 0x2, and 0x2 & 0x12 is non-zero, so the whole root
        // layout is hidden. No other block matches 0x2.
        if ((dirtyFlags & 0x12L) != 0) {
                ViewBindingAdapters.setVisible(this.rootLayout, enabled);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                TextAttributeAdapter.setTextAppearance(this.titleView, subtitleStyle);
                TextAttributeAdapter.setTextAppearance(this.subtitleView, subtitleStyle);
                // The info box shows exactly when checked, and the toggle switch exactly when not,
                // so at most one of them is visible.
                ViewBindingAdapters.setVisible(this.infoBox, checked);
                this.headerView.setDescriptionAppearance(subtitleStyle);
                ViewBindingAdapters.setVisible(this.toggleSwitch, toggleVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // Service.isPostpaid() is read only on a full refresh. No setter's bit reaches
                // this mask, so a change there shows only after invalidateAll.
                ViewBindingAdapters.setVisible(this.footerLayout, Service.isPostpaid());
        }
        // The 0x1c mask covers adapter, item and full refresh. Changing either one refills the
        // details layout with both current values.
        if ((dirtyFlags & 0x1cL) != 0) {
            app.binding.ViewGroupBindings.populateAdapter(this.detailsLayout, adapter, item);
        }
    }
}
