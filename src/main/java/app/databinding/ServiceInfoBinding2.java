/*
 * Binds an account label, two optional labels, a hint and an action button, showing each optional
 * row only when its text is non-empty and choosing the button text from which labels are filled.
 * The setters for the second label, first label and hint store the value, set bit 0x1, 0x4 or 0x8,
 * notify the property id and request a rebind; invalidateAll sets 0x10 for a full rebind.
 * executeBindings snapshots and clears the bits, derives the visibility flags and button text,
 * then updates each view group only when its inputs or 0x10 changed.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.util.Service;

public class ServiceInfoBinding2 extends ActionTextBinding2 {

    private String mButtonLabel;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final LinearLayout mboundView2;
    private final TextView mboundView3;
    private final LinearLayout mboundView4;
    private final TextView mboundView5;
    private final LinearLayout mboundView6;
    private final TextView mboundView7;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ServiceInfoBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 root, 1 account label text, 2 and 3, 4 and 5, 6 and 7 the container and
        // text for first label, second label and hint, 8 the action button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ServiceInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[8]
        );

        this.actionButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 7 goes to setButtonLabel, which stores the value without setting a dirty bit or
        // requesting a rebind; unknown ids return false and a non-String value throws
        // ClassCastException.
        if (96 == variableId) {
            setSecondLabel((String) variable);
        } else if (7 == variableId) {
            setButtonLabel((String) variable);
        } else if (23 == variableId) {
            setFirstLabel((String) variable);
        } else if (484 == variableId) {
            setHint((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSecondLabel(String secondLabel) {
        this.secondLabel = secondLabel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    public void setButtonLabel(String buttonLabel) {
        this.mButtonLabel = buttonLabel;
    }

    @Override
    public void setFirstLabel(String firstLabel) {
        this.firstLabel = firstLabel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(484);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String secondLabel = this.secondLabel;
        String firstLabel = this.firstLabel;
        String hint = this.hint;
        boolean firstLabelForButton = false;
        boolean secondLabelEmpty;
        boolean showSecondLabel;

        if ((dirtyFlags & 0x15L) != 0) {
            // TextUtils.isEmpty treats null and an empty string alike, so a null second label
            // counts as empty.
            secondLabelEmpty = TextUtils.isEmpty(secondLabel);

            if ((dirtyFlags & 0x15L) != 0) {
                if (secondLabelEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // The second row's flag is true only for a non-empty second label and is computed only
            // when that label or a full rebind changed.
            showSecondLabel = (dirtyFlags & 0x11L) != 0 ? !secondLabelEmpty : false;
        } else {
            showSecondLabel = false;
            secondLabelEmpty = false;
        }
        boolean hasFirstLabel = (dirtyFlags & 0x14L) != 0 ? !TextUtils.isEmpty(firstLabel) : false;
        boolean showHint = (dirtyFlags & 0x18L) != 0 ? !TextUtils.isEmpty(hint) : false;
        // When the second label is empty the first label is re-checked even if only the second
        // changed, since hasFirstLabel is false without bit 0x14. Example: only setSecondLabel("")
        // ran, flags are 0x1, 0x100 gets set, and showFirstLabel still reflects firstLabel for the
        // button choice.
        boolean showFirstLabel = (dirtyFlags & 0x100L) != 0 ? !TextUtils.isEmpty(firstLabel) : hasFirstLabel;

        String buttonText;
        if ((dirtyFlags & 0x15L) != 0) {
            // The button text depends on whether only the first label is filled in
            if (secondLabelEmpty) {
                // Example: first label "A" with an empty second gives true and the first string;
                // both filled, or both empty, give false and the second string.
                firstLabelForButton = showFirstLabel;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (firstLabelForButton) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            buttonText = this.actionButton.getResources().getString(firstLabelForButton ? 2131951958 : 2131952461);
        } else {
            buttonText = null;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The button text is rewritten whenever either label changes, since both feed the
            // choice.
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The account label is read from Service only on a full rebind, so later changes to it
            // appear only after invalidateAll.
            TextViewBindingAdapter.setText(this.mboundView1, Service.getAccountLabel());
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Each row's container visibility and its text are updated together under the same
            // mask, so they never disagree after a pass.
            ViewBindingAdapters.setVisible(this.mboundView2, showFirstLabel);
            TextViewBindingAdapter.setText(this.mboundView3, firstLabel);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView4, showSecondLabel);
            TextViewBindingAdapter.setText(this.mboundView5, secondLabel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView6, showHint);
            TextViewBindingAdapter.setText(this.mboundView7, hint);
        }
    }
}
