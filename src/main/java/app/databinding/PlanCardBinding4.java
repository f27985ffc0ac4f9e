/*
 * Binds up to twelve variables onto a card laid out as a ConstraintLayout: text views, a checkbox,
 * an icon and a container that an ActionListener fills. Each setter except setExpanded stores its
 * value, ORs in its own dirty bit, notifies by variable id and requests a rebind. executeBindings
 * takes the bits and updates each view group only when its variable's bit or the full-rebind bit
 * 0x1000 is set. Several int and boolean variables are used as text colours, tint arguments or
 * visibility switches, not as plain values.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import app.binding.ViewGroupBindings;
import app.binding.ViewBindingAdapters;
import swipe.ActionListener;

public class PlanCardBinding4 extends ContactRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These two ids belong to views without expressions. They are mapped to slots 11 and 12 so
        // the superclass still receives them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_slab_space, 11);
        sViewsWithIds.put(R.id.bottom_space, 12);
    }

    @NonNull
    private final CardView cardView;
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Bits, guarded by this object's lock: 0x1 tertiaryText, 0x2 hintText, 0x4 details, 0x8
     * labelText, 0x10 valueText, 0x20 rowIndex, 0x40 primaryText, 0x100 visible, 0x200 rowCount,
     * 0x400 secondaryText, 0x800 checked, 0x1000 full rebind.
     */
    private long dirtyFlags = -1L;

    public PlanCardBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are mapped. Slot 0 is the CardView root and slot 1 is the content layout;
        // both are kept here, and the other eleven slots go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PlanCardBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root___, @Nullable Object[] bindings) {
        super(bindingComponent, root___, 0
                , (CheckBox) bindings[10]
                , (ImageView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (Guideline) bindings[11]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.checkBox.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.container.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.footerText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root___);
        invalidateAll();
    }

    @Override
    public void setPrimaryText(@Nullable String primaryText) {
        // Shows the setter pattern used here: store the value, OR in one bit under the lock,
        // notify by the variable's id, then request a rebind.
        this.primaryText = primaryText;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setDetails(@Nullable ActionListener details) {
        this.details = details;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared atomically, so a change made during this pass is kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String tertiaryText = this.tertiaryText;
        String hintText = this.hintText;
        ActionListener details = this.details;
        String labelText = this.labelText;
        String valueText = this.valueText;
        int rowIndex = this.rowIndex;
        String primaryText = this.primaryText;
        boolean visible = this.visible;
        int rowCount = this.rowCount;
        String secondaryText = this.secondaryText;
        boolean checked = this.checked;
        // Each flag is computed only when its text may be applied. For example, hintText null or
        // "" gives hasHint false, which hides titleText.
        boolean hasHint = (dirtyFlags & 0x1002L) != 0L ? !TextUtils.isEmpty(hintText) : false;
        boolean hasLabel = (dirtyFlags & 0x1008L) != 0L ? !TextUtils.isEmpty(labelText) : false;
        long checkedDirty = dirtyFlags & 0x1800L;
        int backgroundColor;
        // A background colour is resolved only when checked or a full rebind is pending. Otherwise
        // it stays 0 and is not used.
        if (checkedDirty != 0L) {
            if (checkedDirty != 0L) {
                dirtyFlags |= checked ? 16384L : 8192L;
            }
            // One of two colour resources is chosen by checked and resolved through
            // contentLayout's context.
            if (checked) {
                backgroundColor = ViewDataBinding.getColorFromResource(contentLayout, 2131099678);
            } else {
                backgroundColor = ViewDataBinding.getColorFromResource(contentLayout, 2131099718);
            }
        } else {
            backgroundColor = 0;
        }

        if ((dirtyFlags & 0x1800L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox, checked);
            // The checkbox state and the content background change together, and the colour is
            // wrapped in a ColorDrawable for the background.
            ViewBindingAdapter.setBackground(contentLayout, Converters.convertColorToDrawable(backgroundColor));
        }
        // 0x1000 is the full-rebind bit set by invalidateAll()
        if ((dirtyFlags & 0x1000L) != 0L) {
            ViewBindingAdapters.setVisible(icon, false);
        }
        if ((dirtyFlags & 0x1020L) != 0L) {
            // rowIndex is passed as the tint argument for the icon and as the text colour int for
            // four text views.
            app.binding.ImageViewBindings.applyTint(icon, rowIndex, 0);
            subtitleText.setTextColor(rowIndex);
            amountText.setTextColor(rowIndex);
            dateText.setTextColor(rowIndex);
            footerText.setTextColor(rowIndex);
        }
        if ((dirtyFlags & 0x1002L) != 0L) {
            TextViewBindingAdapter.setText(titleText, hintText);
            ViewBindingAdapters.setVisible(titleText, hasHint);
        }
        if ((dirtyFlags & 0x1008L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, labelText);
            ViewBindingAdapters.setVisible(subtitleText, hasLabel);
        }
        if ((0x1040L & dirtyFlags) != 0L) {
            // Masks such as 0x1040 pair one variable's bit with the full-rebind bit, so each text
            // is set only when its own variable changed.
            TextViewBindingAdapter.setText(amountText, primaryText);
        }
        if ((0x1400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(dateText, secondaryText);
        }
        if ((0x1004L & dirtyFlags) != 0L) {
            // The container is refilled from details, passing null as the third argument.
            app.binding.ViewGroupBindings.populateAdapter(container, details, null);
        }
        if ((0x1001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(footerText, tertiaryText);
        }
        if ((0x1100L & dirtyFlags) != 0L) {
            // One flag both strikes through the footer text and toggles the note view's
            // visibility.
            TextAttributeAdapter.setStrikeThrough(footerText, visible);
            ViewBindingAdapters.setVisible(noteText, visible);
        }
        if ((0x1010L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(noteText, valueText);
        }
        if ((dirtyFlags & 0x1200L) != 0L) {
            // rowCount is applied as the note's text colour int.
            noteText.setTextColor(rowCount);
        }
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Only stores the value: it sets no bit, sends no notification and requests no rebind.
        this.expanded = expanded;
    }

    @Override
    public void setHintText(@Nullable String hintText) {
        this.hintText = hintText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(602);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including the full-rebind bit, is still waiting.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setLabelText(@Nullable String labelText) {
        this.labelText = labelText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(604);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x1000 alone, because every view group's mask includes that
            // bit.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public void setValueText(@Nullable String valueText) {
        this.valueText = valueText;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(606);
        super.requestRebind();
    }

    @Override
    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(607);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(647);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(725);
        super.requestRebind();
    }

    @Override
    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(767);
        super.requestRebind();
    }

    @Override
    public void setTertiaryText(@Nullable String tertiaryText) {
        this.tertiaryText = tertiaryText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(800);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Twelve ids are routed to their setters, and unknown ids return false. The Integer and
        // Boolean casts unbox, so a null for ids 767, 607, 428, 725 or 647 throws
        // NullPointerException.
        boolean variableSet = true;
        if (800 == variableId) {
            setTertiaryText((String) variable);
        }
        else if (602 == variableId) {
            setHintText((String) variable);
        }
        else if (317 == variableId) {
            setDetails((ActionListener) variable);
        }
        else if (604 == variableId) {
            setLabelText((String) variable);
        }
        else if (606 == variableId) {
            setValueText((String) variable);
        }
        else if (767 == variableId) {
            setRowIndex((Integer) variable);
        }
        else if (149 == variableId) {
            setPrimaryText((String) variable);
        }
        else if (428 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (725 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (607 == variableId) {
            setRowCount((Integer) variable);
        }
        else if (206 == variableId) {
            setSecondaryText((String) variable);
        }
        else if (647 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
