/*
 * Shows or hides the option rows of a radio choice using four boolean flags. Each setter stores
 * its flag, sets one dirty bit (first 0x1, second 0x2, fourth 0x4, third 0x8) and requests a
 * rebind, while invalidateAll sets 0x10. executeBindings reads all four flags and works out
 * whether the second, third or fourth flag is set, which decides the container's visibility. It
 * then updates each option row and divider only when its own flag or a full rebind is dirty, and
 * the first flag drives only the subtitle text.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RadioOptionsBindingImpl extends RadioGroupBinding4  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are located by id rather than by tag, and mapBindings places them after
        // the tagged slots 0 to 7.
        sViewsWithIds.put(R.id.labels_layout, 8);
        sViewsWithIds.put(R.id.name_layout, 9);
    }
    // views
    @NonNull
    private final android.view.View dividerOne;
    @NonNull
    private final android.view.View dividerThree;
    @NonNull
    private final android.view.View dividerTwo;

    /**
     * Bits 0x1 to 0x10 are stored here; 0x20 and higher are set only on the local copy in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RadioOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }
    private RadioOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass keeps the container, the two id-mapped views and the three radio rows,
        // while the three dividers stay as private fields here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (au.com.velnelor.express.views.layouts.RadioContentGroup) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (au.com.velnelor.express.views.layouts.RadioContentView) bindings[1]
            , (au.com.velnelor.express.views.layouts.RadioContentView) bindings[5]
            , (au.com.velnelor.express.views.layouts.RadioContentView) bindings[3]
            );
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.dividerOne = (android.view.View) bindings[2];
        this.dividerOne.setTag(null);
        this.dividerThree = (android.view.View) bindings[6];
        this.dividerThree.setTag(null);
        this.dividerTwo = (android.view.View) bindings[4];
        this.dividerTwo.setTag(null);
        this.radioEmail.setTag(null);
        this.radioPaper.setTag(null);
        this.radioSms.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below, so a full invalidation writes every view.
                mDirtyFlags = 0x10L;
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
        if (245 == variableId) {
            // Each case unboxes a boolean, so passing null under a handled id throws
            // NullPointerException.
            setFirstChecked((boolean) variable);
        }
        else if (841 == variableId) {
            setFourthChecked((boolean) variable);
        }
        else if (839 == variableId) {
            setSecondChecked((boolean) variable);
        }
        else if (840 == variableId) {
            setThirdChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFourthChecked(boolean FourthChecked) {
        this.fourthChecked = FourthChecked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(841);
        super.requestRebind();
    }
    @Override
    public void setSecondChecked(boolean SecondChecked) {
        this.secondChecked = SecondChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(839);
        super.requestRebind();
    }
    @Override
    public void setFirstChecked(boolean FirstChecked) {
        this.firstChecked = FirstChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }
    @Override
    public void setThirdChecked(boolean ThirdChecked) {
        this.thirdChecked = ThirdChecked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(840);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever needs handling here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs mid-pass set new bits and schedule
            // another pass.
            mDirtyFlags = 0;
        }
        // All four flags are read on every pass, even though each view group below uses only those
        // in its own mask.
        boolean firstChecked = this.firstChecked;
        boolean secondChecked = this.secondChecked;
        boolean fourthChecked = this.fourthChecked;
        boolean thirdChecked = this.thirdChecked;
        boolean fourthOrSecondChecked = false;
        boolean anyOptionChecked = false;

        // Mask 0x1e spans the second, fourth and third flags plus full rebinds, which are all the
        // inputs of the container's visibility; the first flag's bit is left out.
        if ((dirtyFlags & 0x1eL) != 0) {
            if(fourthChecked) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                // read fourthChecked || secondChecked
                fourthOrSecondChecked = (fourthChecked) ? (true) : (secondChecked);
            if((dirtyFlags & 0x1eL) != 0) {
                if(fourthOrSecondChecked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                // read fourthChecked || secondChecked || thirdChecked
                anyOptionChecked = (fourthOrSecondChecked) ? (true) : (thirdChecked);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Example: with only firstChecked true, anyOptionChecked is false, so the container is
            // hidden while subtitleText is shown.
            ViewBindingAdapters.setVisible(this.container, anyOptionChecked);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Mask 0x11 means the subtitle follows only the first flag or a full rebind.
            ViewBindingAdapters.setVisible(this.subtitleText, firstChecked);
        }
        // secondChecked drives dividerOne and radioEmail, so the flag name and the option name do
        // not line up.
        if ((dirtyFlags & 0x12L) != 0) {

            // Each divider gets the same value as its row, so a divider is never shown or hidden
            // apart from that row.
            ViewBindingAdapters.setVisible(this.dividerOne, secondChecked);
            ViewBindingAdapters.setVisible(this.radioEmail, secondChecked);
        }
        // fourthChecked drives dividerTwo and radioSms.
        if ((dirtyFlags & 0x14L) != 0) {

            ViewBindingAdapters.setVisible(this.dividerTwo, fourthChecked);
            ViewBindingAdapters.setVisible(this.radioSms, fourthChecked);
        }
        // thirdChecked drives dividerThree and radioPaper.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapters.setVisible(this.dividerThree, thirdChecked);
            ViewBindingAdapters.setVisible(this.radioPaper, thirdChecked);
        }
    }
}
