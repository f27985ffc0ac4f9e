/*
 * Concrete binding for a checkable row with two labels and an amount text. The three setters each
 * store a value, set one dirty bit, notify a property id and request a rebind: secondaryText sets
 * 0x1, checked sets 0x2 and primaryText sets 0x4. invalidateAll sets 0x8, which is part of every
 * mask tested later, so a full invalidation refreshes every output. executeBindings takes and
 * clears the bits under the lock, then sets derived bits from the checked state. It builds the
 * label strings from resources and writes only the views whose inputs changed.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class AutoRechargeBinding5 extends CheckableTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The view with this id is placed in slot 4 of the array built by mapBindings, and that
        // slot is passed on as the checkbox.
        viewIdMap.put(2131362505, 4);
    }

    private final ConstraintLayout rootLayout;
    private final TextView amountText;
    /**
     * The -1 is overwritten with 0x8 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public AutoRechargeBinding5(DataBindingComponent bindingComponent, View root) {
        // Five slots: slots 0 to 3 are the tagged views and slot 4 comes from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private AutoRechargeBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]
                , (AppCompatCheckBox) bindings[4]);
        // The tags are cleared once the views are captured, and the root is tagged with this
        // binding.
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills in every view.
        invalidateAll();
    }

    @Override
    public void setSecondaryText(
            String secondaryText) {
        this.mSecondaryText = secondaryText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The property ids 133, 149 and 394 are the same ones setVariable dispatches on.
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void setPrimaryText(
            String primaryText) {
        this.mPrimaryText = primaryText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setChecked(
            Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(394);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and reset inside the lock. A setter that runs during this pass marks
        // its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String secondaryText = this.mSecondaryText;
        final Boolean checked = this.mChecked;
        final String primaryText = this.mPrimaryText;
        boolean checkedBoolean = false;
        boolean amountDynamicVisibility = false;
        String primaryLabelSelectAutoRec = null;
        boolean secondaryTextNotEmpty = false;
        String secondaryLabelSelectAmount = null;
        String secondaryLabelConvertedgetRes = null;
        String primaryLabelSelectAutoRecsecondaryText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // safeUnbox turns a null checked value into false, so null renders as unchecked.
            checkedBoolean = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0xbL) != 0) {
                if (checkedBoolean) {
                    // Bit 0x20 (checked) is the only trigger for the emptiness test below. An
                    // unchecked row sets 0x10 and skips that test.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (checkedBoolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                // 0x200 selects the checked format string and 0x100 the unchecked one. For
                // example, after setChecked(true) only 0x2 is set, 0x2 & 0xf is non-zero, and
                // 0x200 is added, so only the checked string is formatted.
                if (checkedBoolean) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // primaryLabel's resource is picked by the checked state alone. It is recomputed
                // only when checked changed or on full invalidation (mask 0xa).
                primaryLabelSelectAutoRecsecondaryText = checkedBoolean ? primaryLabel.getResources()
                        .getString(2131952059) : primaryLabel.getResources().getString(2131952065);
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            secondaryTextNotEmpty = !TextUtils.isEmpty(secondaryText);
        }

        if ((dirtyFlags & 0x300L) != 0) {
            if ((dirtyFlags & 0x200L) != 0) {
                // The checked string is formatted with primaryText alone; the unchecked string
                // below takes both primaryText and secondaryText.
                primaryLabelSelectAutoRec = secondaryLabel.getResources().getString(2131952058, primaryText);
            }
            if ((dirtyFlags & 0x100L) != 0) {
                secondaryLabelConvertedgetRes = secondaryLabel.getResources().getString(2131952063, primaryText,
                        secondaryText);
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // the amount text is only shown when checked and there is text to show
            amountDynamicVisibility = checkedBoolean ? secondaryTextNotEmpty : false;
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // Exactly one of the two strings is computed in this pass (0x200 or 0x100), and the
            // same checked test picks it here.
            secondaryLabelSelectAmount = checkedBoolean ? primaryLabelSelectAutoRec : secondaryLabelConvertedgetRes;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.primaryLabel, primaryLabelSelectAutoRecsecondaryText);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.secondaryLabel, secondaryLabelSelectAmount);
        }
        // The amount text changes only when secondaryText changed or on full invalidation (mask
        // 0x9). A change to checked alone updates only its visibility.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, secondaryText);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapters.setVisible(this.amountText, amountDynamicVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including the 0x8 set by the constructor before
            // the first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked: the constructor passes 0 local fields to the base
        // class.
        return false;
    }

    @Override
    public boolean setVariable(int variableId,
            Object variable) {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException at the cast. An unknown id returns
        // false and changes nothing.
        if (133 == variableId) {
            setSecondaryText((String) variable);
        } else if (394 == variableId) {
            setChecked((Boolean) variable);
        } else if (149 == variableId) {
            setPrimaryText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
