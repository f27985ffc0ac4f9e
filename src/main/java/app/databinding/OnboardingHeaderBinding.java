/*
 * Binds an onboarding header whose only data comes from CMS lookups: on a full invalidation it
 * enables the scrolling root and fills the title and subtitle of the included label layout. That
 * included LabelTextBinding is a child binding, so invalidation, pending-binding checks, the
 * lifecycle owner and execution are all passed on to it. The header takes no layout variables, and
 * its single dirty bit 0x1 is set only by invalidateAll.
 */
package app.databinding;

import app.databinding.BindingAdapters.ViewVisibilityUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewBindingAdapters;

public class OnboardingHeaderBinding extends HeaderAppearanceBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(5);
        // Declares the view_onboarding_header_label include inside the LinearLayout at slot 1,
        // stored as its own binding at slot 2 of the five slots.
        sIncludes.setIncludes(1,
                new String[]{"view_onboarding_header_label"},
                new int[]{2},
                new int[]{R.layout.view_onboarding_header_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSetupProfile, 3);
        sViewsWithIds.put(R.id.bigDataAuthorisationHeader, 4);
    }

    private final LabelTextBinding mboundView2;
    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private long mDirtyFlags = -1l;

    public OnboardingHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OnboardingHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (au.com.velnelor.express.views.layouts.HeaderContentAppearanceView) bindings[3]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LabelTextBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1l;
        }
        // The child binding is invalidated as well, so its views are rebuilt together with this
        // header.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included label binding counts as pending for this binding too.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every variable id is reported as set, although nothing is stored.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The CMS values are read only during a full invalidation, so any later change to them
        // reaches the views only after another invalidateAll.
        if ((dirtyFlags & 0x1l) != 0) {

            ViewVisibilityUtils.setViewEnabled(this.mboundView0, true);

            this.mboundView2.setTitle(au.com.velnelor.express.general.util.CMS.getValue(au.com.velnelor.express.general.util.CmsKey.WELCOME_UPGRADE_CONTENT));
            this.mboundView2.setSubtitle(au.com.velnelor.express.general.util.CMS.getValue(au.com.velnelor.express.general.util.CmsKey.WELCOME_UPGRADE_TITLE));
        }
        // Runs the child's pending bindings in this same pass, so the title and subtitle just set
        // on it are applied now.
        executeBindingsOn(mboundView2);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
