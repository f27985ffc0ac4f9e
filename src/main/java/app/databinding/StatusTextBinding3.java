/*
 * Concrete binding for a ConstraintLayout row with a checkbox, two labels and two further text
 * views, driven by two nullable Boolean flags. setFlagTwo sets bit 0x1, setFlagOne sets 0x2 and
 * invalidateAll sets 0x4. executeBindings uses mask 0x6 for everything that follows flagOne and
 * 0x5 for flagTwo, so each setter rewrites only its own views while a full refresh rewrites all of
 * them. flagOne picks both labels' text colours and firstView's visibility; flagTwo sets only
 * secondView's visibility.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StatusTextBinding3 extends CheckBoxBinding3  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the checkbox is found by id, into slot 5.
        sViewsWithIds.put(2131362505, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layout;
    @NonNull
    private final android.widget.TextView firstView;
    @NonNull
    private final android.widget.TextView secondView;

    public StatusTextBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StatusTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the checkbox from slot 5 and text views from slots 3 and 1, in that
        // order; slots 2 and 4 are kept here as firstView and secondView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.firstView = (android.widget.TextView) bindings[2];
        this.firstView.setTag(null);
        this.secondView = (android.widget.TextView) bindings[4];
        this.secondView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x6, so the first pass writes every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The Boolean casts accept null, which safeUnbox later turns into false.
        if (815 == variableId) {
            setFlagTwo((java.lang.Boolean) variable);
        }
        else if (76 == variableId) {
            setFlagOne((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlagOne(@Nullable java.lang.Boolean flag) {
        this.mFlagOne = flag;
        synchronized(this) {
            // For example, if only setFlagOne was called, the flags are 0x2: 0x2 & 0x6 is non-zero
            // but 0x2 & 0x5 is zero, so secondView is left untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setFlagTwo(@Nullable java.lang.Boolean flag) {
        this.mFlagTwo = flag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(815);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean flagTwo = this.mFlagTwo;
        java.lang.Boolean flagOne = this.mFlagOne;
        int labelOneTextColor = 0;
        // Unboxed only when flagTwo or a full refresh is pending; otherwise it stays false and no
        // write uses it.
        boolean flagTwoUnboxed = (dirtyFlags & 0x5L) != 0 ? safeUnbox(flagTwo) : false;
        int labelTwoTextColor;
        boolean flagOneUnboxed;

        if ((dirtyFlags & 0x6L) != 0) {
                // read safeUnbox(flagOne)
            flagOneUnboxed = safeUnbox(flagOne);
                if((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= (flagOneUnboxed) ? 0x10L | 0x40L : 0x8L | 0x20L;
                }

            // When flagOne is true, both labels take the same colour resource; when false, each
            // label gets its own, different colour.
            labelTwoTextColor = (flagOneUnboxed) ? getColorFromResource(labelTwo, 2131099902) : getColorFromResource(labelTwo, 2131099725);
            labelOneTextColor = (flagOneUnboxed) ? getColorFromResource(labelOne, 2131099902) : getColorFromResource(labelOne, 2131100588);
        }
        else {
            // These defaults only satisfy definite assignment; every write that reads them is
            // guarded by the same 0x6 test.
            flagOneUnboxed = false;
            labelTwoTextColor = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.labelOne.setTextColor(labelOneTextColor);
                this.labelTwo.setTextColor(labelTwoTextColor);
                // firstView's visibility follows flagOne directly, and a null flagOne counts as
                // false.
                ViewBindingAdapters.setVisible(this.firstView, flagOneUnboxed);
        }
        // secondView is the only view that depends on flagTwo.
        if ((dirtyFlags & 0x5L) != 0) {
                ViewBindingAdapters.setVisible(this.secondView, flagTwoUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
