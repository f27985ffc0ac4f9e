/*
 * Binds a screen made of a header layout and three tip rows, each an included child binding,
 * filling every row with a fixed icon and string on a full rebind. The constructor registers the
 * four children, and invalidateAll, hasPendingBindings and setLifecycleOwner forward to each of
 * them so parent and children stay in step. A child change reported through onFieldChange sets one
 * of four dirty bits and schedules a pass of executeBindings. That pass pushes tip contents only
 * when the full-rebind bit 0x10 is set and then always runs each child's pending bindings.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import resources.DrawableResolver;

public class MastercardIdCardBinding extends CardListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private long mDirtyFlags = -1;

    static {
        // The 11 matches the binding array size; slot 0 includes the card header at slot 2, and
        // slot 1 includes three copies of the tips-item layout at slots 3, 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_mastercard_manage_id_card"}, new int[]{2}, new int[]{R.layout.layout_mastercard_manage_id_card});
        sIncludes.setIncludes(1, new String[]{"layout_mastercard_manage_id_tips_item", "layout_mastercard_manage_id_tips_item", "layout_mastercard_manage_id_tips_item"}, new int[]{3, 4, 5}, new int[]{R.layout.layout_mastercard_manage_id_tips_item, R.layout.layout_mastercard_manage_id_tips_item, R.layout.layout_mastercard_manage_id_tips_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mastercard_layout_list, 6);
        sViewsWithIds.put(R.id.mastercard_sub_header_label, 7);
        sViewsWithIds.put(R.id.mastercard_label, 8);
        sViewsWithIds.put(R.id.mastercard_manage_btn, 9);
        sViewsWithIds.put(R.id.mastercard_listview, 10);
    }

    public MastercardIdCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MastercardIdCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields; onFieldChange handles local ids 0 to 3, one
        // for each included binding.
        super(bindingComponent, root, 4
                , (Button) bindings[9]
                , (CardView) bindings[7]
                , (app.databinding.AttributesBinding) bindings[2]
                , (app.databinding.IconTextBinding4) bindings[5]
                , (app.databinding.IconTextBinding4) bindings[3]
                , (app.databinding.IconTextBinding4) bindings[4]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
        );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each included binding is registered as contained by this one; this must follow super,
        // which assigns header and the row fields.
        setContainedBinding(this.header);
        setContainedBinding(this.firstRow);
        setContainedBinding(this.secondRow);
        setContainedBinding(this.thirdRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Invalidating the children too means one full rebind refreshes every included layout, not
        // just this binding's own bits.
        header.invalidateAll();
        secondRow.invalidateAll();
        thirdRow.invalidateAll();
        firstRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported if this binding or any child has any; the first match returns.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (secondRow.hasPendingBindings()) {
            return true;
        }
        if (thirdRow.hasPendingBindings()) {
            return true;
        }
        if (firstRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here; every id is reported as accepted and the value is
        // ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the third tip row, 1 the header, 2 the first tip row and 3 the second; any
        // other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTipsThree((IconTextBinding4) object, fieldId);
            case 1:
                return onChangeTitleItem((app.databinding.AttributesBinding) object, fieldId);
            case 2:
                return onChangeTipsOne((IconTextBinding4) object, fieldId);
            case 3:
                return onChangeTipsTwo((IconTextBinding4) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTipsThree(IconTextBinding4 TipsThree, int fieldId) {
        // Only field id 0 marks the parent dirty, here bit 0x1, and returns true so a rebind is
        // requested; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleItem(AttributesBinding titleItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTipsOne(IconTextBinding4 TipsOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTipsTwo(IconTextBinding4 TipsTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner so any LiveData in the included layouts is observed over the
        // same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
        secondRow.setLifecycleOwner(lifecycleOwner);
        thirdRow.setLifecycleOwner(lifecycleOwner);
        firstRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable tipsOneIconDrawable = null;
        String tipsOneIconText = null;
        Drawable tipsTwoIconDrawable = null;
        String tipsTwoIconText = null;
        Drawable tipsThreeIconDrawable = null;
        String tipsThreeIconText = null;

        // Icons and strings are resolved from the root view's context and resources only on a full
        // rebind; child-change bits 0x1 to 0x8 skip this block.
        if ((dirtyFlags & 0x10L) != 0) {
            tipsOneIconDrawable = DrawableResolver.getDrawable(getRoot().getContext(), 2131231391);
            tipsOneIconText = getRoot().getResources().getString(2131955353);
            tipsTwoIconDrawable = DrawableResolver.getDrawable(getRoot().getContext(), 2131231571);
            tipsTwoIconText = getRoot().getResources().getString(2131955354);
            tipsThreeIconDrawable = DrawableResolver.getDrawable(getRoot().getContext(), 2131231536);
            tipsThreeIconText = getRoot().getResources().getString(2131955355);
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Tip one goes to firstRow, tip two to secondRow and tip three to thirdRow, each as a
            // drawable and text pair.
            this.firstRow.setDrawable(tipsOneIconDrawable);
            this.firstRow.setText(tipsOneIconText);
            this.secondRow.setDrawable(tipsTwoIconDrawable);
            this.secondRow.setText(tipsTwoIconText);
            this.thirdRow.setDrawable(tipsThreeIconDrawable);
            this.thirdRow.setText(tipsThreeIconText);
        }

        // Children run after their variables are set, so the new icons and texts reach their views
        // in this same pass.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.secondRow);
        ViewDataBinding.executeBindingsOn(this.thirdRow);
        ViewDataBinding.executeBindingsOn(this.firstRow);
    }
}
