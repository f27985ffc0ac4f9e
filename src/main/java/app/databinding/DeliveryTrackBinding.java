/*
 * Binds a delivery-tracking card to a DeliveryModel and a description string, and drives an
 * included view_delivery_track binding (summaryView) that receives the same delivery. Dirty bits 2
 * and 4 mark the two variables, bit 8 marks a full rebind, and bit 1 marks a change reported by
 * the nested binding. Inside executeBindings, bits 16 to 2048 are set only on the local copy, to
 * record which side of each model flag was taken. summaryView also takes part in lifecycle-owner
 * updates, invalidation and the pending check, and it is executed at the end of every pass.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.moa.tmo.models.DeliveryModel;

public class DeliveryTrackBinding extends DeliveryBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final TextView statusText;
    private final TextView titleText;
    private final ImageView iconView;

    static {
        // The root, at index 0, includes view_delivery_track, whose binding object lands in array
        // slot 14.
        includedLayouts = new ViewDataBinding.IncludedLayouts(24);
        includedLayouts.setIncludes(0, new String[] {"view_delivery_track"}, new int[] {14}, new int[] {R.layout.view_delivery_track
        });
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bottomBarrier, 15);
        viewIdMap.put(R.id.valueTwo, 16);
        viewIdMap.put(R.id.middleBarrier, 17);
        viewIdMap.put(R.id.detailBarrier, 18);
        viewIdMap.put(R.id.valueThree, 19);
        viewIdMap.put(R.id.labelThree, 20);
        viewIdMap.put(R.id.iconThree, 21);
        viewIdMap.put(R.id.spaceFour, 22);
        viewIdMap.put(R.id.guidelineThree, 23);
    }

    public DeliveryTrackBinding(DataBindingComponent dataBindingComponent, View view) {
        // Fills 24 slots: tagged views at 0 to 13, the include at 14, and the ids from viewIdMap
        // at 15 to 23.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 24, includedLayouts, viewIdMap));
    }

    private DeliveryTrackBinding(DataBindingComponent dataBindingComponent, View view,
            Object[] objArr) {
        // The 1 is one observed field: the included binding at local field 0, as dispatched by
        // onFieldChange.
        super(dataBindingComponent, view, 1, (View) objArr[18], (Group) objArr[5], (LinearLayout) objArr[8], (AbstractDeliveryDetailBinding) objArr[14], (Barrier) objArr[23], (TextView) objArr[3], (Group) objArr[17], (ImageView) objArr[1], (TextView) objArr[2], (TextView) objArr[4], (View) objArr[15], (TextView) objArr[13], (TextView) objArr[12], (TextView) objArr[7], (ImageView) objArr[22], (View) objArr[21], (ImageView) objArr[20], (TextView) objArr[19], (TextView) objArr[6], (TextView) objArr[16]);
        this.dirtyFlags = -1;
        this.groupOne.setTag(null);
        this.container.setTag(null);
        // Registers summaryView as a child binding of this one.
        setContainedBinding(this.summaryView);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) objArr[10];
        this.statusText.setTag(null);
        this.titleText = (TextView) objArr[11];
        this.titleText.setTag(null);
        this.iconView = (ImageView) objArr[9];
        this.iconView.setTag(null);
        this.dateText.setTag(null);
        this.iconOne.setTag(null);
        this.labelOne.setTag(null);
        this.valueOne.setTag(null);
        this.labelTwo.setTag(null);
        this.valueTwo.setTag(null);
        this.labelThree.setTag(null);
        this.textTwo.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Field id 0 is the catch-all change. It sets bit 1 and returns true so the change counts as
     * handled; the nested values themselves are applied by executeBindingsOn at the end of each
     * pass.
     */
    private boolean onTrackBindingChanged(AbstractDeliveryDetailBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDelivery(DeliveryModel deliveryModel) {
        // Bit 2; the delivery may be null, and executeBindings treats null as all flags false.
        this.delivery = deliveryModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        // Bit 4; only textTwo depends on it.
        this.description = description;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(805);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeliveryModel deliveryModel = this.delivery;
        String descriptionValue = this.description;
        float connectorDimension = 0.0f;
        String modemName = null;
        boolean pending;
        boolean containerVisible;
        Drawable modemDrawable;
        String titleValue;
        boolean groupVisible;
        boolean valueTwoVisible;
        boolean ultraWifiModem;
        // Mask 10 is the delivery bit 2 or the full bit 8. A description-only change (dirty 4)
        // skips this whole block.
        if ((dirty & 10) != 0) {
            boolean delayed;
            boolean delayedAgain;
            boolean preparing;
            // Without a model, every flag is false and modemName is null, which shows the
            // container and valueTwo and hides the ultra-wifi views.
            if (deliveryModel != null) {
                delayed = deliveryModel.isDeliveryDelayed();
                ultraWifiModem = deliveryModel.isUltraWifiModem();
                pending = deliveryModel.isDeliveryPending();
                delayedAgain = deliveryModel.isDeliveryDelayed();
                preparing = deliveryModel.isPreparing();
                modemName = deliveryModel.getModemName();
            } else {
                modemName = null;
                delayed = false;
                ultraWifiModem = false;
                pending = false;
                delayedAgain = false;
                preparing = false;
            }
            if ((dirty & 10) != 0) {
                // The condition already holds inside this block. The branch bits are 2048 or 1024
                // for delayed, 32 or 16 for ultra wifi, 128 or 64 for pending, and 512 or 256 for
                // preparing.
                dirty = delayed ? dirty | 2048 : dirty | 1024;
            }
            if ((dirty & 10) != 0) {
                dirty = ultraWifiModem ? dirty | 32 : dirty | 16;
            }
            if ((dirty & 10) != 0) {
                dirty = pending ? dirty | 128 : dirty | 64;
            }
            if ((dirty & 10) != 0) {
                dirty = preparing ? dirty | 512 : dirty | 256;
            }
            // A delayed delivery hides the container, and valueTwo below through delayedAgain.
            containerVisible = !delayed;
            // labelTwo's spacing takes one of two dimension resources depending on the delay.
            connectorDimension = delayed ?
                    this.labelTwo.getResources().getDimension(2131165383) :
                    this.labelTwo.getResources().getDimension(2131166143);
            modemDrawable = ultraWifiModem ?
                    resources.DrawableResolver.getDrawable(this.iconOne.getContext(), 2131231412) :
                    resources.DrawableResolver.getDrawable(this.iconOne.getContext(), 2131231413);
            valueTwoVisible = !delayedAgain;
            // The title string is chosen by preparing, and groupOne is hidden while preparing.
            titleValue = preparing ? this.titleText.getResources().getString(2131958329) :
                    this.titleText.getResources().getString(2131958326);
            groupVisible = !preparing;
        } else {
            modemDrawable = null;
            titleValue = null;
            ultraWifiModem = false;
            containerVisible = false;
            valueTwoVisible = false;
            groupVisible = false;
            // These defaults are never applied, because every view update that uses them is
            // guarded by the same mask 10.
            pending = false;
        }
        // bit 64 is set only while the delivery is not pending
        boolean completed = (dirty & 64) != 0 && deliveryModel != null ? deliveryModel.isDeliveryCompleted() : false;
        // When the delivery is pending, bit 128 is set instead of 64, so completed stays false but
        // pending alone makes the status visible. When the delivery is not pending, bit 64 lets
        // isDeliveryCompleted decide. When the delivery bits are clear, the status is false and is
        // not applied.
        boolean statusVisible = (dirty & 10) != 0 ? (pending || completed) : false;
        if ((dirty & 10) != 0) {
            ViewBindingAdapters.setVisible(this.groupOne, groupVisible);
            ViewBindingAdapters.setVisible(this.container, containerVisible);
            // The nested binding gets the same, possibly null, model.
            this.summaryView.setDelivery(deliveryModel);
            ViewBindingAdapters.setVisible(this.statusText, statusVisible);
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            // An ultra-wifi modem shows both dateText and valueOne.
            ViewBindingAdapters.setVisible(this.dateText, ultraWifiModem);
            ImageViewBindingAdapter.setImageDrawable(this.iconOne, modemDrawable);
            TextViewBindingAdapter.setText(this.labelOne, modemName);
            ViewBindingAdapters.setVisible(this.valueOne, ultraWifiModem);
            ViewBindingAdapters.setSpacing(this.labelTwo, connectorDimension);
            ViewBindingAdapters.setVisible(this.valueTwo, valueTwoVisible);
        }
        // Only a full invalidation sets these content descriptions; they read no variable.
        if ((dirty & 8) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.statusText.setContentDescription(this.statusText.getResources().getString(2131951658,
                    new Object[] {this.statusText.getResources()
                            .getString(2131958327)}));
            this.iconView.setContentDescription(this.iconView.getResources().getString(2131954092));
            this.labelTwo.setContentDescription(this.labelTwo.getResources().getString(2131951659,
                    new Object[] {this.labelTwo.getResources().getString(2131958302)}));
            this.labelThree.setContentDescription(this.labelThree.getResources().getString(2131951659,
                    new Object[] {this.labelThree.getResources()
                            .getString(2131958337)}));
        }
        // Mask 12 is the description bit 4 or the full bit 8.
        if ((dirty & 12) != 0) {
            TextViewBindingAdapter.setText(this.textTwo, descriptionValue);
        }
        // Runs on every pass, whatever dirty bits were set, so pending nested changes are flushed
        // together with this binding.
        ViewDataBinding.executeBindingsOn(summaryView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.summaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // Also invalidates the nested binding, so a full rebind reaches both layouts.
        this.summaryView.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onTrackBindingChanged((AbstractDeliveryDetailBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        this.summaryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 173 and 805 match the ids each setter notifies; any other id returns false.
        if (173 == variableId) {
            setDelivery((DeliveryModel) value);
        } else if (805 != variableId) {
            return false;
        } else {
            setDescription((String) value);
        }
        return true;
    }
}
