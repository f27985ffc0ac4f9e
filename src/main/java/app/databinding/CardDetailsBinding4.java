/*
 * Binds a card's title, checked state, button label, description and note to its views. Each
 * setter stores the value in an inherited field, sets one dirty bit, notifies its property id and
 * requests a rebind. The bits are title 1, checked 2, button label 4, description 8, note 16, and
 * 32 marks a full refresh. Each mask in executeBindings is 32 plus one variable bit, so a single
 * setter updates only its own views while invalidateAll updates them all.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.R;
import au.com.velnelor.express.views.layouts.CardDetailsView;


public class CardDetailsBinding4 extends CardDetailsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIndices;


    static {
        sparseIndices = new SparseIntArray();
        // Slots 7 to 11 are filled by id; slots 0 to 6 are filled from the layout's bound views,
        // and the constructor casts every slot.
        sparseIndices.put(R.id.checked_indicator, 7);
        sparseIndices.put(R.id.header_view, 8);
        sparseIndices.put(R.id.button_label_view, 9);
        sparseIndices.put(R.id.top_gradient, 10);
        sparseIndices.put(R.id.card_details_view, 11);
    }

    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final ConstraintLayout contentLayout;
    private long dirtyFlags;

    public CardDetailsBinding4(DataBindingComponent dataBindingComponent, View view) {
        // Twelve slots, 0 to 11, matching the highest index used in the constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, includes, sparseIndices));
    }

    private CardDetailsBinding4(DataBindingComponent dataBindingComponent,
                                View view,
                                Object[] bindings) {
        super(dataBindingComponent, view, 0,
                (Button) bindings[6],
                (CardDetailsView) bindings[11],
                (TextView) bindings[9],
                (TextView) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (View) bindings[8],
                (View) bindings[10],
                (TextView) bindings[5]);
        // All bits set until invalidateAll at the end of the constructor replaces this with 32.
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.noteView.setTag(null);
        this.checkedIndicator.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask in executeBindings, so this refreshes every bound view
            // on the next pass.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id here is the one its setter notifies; an unknown id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (280 == variableId) {
            setTitle((String) variable);
        } else if (823 == variableId) {
            setChecked((Boolean) variable);
        } else if (89 == variableId) {
            setButtonLabel((String) variable);
        } else if (550 == variableId) {
            setDescription((String) variable);
        } else if (554 != variableId) {
            return false;
        } else {
            setNote((String) variable);
        }
        return true;
    }

    @Override
    public void setButtonLabel(@Nullable String ButtonLabel) {
        this.buttonLabel = ButtonLabel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(550);
        super.requestRebind();
    }

    @Override
    public void setNote(@Nullable String Note) {
        this.note = Note;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(554);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        // Null is accepted; executeBindings unboxes it with safeUnbox, which treats null as false.
        this.checked = Checked;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isChecked;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        Boolean checked = this.checked;
        String buttonLabel = this.buttonLabel;
        String description = this.description;
        String note = this.note;
        // Example: setChecked(null) sets bit 2, safeUnbox yields false, and both the content
        // layout and the checked indicator are hidden.
        if ((dirtyFlags & 34) != 0) {
            isChecked = ViewDataBinding.safeUnbox(checked);
        } else {
            isChecked = false;
        }
        // 36 is 32 or 4, the full-refresh bit plus the button-label bit.
        if ((36 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.button, buttonLabel);
        }
        if ((dirtyFlags & 33) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((34 & dirtyFlags) != 0) {
            // Both views follow the same flag, so they are always shown or hidden together.
            ViewBindingAdapters.setVisible(this.contentLayout, isChecked);
            ViewBindingAdapters.setVisible(this.checkedIndicator, isChecked);
        }
        if ((dirtyFlags & 40) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        if ((dirtyFlags & 48) != 0) {
            TextViewBindingAdapter.setText(this.noteView, note);
        }
    }
}
