/*
 * Concrete binding for a row with two text views, a check box and a button. Each of the two string
 * setters stores a value, sets one dirty bit and requests a rebind. executeBindings snapshots and
 * clears the flags, then writes one string as-is and the other through a phone-number formatter.
 * Bit 0x4 from invalidateAll forces both writes, and the check box and button are only located by
 * id for the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailBinding2 extends ButtonCheckBoxBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have ids but no bound expressions: the check box fills slot 3 and the button
        // fills slot 4 of the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check, 3);
        sViewsWithIds.put(R.id.button, 4);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;

    public DetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root layout, 1 and 2 are the bound text views, and 3 and 4 are the
        // views found only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 251 routes to setSecondText and id 126 to setFirstText; any other id is reported as
        // not set.
        if (251 == variableId) {
            setSecondText((java.lang.String) variable);
        }
        else if (126 == variableId) {
            setFirstText((java.lang.String) variable);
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

    @Override
    public void setSecondText(String SecondText) {
        // Stored in firstText, which executeBindings shows unformatted in mboundView1 under bit
        // 0x1.
        this.firstText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    @Override
    public void setFirstText(String FirstText) {
        // Stored in secondText, which executeBindings runs through formatPhoneNumber into
        // mboundView2 under bit 0x2.
        this.secondText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local names swap back: local secondText holds the firstText field, which
        // setSecondText writes, and local firstText holds the secondText field, which setFirstText
        // writes.
        java.lang.String secondText = firstText;
        java.lang.String firstText = this.secondText;
        java.lang.String formatPhoneNumberSecondText = null;

        // Mask 0x6 means bit 0x2 from setFirstText or bit 0x4 from invalidateAll, so a change to
        // the other text alone does not run the formatter.
        if ((dirtyFlags & 0x6L) != 0) {

                    formatPhoneNumberSecondText = au.com.velnelor.express.general.util.TextFormatter.formatPhoneNumber(firstText);
        }
        // Example: after only setSecondText, the flags are 0x1. Since 0x1 & 0x5 is nonzero,
        // mboundView1 updates; since 0x1 & 0x6 is zero, mboundView2 keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, secondText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, formatPhoneNumberSecondText);
        }
    }
}
