/*
 * Binds a title string and a subtitle string onto a setup-steps layout. The layout's three step
 * views, text views, plain views, image and info view are all handed to the parent. Only two views
 * take data: the title becomes the subtitle of step1, and the subtitle is written to subtitleView
 * through TextAttributeAdapter. Each setter sets its bit and requests a rebind. executeBindings
 * then writes only the view whose own bit, or the full-refresh bit, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.InfoContentView;
import au.com.velnelor.express.views.layouts.StepContentView;

public class SetupStepsBinding extends SetupStepsBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen views are found by resource id into slots 3 to 19. Slots 0 to 2 come from
        // tags, which gives the 20 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362884, 3);
        sViewsWithIds.put(2131362883, 4);
        sViewsWithIds.put(2131364867, 5);
        sViewsWithIds.put(2131362086, 6);
        sViewsWithIds.put(2131362084, 7);
        sViewsWithIds.put(2131364408, 8);
        sViewsWithIds.put(2131364030, 9);
        sViewsWithIds.put(2131364033, 10);
        sViewsWithIds.put(2131364409, 11);
        sViewsWithIds.put(2131363854, 12);
        sViewsWithIds.put(2131363855, 13);
        sViewsWithIds.put(2131364410, 14);
        sViewsWithIds.put(2131364180, 15);
        sViewsWithIds.put(2131364181, 16);
        sViewsWithIds.put(2131364411, 17);
        sViewsWithIds.put(2131363259, 18);
        sViewsWithIds.put(2131362534, 19);
    }
    private final ConstraintLayout mboundView0;

    public SetupStepsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SetupStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields. Slot 2 is step1 and slot 1 is subtitleView, the two tagged
        // views that executeBindings writes to.
        super(bindingComponent, root, 0
            , (StepContentView) bindings[2]
            , (StepContentView) bindings[7]
            , (StepContentView) bindings[6]
            , (TextView) bindings[19]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (InfoContentView) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (View) bindings[8]
            , (View) bindings[11]
            , (View) bindings[14]
            , (View) bindings[17]
            , (TextView) bindings[5]
            );
        this.step1.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is part of both masks in executeBindings, 0x5
                // and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 664 maps to the title and id 75 to the subtitle. Other ids return false.
        if (664 == variableId) {
            setTitle((String) variable);
        }
        else if (75 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        // The title uses bit 0x1 and the subtitle bit 0x2, so setting one does not rewrite the
        // other view.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(664);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String Title = mTitle;
        String Subtitle = mSubtitle;
        // 0x5 is the title bit plus full. The title goes to step1's subtitle, not to a title view.
        if ((dirtyFlags & 0x5L) != 0) {
            this.step1.setSubtitle(Title);
        }
        // 0x6 is the subtitle bit plus full. null is passed as the listener argument, and a null
        // subtitle is passed on unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            TextAttributeAdapter.setTextValue(this.subtitleView, Subtitle, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): Subtitle
        flag 2 (0x4L): null
    flag mapping end*/
}
