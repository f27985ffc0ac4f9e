/*
 * Shows a TravelPack's fields in a layout: a header built from its duration, a cost text built
 * from its cost, and its display date, order and end date in label views. It also shows an action
 * text whose link clicks go to a TextAttributeAdapter listener. Each setter stores its value, sets
 * a dirty bit, notifies the property id and requests a rebind. executeBindings snapshots the bits
 * and updates the pack-driven views and the action text separately. No local fields are observed,
 * so only the two setters and invalidateAll lead to rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.roaming.travelpack.TravelPack;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class TravelPackBinding2 extends TravelPackBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView title;
    @NonNull
    private final TextView actionText;
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts, and the views at indices 7 to 14 are located by their
        // ids.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftText, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.rightText, 9);
        sViewsWithIds.put(R.id.image_arrow, 10);
        sViewsWithIds.put(R.id.barrier_middle_horizontal, 11);
        sViewsWithIds.put(R.id.bottom_horizontal, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.action_button, 14);
    }

    public TravelPackBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private TravelPackBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[14],
                (android.widget.Button) bindings[13], (androidx.appcompat.widget.AppCompatCheckBox) bindings[12],
                (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[10], (TextView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[7],
                (TextView) bindings[9]);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.actionText = (TextView) bindings[6];
        this.actionText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks executeBindings tests (5 and 6), so it refreshes every view
            // this class binds. Bit 1 is the travel pack and bit 2 the link listener.
            mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 807 and 518 are the ids these setters pass to notifyPropertyChanged. Any other id
        // returns false so the caller knows the variable was not handled.
        if (807 == variableId) {
            setTravelPack((au.com.velnelor.express.moa.roaming.travelpack.TravelPack) variable);
        } else if (518 == variableId) {
            setTextAttributes((au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTravelPack(@Nullable au.com.velnelor.express.moa.roaming.travelpack.TravelPack travelPack) {
        this.travelPack = travelPack;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(807);
        super.requestRebind();
    }

    @Override
    public void setTextAttributes(@Nullable au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener textAttributes) {
        this.textAttributes = textAttributes;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(518);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observed field can report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String travelpackDuration = null;
        java.lang.String travelpackDisplayDate = null;
        java.lang.String order = null;
        java.lang.String travelpackEndDate = null;
        java.lang.String travelpackCost = null;
        java.lang.String headerText = null;
        java.lang.String costText = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TravelPack travelpack = this.travelPack;
        TextAttributeAdapter.OnLinkClickListener textattributes = this.textAttributes;
        // With a null travel pack every value stays null, but both formats are still applied. As a
        // result, title and labelTwo still get formatted strings, while labelOne, labelThree and
        // labelFour get null text.
        if ((dirtyFlags & 5) != 0) {
            if (travelpack != null) {
                travelpackDuration = travelpack.getDuration();
                travelpackDisplayDate = travelpack.getDisplayDate();
                order = travelpack.getOrder();
                travelpackEndDate = travelpack.getEndDate();
                travelpackCost = travelpack.getCost();
            }
            headerText = this.title.getResources().getString(R.string.roaming_travelpack_header_format, travelpackDuration);
            costText = this.labelTwo.getResources().getString(R.string.cost_format, travelpackCost);
        }
        // Uses the same mask as above, so the strings computed there are applied only when bit 1
        // or 4 is set. Changing just the listener leaves these views alone.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.title, headerText);
            TextViewBindingAdapter.setText(this.labelOne, travelpackDisplayDate);
            TextViewBindingAdapter.setText(this.labelTwo, costText);
            TextViewBindingAdapter.setText(this.labelThree, order);
            TextViewBindingAdapter.setText(this.labelFour, travelpackEndDate);
        }
        // Mask 6 covers a listener change or a full refresh. The action text is always the
        // select_action string, re-applied with the current listener, which may be null.
        if ((dirtyFlags & 6) != 0) {
            TextAttributeAdapter.setTextValue(this.actionText,
                    this.actionText.getResources().getString(R.string.select_action), textattributes);
        }
    }
}
