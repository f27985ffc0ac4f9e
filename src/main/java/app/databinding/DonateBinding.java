/*
 * Concrete binding for a tooltip screen with a tooltip text, two label texts, a scroll view and a
 * container filled from an info adapter. The four setters store their values, set bits 0x1, 0x2,
 * 0x4 and 0x8 respectively and request a rebind; invalidateAll sets 0x10. executeBindings
 * snapshots and clears the flags, then writes each view only when its own bit or 0x10 is set.
 * Nested scrolling is tied to 0x10 alone, so it is enabled only on a full refresh such as the
 * first bind after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.donate.DonateToolTipInfoAdapter;

public class DonateBinding extends DonateToolTipBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id scroll fills slot 6 of the bindings array, and that slot is the one
        // passed to the superclass constructor.
        sViewsWithIds.put(R.id.scroll, 6);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final ScrollView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final LinearLayout mboundView5;
    private long mDirtyFlags = -1L;

    public DonateBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 5 are the bound views kept in this class, and 6 is the view found by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DonateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Four variable ids are accepted, each routed to the setter that passes the same id to
        // notifyPropertyChanged; any other id returns false.
        if (197 == variableId) {
            setInfo((au.com.velnelor.express.moa.donate.DonateToolTipInfoAdapter) variable);
        }
        else if (783 == variableId) {
            setTooltip((java.lang.CharSequence) variable);
        }
        else if (54 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (200 == variableId) {
            setButtonLabel((java.lang.String) variable);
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
    public void setInfo(DonateToolTipInfoAdapter Info) {
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    @Override
    public void setTooltip(CharSequence Tooltip) {
        this.tooltip = Tooltip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(783);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        // Stored in buttonLabel. executeBindings shows that field in mboundView4 under bit 0x4.
        this.buttonLabel = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setButtonLabel(String ButtonLabel) {
        // Stored in title. executeBindings shows that field in mboundView3 under bit 0x8.
        this.title = ButtonLabel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.express.moa.donate.DonateToolTipInfoAdapter info = this.info;
        java.lang.CharSequence Tooltip = tooltip;
        // Each local reads the field its setter writes: ButtonLabel holds the value from setTitle,
        // and TitleButtonTitle holds the value from setButtonLabel.
        java.lang.String ButtonLabel = buttonLabel;
        java.lang.String TitleButtonTitle = title;

        // 0x12 is the tooltip bit 0x2 plus the full-refresh bit 0x10.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, Tooltip);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdapters.ViewVisibilityUtils.setNestedScrollingEnabled(this.mboundView2, true);
        }
        // Example: calling only setButtonLabel leaves the flags at 0x8. Since 0x8 & 0x18 is
        // nonzero, mboundView3 gets the new value; since 0x8 & 0x14 is zero, mboundView4 keeps its
        // text.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, TitleButtonTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, ButtonLabel);
        }
        // Repopulates the container mboundView5 from the info adapter after setInfo runs or on a
        // full refresh.
        if ((dirtyFlags & 0x11L) != 0) {

            app.binding.ViewGroupBindings.populateAdapter(this.mboundView5, info, null);
        }
    }
}
