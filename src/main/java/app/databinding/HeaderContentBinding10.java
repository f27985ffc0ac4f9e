/*
 * Concrete binding that shows or hides parts of a header-and-radio-choice form from six values:
 * hint, subtitle text, title, selectable, checked and expanded. Each setter stores its value, sets
 * its own dirty bit under the object lock, notifies observers of that property id and requests a
 * rebind. executeBindings later takes and clears the dirty mask, derives visibility flags from the
 * stored values, and updates only the views whose inputs changed. setVariable routes id-based
 * updates to the same setters, and the constructor's invalidateAll makes the first pass update
 * every view.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class HeaderContentBinding10 extends RadioGroupFormBinding {

    /**
     * There are no includes and no id map, so mapBindings finds the ten views using only the
     * expected count.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = null;
    }
    /**
     * The views at binding indexes 0, 1, 3, 4, 5, 6 and 9 have no public field, so only
     * executeBindings touches them. Indexes 2, 7 and 8 are passed to the superclass constructor
     * instead.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.view.View mboundView9;

    public HeaderContentBinding10(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HeaderContentBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[7]
            , (au.com.velnelor.express.views.widgets.SingleChoiceRadioGroup) bindings[2]
            );
        this.titleView.setTag(null);
        this.headerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.choiceGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(459);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(String subtitleText) {
        this.mSubtitleText = subtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(460);
        super.requestRebind();
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(525);
        super.requestRebind();
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(626);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String hint = this.hint;
        String subtitleText = this.mSubtitleText;
        String title = this.title;
        boolean selectable = this.selectable;
        boolean checked = this.checked;
        boolean expanded = this.expanded;
        // Bits 0x1, 0x2 and 0x40 mean the hint, the subtitle or everything changed, so the
        // formatted text is rebuilt.
        long subtitleDirty = dirtyFlags & 0x43L;
        String headerContent;
        boolean hasSubtitle;
        if (subtitleDirty != 0) {
            boolean subtitleEmpty = TextUtils.isEmpty(subtitleText);
            // Formats a string resource with the subtitle first and the hint second, taking the
            // resources from mboundView5, the view that shows the result.
            headerContent = this.mboundView5.getResources().getString(2131952268, subtitleText, hint);
            hasSubtitle = !subtitleEmpty;
            if (subtitleDirty != 0) {
                // The extra bit 0x100 records a non-empty subtitle and gates the hint check below;
                // 0x80 marks the empty case.
                if (hasSubtitle) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            hasSubtitle = false;
            headerContent = null;
        }
        boolean notSelectable;
        if ((dirtyFlags & 0x48L) != 0) {
            notSelectable = !selectable;
        } else {
            notSelectable = false;
        }
        // Bits 0x8, 0x10 and 0x40 cover selectable and checked, the two inputs of the header rule.
        // Then 0x400 or 0x200 records the negated checked value.
        long checkedDirty = dirtyFlags & 0x58L;
        boolean notChecked;
        if (checkedDirty != 0) {
            notChecked = !checked;
            if (checkedDirty != 0) {
                dirtyFlags |= notChecked ? 0x400L : 0x200L;
            }
        } else {
            notChecked = false;
        }
        long expandedDirty = dirtyFlags & 0x60L;
        boolean showHeaderContent;
        // Example: subtitle "A" with hint "" gives hasSubtitle true, so 0x100 is set, but the
        // empty hint makes showHeaderContent false and both header-content views are hidden.
        if ((dirtyFlags & 0x100L) != 0) {
            showHeaderContent = !TextUtils.isEmpty(hint);
        } else {
            showHeaderContent = false;
        }
        long headerContentDirty = dirtyFlags & 0x43L;
        // Forces false when the subtitle inputs are unchanged or the subtitle is empty, so the
        // flag ends true only for a non-empty subtitle with a non-empty hint.
        if (headerContentDirty == 0 || !hasSubtitle) {
            showHeaderContent = false;
        }
        long headerDirty = dirtyFlags & 0x58L;
        // the header view is shown when selectable or unchecked
        if (headerDirty != 0) {
            // Reuses the local selectable as the header flag. Selectable false with checked false
            // gives true, and selectable false with checked true gives false.
            if (notChecked) {
                selectable = true;
            }
        } else {
            // Reached only when neither input changed, and the header views are then left
            // untouched.
            selectable = false;
        }
        if (expandedDirty != 0) {
            ViewBindingAdapters.setVisible(this.titleView, expanded);
        }
        // Under bits 0x4 and 0x40, the title goes to the header view's tertiary text.
        if ((dirtyFlags & 0x44L) != 0) {
            this.headerView.setTertiaryText(title);
        }
        if (headerDirty != 0) {
            ViewBindingAdapters.setVisible(this.headerView, selectable);
            ViewBindingAdapters.setVisible(this.mboundView6, selectable);
        }
        // The choice group and its two companion views show only when the form is not selectable.
        if ((dirtyFlags & 0x48L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView1, notSelectable);
            ViewBindingAdapters.setVisible(this.mboundView9, notSelectable);
            ViewBindingAdapters.setVisible(this.choiceGroup, notSelectable);
        }
        // mboundView3 follows checked directly whenever checked or everything changed.
        if ((dirtyFlags & 0x50L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView3, checked);
        }
        if (headerContentDirty != 0) {
            ViewBindingAdapters.setVisible(this.mboundView4, showHeaderContent);
            ViewBindingAdapters.setVisible(this.mboundView5, showHeaderContent);
            // The text is set even when both views are hidden, so it is already current if they
            // are shown again.
            TextAttributeAdapter.setTextValue(this.mboundView5, headerContent, null);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone matches every mask tested in executeBindings, so the next pass
                // recomputes and applies every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids leave variableSet false, which tells the caller the variable does not belong
        // to this layout. Boolean arguments are unboxed, so a null value throws
        // NullPointerException.
        boolean variableSet = true;
        if (626 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (460 == variableId) {
            setSubtitleText((java.lang.String) variable);
        }
        else if (249 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (525 == variableId) {
            setSelectable((java.lang.Boolean) variable);
        }
        else if (459 == variableId) {
            setChecked((java.lang.Boolean) variable);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty bits: 0x1 hint, 0x2 subtitleText, 0x4 title, 0x8 selectable, 0x10 checked, 0x20 expanded, 0x40 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
