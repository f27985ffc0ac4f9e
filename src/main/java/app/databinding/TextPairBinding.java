/*
 * Binds a fixed title and a footer description, with no variables. Construction maps four slots,
 * passes slots 1 to 3 as TextViews to the parent, keeps slot 0 as rootLayout and clears the tags.
 * The pass that follows sets the title from a string resource. On build level 4 or higher it also
 * gives the footer a content description built from two resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public  class TextPairBinding extends TripleTextBinding {
    
    public TextPairBinding(DataBindingComponent bindingComponent, View root) {
        // Only the footer is found by id, in slot 3; the other slots come from the layout's
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]);
        this.footerText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
                    // Runs only when bit 0x1 is set, which only invalidateAll does; the title has
                    // no link listener, so null is passed.
                    TextAttributeAdapter.setTextValue(this.titleText, this.titleText.getResources().getString(2131951697), null);

                // Below build level 4 the footer gets no content description.
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    // AppUtils.getStringRes resolves the inner resource, which becomes the format
                    // argument of the outer string.
                    this.footerText.setContentDescription(this.footerText.getResources().getString(2131951659, AppUtils.getStringRes(2131951704)));
                }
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
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(au.com.velnelor.express.R.id.footer, 3);
    }
    private final LinearLayout rootLayout;
}
