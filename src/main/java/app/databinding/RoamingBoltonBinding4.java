/*
 * Binds a title string and a roaming detail object to a card with three label-value rows, a price
 * line and a title view, plus buttons and a details view found by id. Setters store the value, set
 * bit 0x1 (title) or 0x2 (detail) and request a rebind. executeBindings reads data, text, voice
 * and cost from the detail, writes the first three to the rows and formats the cost into the price
 * text through a string resource. The title goes to the view held in costView. Nothing is
 * observed, so changes inside the detail object appear only after setDetail or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonDetail;

public class RoamingBoltonBinding4 extends RoamingBoltonBinding3  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The two buttons and the details view have ids but no expressions; they take slots 6 to 8
        // and go to the superclass.
        sViewsWithIds.put(R.id.active_button, 6);
        sViewsWithIds.put(R.id.details, 7);
        sViewsWithIds.put(R.id.one_off_button, 8);
    }
    // dirty flags: 0x1 title, 0x2 detail, 0x4 rebind all, 0x8 / 0x10 cost present / missing
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final LabelValueAppearanceView dataRow;
    @NonNull
    private final LabelValueAppearanceView voiceRow;
    @NonNull
    private final LabelValueAppearanceView textRow;
    @NonNull
    private final android.widget.TextView costView;

    public RoamingBoltonBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RoamingBoltonBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the view the superclass holds as priceText; slots 2 to 5 are kept as fields of
        // this class.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dataRow = (LabelValueAppearanceView) bindings[2];
        this.dataRow.setTag(null);
        this.voiceRow = (LabelValueAppearanceView) bindings[3];
        this.voiceRow.setTag(null);
        this.textRow = (LabelValueAppearanceView) bindings[4];
        this.textRow.setTag(null);
        this.costView = (android.widget.TextView) bindings[5];
        this.costView.setTag(null);
        this.priceText.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (785 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (808 == variableId) {
            setDetail((au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(785);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(808);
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
        java.lang.String title = this.mTitle;
        RoamingBoltonDetail detail = this.mDetail;
        java.lang.String detailData = null;
        java.lang.String detailText = null;
        java.lang.String detailVoice = null;
        java.lang.String detailCost = null;
        boolean detailCostNull = false;
        java.lang.String priceString = null;

        // 0x6 is detail or rebind-all. A null detail leaves all four values null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (detail != null) {
                // read detail.data
                detailData = detail.getData();
                // read detail.text
                detailText = detail.getText();
                // read detail.voice
                detailVoice = detail.getVoice();
                // read detail.cost
                detailCost = detail.getCost();
            }

            // read detail.cost == null
            detailCostNull = (detailCost) == (null);
            // The 0x10 and 0x8 bits record whether the cost was missing or present, but only in
            // this local copy.
            if ((dirtyFlags & 0x6L) != 0) {
                if(detailCostNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A missing cost, including one from a null detail, is shown as "0". For example, cost
            // "15" passes "15" to the format resource and a null cost passes "0".
            priceString = this.priceText.getResources().getString(2131952694, detailCostNull ? "0" : detailCost);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Values from a missing detail reach the rows' setValue as null.
            this.dataRow.setValue(detailData);
            this.voiceRow.setValue(detailVoice);
            this.textRow.setValue(detailText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceString);
        }
        // 0x5 is title or rebind-all, so a title change alone skips all the detail work above.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costView, title);
        }
    }
}
