/*
 * Binds a PlanInclusion, a selected flag and a subtitle onto a LinearLayout that holds four
 * TextViews. Each setter stores its value, sets one dirty bit, notifies by property id and
 * requests a rebind. executeBindings copies the bits and updates only the views whose inputs
 * changed. The inclusion supplies three strings, selected sets the title view's visibility, and
 * the subtitle both fills the description view and shows it only when non-empty.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.view.View;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class PlanInclusionBinding6 extends PlanInclusionBinding5 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    
    /**
     * 0x1 is the plan inclusion, 0x2 selected, 0x4 the subtitle and 0x8 a full invalidation, which
     * the constructor's invalidateAll sets in place of -1L.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView4;

    public PlanInclusionBinding6(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills five slots: slot 0 is the root, slots 1 and 2 the inner text views,
        // and slots 3 and 4 go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlanInclusionBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two TextViews passed up become inherited fields, including the title and description
        // used below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.title.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[1];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[2];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x8 replaces any pending bits; 0x8 falls in every mask executeBindings
                // tests (0x9, 0xa, 0xc), so all views are rebound.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 542, 348 and 175 match the ids the setters pass to notifyPropertyChanged; other ids
        // return false.
        if (542 == variableId) {
            setPlanInclusion((au.com.velnelor.express.moa.activation.model.PlanInclusion) variable);
        }
        else if (348 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (175 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanInclusion(@androidx.annotation.Nullable au.com.velnelor.express.moa.activation.model.PlanInclusion PlanInclusion) {
        this.mPlanInclusion = PlanInclusion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(542);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(348);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@androidx.annotation.Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs concurrently sets a new bit
        // for the next pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = null;
        java.lang.String value = null;
        // Ends up true only when the subtitle is non-empty, and sets the description view's
        // visibility.
        boolean selectedJavaLangObjectNull = false;
        au.com.velnelor.express.moa.activation.model.PlanInclusion planInclusion = mPlanInclusion;
        java.lang.String title = null;
        java.lang.String subtitle = mSubtitle;
        boolean selected = mSelected;

        // 0x9 covers the inclusion bit plus full invalidation; a null inclusion leaves all three
        // strings null, and the bound views then receive null text.
        if ((dirtyFlags & 0x9L) != 0) {



                if (planInclusion != null) {
                    // read planInclusion.value
                    value = planInclusion.getValue();
                    // read planInclusion.description
                    description = planInclusion.getDescription();
                    // read planInclusion.name
                    title = planInclusion.getName();
                }
        }
        // 0xc covers the subtitle bit plus full invalidation; for example, setSubtitle alone
        // leaves 0x4, and 0x4 & 0xc is nonzero while 0x4 & 0x9 is zero, so the inclusion texts
        // stay untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            // TextUtils.isEmpty is true for null or zero-length text, so either case hides the
            // description view.
            selectedJavaLangObjectNull = !(TextUtils.isEmpty(subtitle));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The title view shows the inclusion's description, mboundView3 its name and
            // mboundView4 its value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, value);
        }
        // 0xa means only the selected bit or a full invalidation changes the title view's
        // visibility.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapters.setVisible(this.title, selected);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapters.setVisible(this.description, selectedJavaLangObjectNull);
            // The subtitle text is applied through TextAttributeAdapter with null as the last
            // argument, in the same pass that sets the view's visibility.
            TextAttributeAdapter.setTextValue(this.description, subtitle, null);
        }
    }
}
