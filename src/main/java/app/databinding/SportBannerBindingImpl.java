/*
 * Binds a banner card that takes no variables. Each bind pass loads the image at the URL that
 * CMS.getValue returns for the sport-banner key into the icon, and shows or hides the action
 * button from FeatureFlags.isShowOsButtonOn(). The constructor maps the views, clears their tags
 * and calls invalidateAll, which sets the single dirty bit and requests a rebind; executeBindings
 * then consumes that bit. Nothing in this class sets the bit again, so the URL and the flag are
 * read again only after another invalidateAll.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.featureflags.FeatureFlags;
import images.ImageLoader;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;

public class SportBannerBindingImpl extends ButtonCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two id-mapped views fill slots 3 and 4; mapBindings is told there are 5 slots, numbered
        // 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364828, 3);
        sViewsWithIds.put(2131362534, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SportBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SportBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, 1 the icon and 2 the action button. Slots 4 and 3 go, in that
        // order, to the superclass's two TextView parameters, and swapping them compiles but
        // exchanges the views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is requested; it
        // also narrows the all-ones initial flags to 0x1L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit that executeBindings tests.
                mDirtyFlags = 0x1L;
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
        // The snapshot and the reset share one lock with invalidateAll, so an invalidation that
        // arrives during this pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean sportBannerIsShowOsButtonOnFormFeatureUtilsFeatureFlagsBoolean0 = false;
        if ((dirtyFlags & 0x1L) != 0) {



                // read FeatureFlags.isShowOsButtonOn()
                sportBannerIsShowOsButtonOnFormFeatureUtilsFeatureFlagsBoolean0 = FeatureFlags.isShowOsButtonOn();
        }
        if ((dirtyFlags & 0x1L) != 0) {

            ImageLoader.loadImage(this.icon, CMS.getValue(CmsKey.ENTERTAINMENT_SPORT_BANNER_URL), 2131231139, null);
            ViewBindingAdapters.setVisible(this.actionButton, sportBannerIsShowOsButtonOnFormFeatureUtilsFeatureFlagsBoolean0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
