/*
 * Binds a prepaid summary block whose text comes entirely from string resources. It takes no
 * variables, and its single dirty bit, 0x1, is set by invalidateAll. The first executeBindings
 * pass after construction sets two content descriptions and the amount text. Later passes write
 * nothing unless invalidateAll is called again.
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

import app.R;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class PrepaidSummaryBinding2 extends TitleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only R.id.container is found by id, at slot 4; the other four slots come from binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView amountText;

    private long dirtyFlags = -1L;

    public PrepaidSummaryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PrepaidSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 2 go to the superclass, while slots 0, 1 and 3 are kept as this class's own
        // view fields.
        super(bindingComponent, root, 0, (TextView) bindings[4], (LinearLayout) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit because there are no variables to track separately.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Nothing but invalidateAll sets a bit, so this block runs once for each invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            // View.setContentDescription was added in API level 4; this check keeps it from being
            // called below that level.
            if (getBuildSdkInt() >= 4) {
                // Each description is a format string resource filled with a second resource
                // string as its only argument.
                this.titleText.setContentDescription(this.titleText.getResources().getString(2131951658, this.titleText.getResources().getString(2131955821)));
                this.container.setContentDescription(this.container.getResources().getString(2131951656, this.container.getResources().getString(2131955819)));
            }
            // The amount text is set from a resource string through TextAttributeAdapter, with
            // null passed as the third argument.
            TextAttributeAdapter.setTextValue(this.amountText, this.amountText.getResources().getString(2131955815), null);
        }
    }
}
