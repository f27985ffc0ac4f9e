/*
 * Binds a roaming row model to three text views and a highlight view. setRow sets bit 1 and
 * requests a rebind. executeBindings then reads the title, summary, amount and highlighted flag
 * from the row and writes them, showing the highlight view only for highlighted rows.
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

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.moa.roaming.RoamingRow;

public class RoamingRowBinding6 extends RoamingRowBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView valueText;

    private long dirtyFlags = -1;

    public RoamingRowBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: container, title, subtitle, value, and the highlight view in slot
        // 4, which the parent class holds as rootView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RoamingRowBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setRow(@Nullable RoamingRow row) {
        this.mRow = row;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(635);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RoamingRow row = this.mRow;
        CharSequence rowTitle = null;
        CharSequence rowSubtitle = null;
        boolean rowHighlighted = false;
        CharSequence rowAmount = null;

        // A null row leaves every text null and the highlight flag false, which clears the texts
        // and hides the highlight view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (row != null) {
                rowTitle = row.getTitle();
                // The row's summary feeds the subtitle view.
                rowSubtitle = row.getSummary();
                rowHighlighted = row.isHighlighted();
                rowAmount = row.getAmount();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, rowTitle);
            TextViewBindingAdapter.setText(this.subtitleText, rowSubtitle);
            TextViewBindingAdapter.setText(this.valueText, rowAmount);
            // Example: a row whose isHighlighted() is true shows rootView; any other row, or null,
            // hides it.
            ViewBindingAdapters.setVisible(this.rootView, rowHighlighted);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 matches mask 0x3, so the first pass writes all views even before a row is set.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (635 == variableId) {
            setRow((RoamingRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
