/*
 * Fills a three-step success screen with text looked up through CMS.getValue. The message view
 * gets the title key, and each step view gets its paragraph as a title plus a content description
 * formatted from a string resource. No variables drive the screen: the only dirty bit, 0x1, comes
 * from invalidateAll, so every rebind reapplies all the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.layouts.StepContentView;

import com.airbnb.lottie.LottieAnimationView;

public class StepsSuccessBindingImpl extends AnimationMessageBinding  {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private final LinearLayout rootContainer;
    private final StepContentView stepOne;
    private final StepContentView stepThree;
    private final StepContentView stepTwo;
    private long mDirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The animation view is found by id and takes slot 5; the tagged root, message and three
        // step views fill slots 0 to 4.
        viewsWithIds.put(R.id.successAnimation, 5);
    }

    public StepsSuccessBindingImpl(DataBindingComponent bindingComponent, View rootOfView) {
        this(bindingComponent, rootOfView, ViewDataBinding.mapBindings(bindingComponent, rootOfView, 6, includes, viewsWithIds));
    }

    private StepsSuccessBindingImpl(DataBindingComponent bindingComponent, View rootOfView, Object[] bindings) {
        // Local field count is 0 because nothing is observed; the animation view and the message
        // view go to the base class in that order.
        super(bindingComponent, rootOfView, 0, (LottieAnimationView) bindings[5], (TextView) bindings[1]);

        rootContainer = (LinearLayout) bindings[0];
        rootContainer.setTag(null);

        stepOne = (StepContentView) bindings[2];
        stepOne.setTag(null);

        stepTwo = (StepContentView) bindings[3];
        stepTwo.setTag(null);

        stepThree = (StepContentView) bindings[4];
        stepThree.setTag(null);

        message.setTag(null);

        setRootTag(rootOfView);
        // Schedules the first bind, which reads the CMS values as they are at that moment.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen under the lock, so an invalidateAll during binding
            // schedules another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Descriptions are set only when the build SDK level is at least 4; titles and the
            // message are set on every pass.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                stepOne.setContentDescription(stepOne.getResources().getString(2131951663, CMS.getValue(CmsKey.UDD_SUCCESS_PARA1)));
                stepTwo.setContentDescription(stepTwo.getResources().getString(2131951660, CMS.getValue(CmsKey.UDD_SUCCESS_PARA2)));
                stepThree.setContentDescription(stepThree.getResources().getString(2131951662, CMS.getValue(CmsKey.UDD_SUCCESS_PARA3), ""));
            }
            this.stepOne.setTitle(CMS.getValue(CmsKey.UDD_SUCCESS_PARA1));
            this.stepThree.setTitle(CMS.getValue(CmsKey.UDD_SUCCESS_PARA3));
            this.stepTwo.setTitle(CMS.getValue(CmsKey.UDD_SUCCESS_PARA2));
            TextViewBindingAdapter.setText(this.message, CMS.getValue(CmsKey.UDD_SUCCESS_TITLE));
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
            // 0x1 is the only bit that executeBindings checks, so setting it is what makes the
            // text reload.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object Variable) {
        // Accepts every id and ignores the value, always returning true.
        return true;
    }
}
