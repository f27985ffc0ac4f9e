/*
 * Concrete binding that writes six text views of a recharge details layout from six nullable
 * strings. Each setter stores its string, sets its own dirty bit under a lock on this instance,
 * notifies the property id and requests a rebind. executeBindings then takes and clears the dirty
 * bits in one locked step and writes only the views whose bits are set. invalidateAll sets bit
 * 0x40, which every mask in executeBindings includes, so a full pass rewrites every one of those
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.AppUtils;

public class RechargeDetailsBinding2 extends AppCompatTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Two views are found by resource id into slots 7 and 8 of the nine-slot array that
        // mapBindings fills. The constructor casts slot 8 to Button, slot 0 to the root
        // LinearLayout and the rest to text views.
        sViewsWithIds.put(2131362697, 7);
        sViewsWithIds.put(2131362534, 8);
    }

    public RechargeDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RechargeDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        // Tags are cleared on seven views, and setRootTag then links the root view to this
        // binding; invalidateAll at the end schedules the first full pass.
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.captionText.setTag(null);
        this.titleText.setTag(null);
        this.containerLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id maps to one setter; an id not listed returns false, and a non-String value
        // fails its cast with ClassCastException.
        if (216 == variableId) {
            setFourthText((String) variable);
        }
        else if (820 == variableId) {
            setFifthText((String) variable);
        }
        else if (165 == variableId) {
            setSixthText((String) variable);
        }
        else if (152 == variableId) {
            setFirstText((String) variable);
        }
        else if (158 == variableId) {
            setSecondText((String) variable);
        }
        else if (819 == variableId) {
            setThirdText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstText(@Nullable String FirstText) {
        this.firstText = FirstText;
        synchronized(this) {
            // Bit 0x8 belongs to firstText; the other setters use 0x4, 0x20, 0x10, 0x1 and 0x2,
            // one bit each, so any mix of changes can be recorded in one long.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setSixthText(@Nullable String SixthText) {
        this.sixthText = SixthText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Override
    public void setThirdText(@Nullable String ThirdText) {
        this.thirdText = ThirdText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }
    @Override
    public void setSecondText(@Nullable String SecondText) {
        this.secondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setFourthText(@Nullable String FourthText) {
        this.fourthText = FourthText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Override
    public void setFifthText(@Nullable String FifthText) {
        this.fifthText = FifthText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(820);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a setter that runs during the pass
        // sets its bit afresh and triggers a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String fourthText = this.fourthText;
        String fifthText = this.fifthText;
        String sixthText = this.sixthText;
        String firstText = this.firstText;
        // Stays null unless the fourthText bit or the full-pass bit is set. footerText is written
        // under the same 0x41 mask, so this null is never written to it.
        String headerValue = null;
        String secondText = this.secondText;
        String thirdText = this.thirdText;

        if ((dirtyFlags & 0x41L) != 0) {
            // the header shows the fourth text formatted into a string resource
            headerValue = AppUtils.getStringRes(2131958497, fourthText);
        }
        // Example: after setFirstText alone, dirtyFlags is 0x8. 0x8 & 0x48 is non-zero, so
        // valueText is updated; 0x8 & 0x41 is zero, so headerValue is not computed and footerText
        // is left as it was.
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, firstText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, thirdText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, secondText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, fifthText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, sixthText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, headerValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
