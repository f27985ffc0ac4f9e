/*
 * Fills a roaming add-on card from a title string and a RoamingBoltonDetail. The two setters store
 * their values, set bits 0x1 and 0x2 and request a rebind. executeBindings reads voice, text and
 * cost from the detail, formats the cost into a string resource for the header text view, and
 * sends the title to a label. The constructor calls invalidateAll, whose bit 0x4 is part of every
 * test, so the first pass writes all bound views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import au.com.velnelor.express.views.layouts.LabelValueView;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonDetail;

public class RoamingBoltonBinding2 extends RoamingBoltonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id-only view at slot 5 is passed to the superclass as its first LabelValueView and gets
     * no binding here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_top_up_view, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public RoamingBoltonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views by slot, and the private constructor casts them by
        // position, so the slot order must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RoamingBoltonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LabelValueView) bindings[5]
            , (LabelValueView) bindings[2]
            , (LabelValueView) bindings[3]
            , (LabelValueView) bindings[4]
            );
        // The tags used to locate the bound views are reset, then the first full pass is
        // scheduled.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of every update test, so replacing the pending bits with it loses
                // nothing.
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
        // Dispatches by id to the typed setter. Unknown ids return false.
        boolean variableSet = true;
        if (153 == variableId) {
            setTitle((String) variable);
        }
        else if (808 == variableId) {
            setRoamingBoltonDetail((RoamingBoltonDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // Bit 0x1 reaches only fourthLabel.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setRoamingBoltonDetail(@Nullable RoamingBoltonDetail RoamingBoltonDetail) {
        // Bit 0x2 reformats the header and refreshes the second and third labels.
        this.roamingBoltonDetail = RoamingBoltonDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(808);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are taken and cleared under the lock before any view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String roamingBoltonDetailGetCost = null;
        String roamingBoltonDetailGetVoice = null;
        String titleTopUpView = null;
        RoamingBoltonDetail roamingBoltonDetail = this.roamingBoltonDetail;
        String title = this.title;
        String roamingBoltonDetailGetText = null;
        boolean roamingBoltonDetailCostNull = false;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null detail all three values stay null, so the cost counts as missing and
                // the header still shows the formatted resource.
                if (roamingBoltonDetail != null) {
                    roamingBoltonDetailGetText = roamingBoltonDetail.getText();
                    roamingBoltonDetailGetVoice = roamingBoltonDetail.getVoice();
                    roamingBoltonDetailGetCost = roamingBoltonDetail.getCost();
                }
                roamingBoltonDetailCostNull = (roamingBoltonDetailGetCost) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(roamingBoltonDetailCostNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // a missing cost is shown as "0"
                String cost = roamingBoltonDetailCostNull ? "0" : roamingBoltonDetailGetCost;
                // Example: a cost of "5" is inserted as "5", while a null cost is inserted as "0".
                titleTopUpView = titleText.getResources().getString(2131952694, cost);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // titleText shows the formatted cost. The title variable goes to this.fourthLabel below.
            TextViewBindingAdapter.setText(this.titleText, titleTopUpView);
            this.secondLabel.setValue(roamingBoltonDetailGetVoice);
            this.thirdLabel.setValue(roamingBoltonDetailGetText);
        }
        // A title-only change updates this label and leaves the other three views as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            this.fourthLabel.setValue(title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): roamingBoltonDetail
        flag 2 (0x4L): null
        flag 3 (0x8L): roamingBoltonDetail.cost == null ? 0x10L : 0x8L
        flag 4 (0x10L): roamingBoltonDetail.cost == null ? 0x10L : 0x8L
    flag mapping end*/
}
