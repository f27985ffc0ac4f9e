/*
 * Binds a card details layout from four variables: enabled, expanded, cardNumber and simType. From
 * them it sets the description text, the status text's visibility and message, the hint's
 * accessibility description and the action button's visibility. Each setter sets its own bit (1,
 * 2, 4 or 8) and requests a rebind, and invalidateAll sets 16 so the next pass applies everything.
 * executeBindings takes and clears the flags, derives the status message and the button
 * visibility, and applies each view update only when its mask overlaps that snapshot.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.R;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.flex.FlexUtil;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.CardDetailsView;


public class CardDetailsBinding extends SimCardBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray SPARSE_VIEWS;
    private final ConstraintLayout rootLayout;
    private final TextView descriptionText;
    private long mDirtyFlags = -1L;

    static {
        INCLUDED_LAYOUTS = null;
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.design_bottom_sheet, 5);
        SPARSE_VIEWS.put(R.id.blur, 6);
        SPARSE_VIEWS.put(R.id.blur_helper, 7);
        SPARSE_VIEWS.put(R.id.guide, 8);
        SPARSE_VIEWS.put(R.id.card_back, 9);
        SPARSE_VIEWS.put(R.id.card_front, 10);
        SPARSE_VIEWS.put(R.id.action_button, 11);
    }

    public CardDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0, tagged views at 1 to 4, and the id-mapped views at 5 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDED_LAYOUTS, SPARSE_VIEWS));
    }

    private CardDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its superclass parameter by position, so the slot numbers here must
        // follow SPARSE_VIEWS and the layout's tag order.
        super(bindingComponent, root, 0, (Button) bindings[11], (CardDetailsView) bindings[9], (TextView) bindings[10], (LinearLayout) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (View) bindings[5], (View) bindings[8], (TextView) bindings[1], (TextView) bindings[2]);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.hintView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (405 == variableId) {
            setEnabled((Boolean) variable);
        } else if (714 == variableId) {
            setExpanded((Boolean) variable);
        } else if (735 == variableId) {
            setCardNumber((String) variable);
        } else if (734 == variableId) {
            setSimType((FlexUtil.SimType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(405);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(714);
        super.requestRebind();
    }

    @Override
    public void setSimType(FlexUtil.SimType simType) {
        this.simType = simType;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(734);
        super.requestRebind();
    }

    @Override
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(735);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        boolean expanded = this.expanded;
        String detailTextEnabledCardNumber = null;
        String cardNumber = this.cardNumber;
        FlexUtil.SimType simType = this.simType;

        // 21 = 1|4|16 (enabled, cardNumber or full rebind). For example, setCardNumber alone
        // leaves flags 4, 21 & 4 = 4, and the message is rebuilt with the current enabled value.
        long dirtyFlagsTemp1 = 21 & dirtyFlags;
        if (dirtyFlagsTemp1 != 0) {
            // Picks one of two string resources by enabled and formats it with cardNumber as the
            // argument.
            detailTextEnabledCardNumber = enabled ? AppUtils.getStringRes(2131951876, cardNumber)
                    : AppUtils.getStringRes(2131951931, cardNumber);
            if (dirtyFlagsTemp1 != 0) {
                if (enabled) {
                    // Bits 128 and 256 go only into the local copy, and no later mask tests them.
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
        }

        // 24 = 8|16, so a simType change or a full rebind recomputes the button visibility.
        long dirtyFlagsTemp2 = 24 & dirtyFlags;
        boolean truetempViewGoneFlexUtilSimTypeVALUE_SIMtempViewVisible = false;
        if (dirtyFlagsTemp2 != 0) {
            // Compared by reference, so a null simType counts as not VALUE_SIM.
            boolean truetempViewGoneFlexUtilSimTypeVALUE_SIM = simType == FlexUtil.SimType.VALUE_SIM;
            // Both branches of the SIM type check end up with the same visibility
            truetempViewGoneFlexUtilSimTypeVALUE_SIMtempViewVisible = true;
            if (dirtyFlagsTemp2 != 0) {
                if (truetempViewGoneFlexUtilSimTypeVALUE_SIM) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
        }
        // The visibility value is true whenever this mask matches, so a simType change or a full
        // rebind shows the action button.
        if ((dirtyFlags & 24) != 0) {
            ViewBindingAdapters.setVisible(actionButton, truetempViewGoneFlexUtilSimTypeVALUE_SIMtempViewVisible);
        }
        // 20 = 4|16; the description shows the raw card number, while the status view gets the
        // formatted message.
        if ((dirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setText(descriptionText, cardNumber);
        }
        if ((dirtyFlags & 16) != 0) {
            // The content description is set only when the build SDK level is at least 4; one
            // string resource is formatted with another as its argument.
            if (getBuildSdkInt() >= 4) {
                Resources resources = this.hintView.getResources();
                this.hintView.setContentDescription(resources.getString(2131951658, resources.getString(2131951768)));
            }
        }
        // 18 = 2|16: the status view's visibility follows expanded.
        if ((dirtyFlags & 18) != 0) {
            ViewBindingAdapters.setVisible(statusView, expanded);
        }
        // The same mask as the message computation (21), so the status text is applied exactly
        // when the message was rebuilt.
        if ((dirtyFlags & 21) != 0) {
            TextAttributeAdapter.setTextValue(statusView, detailTextEnabledCardNumber, null);
        }
    }
}
