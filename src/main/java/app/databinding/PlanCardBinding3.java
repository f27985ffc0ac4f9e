/*
 * Binds a plan selection card with three plan slots, each filled from a PlanDetailAdapter, plus
 * booleans and strings that toggle or label individual views. Setters store values and set bits in
 * mDirtyFlags. executeBindings reads an adapter's count only when that adapter's bit is dirty,
 * uses count > 0 to show or hide views, and passes each adapter to populateAdapter on its own
 * layout. The constructor maps 12 slots, passes five to the superclass and keeps the other seven
 * as fields.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.R;
import au.com.velnelor.express.views.layouts.ImageContentView;

public class PlanCardBinding3 extends PlanSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the plan label in slot 11, the TextView given second to the superclass. Slots 0 to
        // 10 are tagged views, which is why the array size is 12.
        sViewsWithIds.put(R.id.plan_label, 11 );
    }

    // views
    @NonNull
    private final LinearLayout layoutContainer;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageContentView imageContentView;
    @NonNull
    private final AppCompatTextView subtitleView;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final ImageView iconView;

    public PlanCardBinding3(@Nullable DataBindingComponent b,
            View v) {
        this(b,v,  mapBindings(b, v, 12, sIncludes, sViewsWithIds) );
    }

    private PlanCardBinding3(DataBindingComponent b, View v, Object[] o) {
        super(b, v, 0
            , (LinearLayout) o[10]
            , (TextView) o[11]
            , (LinearLayout) o[5]
            , (LinearLayout) o[2]
            , (LinearLayout) o[4]
        );
        // rootLayout and the three plan layouts are superclass fields filled by the super call
        // above.
        this.rootLayout.setTag(null);
        this.layoutContainer = (LinearLayout) o[0];
        this.layoutContainer.setTag(null);
        this.priceView = (TextView) o[7];
        this.priceView.setTag(null);
        this.titleView = (TextView) o[1];
        this.titleView.setTag(null);
        this.imageContentView = (ImageContentView) o[6];
        this.imageContentView.setTag(null);
        this.subtitleView = (AppCompatTextView) o[3];
        this.subtitleView.setTag(null);
        this.progressBar = (ProgressBar) o[8];
        this.progressBar.setTag(null);
        this.iconView = (ImageView) o[9];
        this.iconView.setTag(null);
        this.firstPlanLayout.setTag(null);
        this.secondPlanLayout.setTag(null);
        this.thirdPlanLayout.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x100. Every mask in executeBindings includes this bit, so a full
                // invalidation rebinds everything.
                mDirtyFlags = 0x100L;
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
        // The boolean ids unbox the variable, so a null value for them throws
        // NullPointerException.
        boolean variableSet = true;
            if (698 == variableId) {
                setPlanTwo((boolean) variable);
            }
            else if (485 == variableId) {
                setPlanName((java.lang.String) variable);
            }
            else if (180 == variableId) {
                setFirstPlan((au.com.velnelor.express.moa.plan.PlanDetailAdapter) variable);
            }
            else if (573 == variableId) {
                setSecondPlan((au.com.velnelor.express.moa.plan.PlanDetailAdapter) variable);
            }
            else if (701 == variableId) {
                setPlanSelected((boolean) variable);
            }
            else if (486 == variableId) {
                setPlanCode((java.lang.String) variable);
            }
            else if (354 == variableId) {
                setPlanOne((boolean) variable);
            }
            else if (658 == variableId) {
                setThirdPlan((au.com.velnelor.express.moa.plan.PlanDetailAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFirstPlan(@Nullable au.com.velnelor.express.moa.plan.PlanDetailAdapter FirstPlan) {
        // Each setter stores its value, sets its bit under the lock, notifies listeners for its id
        // and requests a rebind. Repeating the same value still causes a pass.
        this.firstPlan = FirstPlan;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    @Override
    public void setPlanName(@Nullable java.lang.String PlanName) {
        this.planName = PlanName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(485);
        super.requestRebind();
    }
    @Override
    public void setPlanTwo(boolean PlanTwo) {
        this.planTwo = PlanTwo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Override
    public void setPlanCode(@Nullable java.lang.String PlanCode) {
        this.planCode = PlanCode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(486);
        super.requestRebind();
    }
    @Override
    public void setPlanOne(boolean PlanOne) {
        this.planOne = PlanOne;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }
    @Override
    public void setPlanSelected(boolean PlanSelected) {
        this.planSelected = PlanSelected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(701);
        super.requestRebind();
    }
    @Override
    public void setSecondPlan(@Nullable au.com.velnelor.express.moa.plan.PlanDetailAdapter SecondPlan) {
        this.secondPlan = SecondPlan;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(573);
        super.requestRebind();
    }
    @Override
    public void setThirdPlan(@Nullable au.com.velnelor.express.moa.plan.PlanDetailAdapter ThirdPlan) {
        this.thirdPlan = ThirdPlan;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(658);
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
            // Takes and clears the flags in one locked step, so a setter that runs during the pass
            // causes a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean planOne = this.planOne;
        java.lang.String planName = this.planName;
        au.com.velnelor.express.moa.plan.PlanDetailAdapter thirdPlan = this.thirdPlan;
        au.com.velnelor.express.moa.plan.PlanDetailAdapter firstPlan = this.firstPlan;
        boolean planSelected = this.planSelected;
        java.lang.String planCode = this.planCode;
        boolean planTwo = this.planTwo;
        au.com.velnelor.express.moa.plan.PlanDetailAdapter secondPlan = this.secondPlan;
        boolean thirdPlanCount = false;
        int thirdPlanCount1 = 0;
        boolean firstPlanCount = false;
        int firstPlanCount1 = 0;
        boolean secondPlanCount = false;
        int secondPlanCount1 = 0;
        boolean thirdPlanOrPlanSelected = false;

        // The mask 0x104 is firstPlan 0x4 plus invalidateAll. A null adapter counts as 0. For
        // example, a count of 2 gives firstPlanCount true.
        if ((dirtyFlags & 0x104L) != 0) {


                if (firstPlan != null) {
                    // read firstPlan.count
                    firstPlanCount1 = firstPlan.getCount();
                }


                // read firstPlan.count > 0
                firstPlanCount = firstPlanCount1 > 0;
        }
        // The mask 0x108 is secondPlan 0x8 plus invalidateAll. The resulting count decides whether
        // titleView is shown.
        if ((dirtyFlags & 0x108L) != 0) {


                if (secondPlan != null) {
                    // read secondPlan.count
                    secondPlanCount1 = secondPlan.getCount();
                }


                // read secondPlan.count > 0
                secondPlanCount = secondPlanCount1 > 0;
        }
        // The mask 0x190 is thirdPlan 0x80, planSelected 0x10 and invalidateAll 0x100, because the
        // subtitle's visibility below depends on both thirdPlan and planSelected.
        if ((dirtyFlags & 0x190L) != 0) {


                if (thirdPlan != null) {
                    // read thirdPlan.count
                    thirdPlanCount1 = thirdPlan.getCount();
                }


                // read thirdPlan.count > 0
                thirdPlanCount = thirdPlanCount1 > 0;
            if((dirtyFlags & 0x190L) != 0) {
                if(thirdPlanCount) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // subtitleView is shown when the third plan has entries, and otherwise when planSelected
        // is true. For example, count 0 with planSelected false hides it, while count 1 shows it
        // whatever planSelected is.
        if ((dirtyFlags & 0x190L) != 0) {

                // read thirdPlan.count > 0 ? true : planSelected
                thirdPlanOrPlanSelected = thirdPlanCount ? true : planSelected;
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // The first plan fills rootLayout, and the same count check shows or hides priceView.
            app.binding.ViewGroupBindings.populateAdapter(this.rootLayout, firstPlan, null);
            ViewBindingAdapters.setVisible(this.priceView, firstPlanCount);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // These descriptions use only resources, so they are set on full invalidation and only
            // when the build SDK int is at least 4.
            if(getBuildSdkInt() >= 4) {
                // The inner string comes from AppUtils.getStringRes and is formatted into the
                // outer resource taken from the view's resources.
                this.titleView.setContentDescription(this.titleView.getResources().getString(R.string.accessibility_content_selection, au.com.velnelor.express.general.util.AppUtils.getStringRes(R.string.planCardTitle)));
                this.subtitleView.setContentDescription(this.subtitleView.getResources().getString(R.string.accessibility_content_selection, au.com.velnelor.express.general.util.AppUtils.getStringRes(R.string.planCardSubtitle)));
                this.priceView.setContentDescription(this.priceView.getResources().getString(R.string.accessibility_content_selection, au.com.velnelor.express.general.util.AppUtils.getStringRes(R.string.planCardPrice)));
            }
        }
        if ((dirtyFlags & 0x108L) != 0) {

            ViewBindingAdapters.setVisible(this.titleView, secondPlanCount);
            // The second plan fills secondPlanLayout, and its count controls titleView.
            app.binding.ViewGroupBindings.populateAdapter(this.secondPlanLayout, secondPlan, null);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            ViewBindingAdapters.setVisible(this.subtitleView, thirdPlanOrPlanSelected);
        }
        // The mask 0x120 is planCode 0x20 plus invalidateAll. The plan code becomes
        // imageContentView's content description.
        if ((dirtyFlags & 0x120L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.imageContentView.setContentDescription(planCode);
            }
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // planName is shown as the image content view's description text.
            this.imageContentView.setDescription(planName);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // planTwo controls progressBar, and planOne below controls iconView.
            ViewBindingAdapters.setVisible(this.progressBar, planTwo);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            ViewBindingAdapters.setVisible(this.iconView, planOne);
        }
        // planSelected also reruns the 0x190 block above, so changing it updates both
        // firstPlanLayout and subtitleView.
        if ((dirtyFlags & 0x110L) != 0) {

            ViewBindingAdapters.setVisible(this.firstPlanLayout, planSelected);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The third layout is repopulated only when thirdPlan changes or on full invalidation,
            // not when only planSelected changes.
            app.binding.ViewGroupBindings.populateAdapter(this.thirdPlanLayout, thirdPlan, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): planTwo
        flag 1 (0x2L): planName
        flag 2 (0x4L): firstPlan
        flag 3 (0x8L): secondPlan
        flag 4 (0x10L): planSelected
        flag 5 (0x20L): planCode
        flag 6 (0x40L): planOne
        flag 7 (0x80L): thirdPlan
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): thirdPlan.count > 0 is false
        flag 10 (0x400L): thirdPlan.count > 0 is true
    flag mapping end*/
}
