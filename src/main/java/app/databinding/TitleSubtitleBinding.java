/*
 * Fills a fixed title and subtitle layout from string resources only, with no variables. The
 * single dirty bit is therefore the full-rebind bit set by invalidateAll. executeBindings writes
 * both texts once per invalidation and clears the bit, after which hasPendingBindings returns
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class TitleSubtitleBinding extends PlaceholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 1: full rebind
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView subtitleText;
    private final TextView titleText;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root 0, title 1, subtitle 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored; every id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, which the constructor calls, so the texts are
        // written on the first rebind and after each later invalidation.
        if ((dirtyFlags & 1) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The title receives only a content description, built from a format resource with
                // another resource string as its argument; the guard matches
                // setContentDescription's API level 4.
                this.titleText.setContentDescription(this.titleText.getResources().getString(2131951658, new Object[]{this.titleText.getResources().getString(2131954351)}));
            }
            // The subtitle text goes through TextAttributeAdapter with a null third argument.
            TextAttributeAdapter.setTextValue(this.subtitleText, this.subtitleText.getResources().getString(2131954350), null);
        }
    }
}
