/*
 * Binds a settings-option layout that has an included check-box row, a header, a title, a choice
 * group and two rows, and redraws only the views whose inputs changed. Each setter stores its
 * value, sets one bit in mDirtyFlags, notifies its property id and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates each view whose mask
 * matches. Bit 0x20 from invalidateAll is part of every mask, so a full pass refreshes all views,
 * and the included optionItem binding is invalidated and run along with this one.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.views.layouts.HeaderContentView;
import au.com.velnelor.express.views.widgets.SingleChoiceRadioGroup;

public class AutoRechargeBinding6 extends SettingsOptionsBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rowOne;
    private final LinearLayout rowTwo;
    // dirty flag
    private  long mDirtyFlags = -1L;

    static {
        // the auto_recharge_low_data layout is included at binding index 5
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"auto_recharge_low_data"}, new int[] {5}, new int[] {R.layout.auto_recharge_low_data});
        sViewsWithIds = new SparseIntArray();
        // Maps two view ids to binding slots 6 and 7, which the private constructor casts to a
        // TextView and a Button.
        sViewsWithIds.put(2131362219, 6);
        sViewsWithIds.put(2131362374, 7);
    }

    public AutoRechargeBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AutoRechargeBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The included optionItem is the single observed field and
        // arrives as id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (HeaderContentView) bindings[2]
            , (TextView) bindings[6]
            , (Button) bindings[7]
            , (TextCheckBoxBinding) bindings[5]
            , (SingleChoiceRadioGroup) bindings[4]
            );
        this.titleView.setTag(null);
        this.headerView.setTag(null);
        setContainedBinding(this.optionItem);
        this.rowOne = (LinearLayout) bindings[0];
        this.rowOne.setTag(null);
        this.rowTwo = (LinearLayout) bindings[1];
        this.rowTwo.setTag(null);
        this.choiceGroup.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 in mDirtyFlags with 0x20 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 alone is enough, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        optionItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own bits are
        // all clear.
        if (optionItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the one that the routed setter passes to notifyPropertyChanged. Any
        // other id returns false, so the caller learns the variable was not applied here.
        if (505 == variableId) {
            setSelectedFlag((java.lang.Boolean) variable);
        }
        else if (459 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (249 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (250 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedFlag(boolean SelectedFlag) {
        this.selected = SelectedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(505);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(459);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        // The value is stored into showDivider. executeBindings reads that field back as expanded
        // to show or hide titleView.
        this.showDivider = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        optionItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the included optionItem, is observed; every other id returns
                // false.
                return onChangeOptionItem(((TextCheckBoxBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeOptionItem(TextCheckBoxBinding OptionItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // fieldId 0 reports a change to the child binding as a whole. Bit 0x1
                        // keeps hasPendingBindings true until the next pass, and returning true
                        // tells the framework a rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter called during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectedFlag = selected;
        boolean loading = this.loading;
        java.lang.String subtitle = this.subtitle;
        boolean expanded = showDivider;
        boolean notLoading = false;
        // Example: after setLoading(true) only 0x4 is set, so 0x24 matches, notLoading becomes
        // false and rowTwo is hidden. The 0x22, 0x28 and 0x30 checks fail, so choiceGroup, the
        // header text and titleView are left as they are.
        if ((dirtyFlags & 0x24L) != 0) {
            notLoading = !loading;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindingAdapters.setVisible(this.choiceGroup, selectedFlag);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingAdapters.setVisible(this.rowTwo, notLoading);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.headerView.setTertiaryText(subtitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapters.setVisible(this.titleView, expanded);
        }
        // Runs on every pass regardless of this binding's bits. The child's own flags decide what
        // it redraws.
        executeBindingsOn(optionItem);
    }

    @Override
    public void setShowDivider(boolean ShowDivider) {
        // Unlike the setters above, this sets no dirty bit and requests no rebind. The new value
        // therefore appears only when another change or invalidateAll triggers executeBindings,
        // and setSelected below behaves the same way.
        this.showDivider = ShowDivider;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
    }
}
