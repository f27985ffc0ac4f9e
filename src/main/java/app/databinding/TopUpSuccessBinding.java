/*
 * Fills a top-up confirmation layout (a title and three step views) with text looked up through
 * CMS.getValue by CmsKey, and hands the button found by id to the superclass. There are no
 * bindable variables, so the only dirty bit, 0x1, comes from invalidateAll. The constructor calls
 * it, and the text is looked up again only when invalidateAll runs again.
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

import au.com.velnelor.express.R;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.layouts.StepContentView;

public class TopUpSuccessBinding extends SingleTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The finish button has an id but no expressions, so it takes slot 5; slots 0 to 4 hold
        // the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finishButton, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView mainTitle;
    @NonNull
    private final au.com.velnelor.express.views.layouts.StepContentView para1View;
    @NonNull
    private final au.com.velnelor.express.views.layouts.StepContentView para2View;
    @NonNull
    private final au.com.velnelor.express.views.layouts.StepContentView para3View;

    /**
     * Starts fully set so the binding is pending until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public TopUpSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TopUpSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.mainTitle = (TextView) bindings[1];
        this.mainTitle.setTag(null);
        this.para1View = (StepContentView) bindings[2];
        this.para1View.setTag(null);
        this.para2View = (StepContentView) bindings[3];
        this.para2View.setTag(null);
        this.para3View = (StepContentView) bindings[4];
        this.para3View.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        synchronized(this) {
            // Flags are read and zeroed under the lock, so an invalidateAll during this pass
            // re-marks 0x1 for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // CMS values are read at bind time, not observed, so views keep the old wording until
            // the next full refresh if the stored text changes. The third step view is the only
            // one given a subtitle as well as a title.
            TextViewBindingAdapter.setText(this.mainTitle, CMS.getValue(CmsKey.DATA_TOPUP_SUCCESS_MAIN_TITLE));
            this.para1View.setTitle(CMS.getValue(CmsKey.DATA_TOPUP_SUCCESS_PARA1));
            this.para2View.setTitle(CMS.getValue(CmsKey.DATA_TOPUP_SUCCESS_PARA2));
            this.para3View.setSubtitle(CMS.getValue(CmsKey.DATA_TOPUP_SUCCESS_PARA4));
            this.para3View.setTitle(CMS.getValue(CmsKey.DATA_TOPUP_SUCCESS_PARA3_TITLE));
        }
    }
}
