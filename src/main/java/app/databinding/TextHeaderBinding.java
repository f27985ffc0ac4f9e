/*
 * Fills a static header layout that takes no variables. On the single full-rebind bit 0x1, it sets
 * content descriptions on two text views and writes a fixed resource string into titleText through
 * TextAttributeAdapter.setTextValue. Only invalidateAll sets that bit, so once a pass has cleared
 * it, later passes change nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class TextHeaderBinding extends TextBinding8 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id; all four slots are filled from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView titleText;
    private long mDirtyFlags = -1L;

    public TextHeaderBinding(DataBindingComponent baseComponent, View root) {
        this(baseComponent, root, mapBindings(baseComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TextHeaderBinding(DataBindingComponent baseComponent, View root, Object[] bindings) {
        // There are no observed fields. textView comes from slot 3, and slots 0 to 2 are kept in
        // the private fields below.
        super(baseComponent, root, 0, (TextView) bindings[3]);
        this.textView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // Each description formats one string resource with another resource string as its
            // argument.
            if (getBuildSdkInt() >= 4) {

                this.textView.setContentDescription(this.textView.getResources().getString(2131951656, this.textView.getResources().getString(2131952460)));
                this.mboundView1.setContentDescription(mboundView1.getResources().getString(2131951658, this.mboundView1.getResources().getString(2131954200)));
            }

            TextAttributeAdapter.setTextValue(this.titleText, this.titleText.getResources().getString(2131954198), null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit the binding uses, and the constructor's call sets it so the
            // first pass writes everything.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }
}
