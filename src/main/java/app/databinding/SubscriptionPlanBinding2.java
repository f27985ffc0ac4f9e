/*
 * Binds a subscription plan tile whose views are split between the parent binding and the fields
 * declared here. Six variables feed it: the view model supplies the plan name and a subtitle
 * resource id, the loading Boolean picks between the free label and the extra info container, two
 * adapters go into two RecyclerViews, the plan info fills the details container, and the title
 * goes into the price text. Each setter stores its value, ORs in its own dirty bit and requests a
 * rebind. executeBindings then takes and clears those bits under the same lock and reapplies only
 * the view groups whose bits are set.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.R;
import au.com.velnelor.express.general.util.AppUtils;
import app.binding.ViewGroupBindings;

import com.airbnb.lottie.LottieAnimationView;


public class SubscriptionPlanBinding2 extends SubscriptionPlanBinding {

	/**
	 * INCLUDES:  Containers of all included layouts, which have IDs
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	/**
	 * Views with IDs, mapped to their binding index
	 */
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// Indices 10 to 12 are where mapBindings puts these id-only views, and the super call
		// reads them from those slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.plan_container, 10);
		sViewsWithIds.put(R.id.plan_free_label, 11);
		sViewsWithIds.put(R.id.plan_loader, 12);
	}

	/**
	 * Setter bits: plan 0b1, planPrice 0b10, viewModel 0b100, loading 0b1000, planInfo 0b10000,
	 * title 0b100000. invalidateAll uses 0b1000000. The -1 start value is replaced by
	 * invalidateAll in the constructor.
	 */
	private long mDirtyFlags = -1L;
	
	/**
	 * VIEW BINDINGS
	 */
	private final LinearLayout extraInfoContainer;
	private final LinearLayout freeLabelContainer;
	private final LinearLayout planDetailsContainer;
	private final RelativeLayout planContainer;
	private final RecyclerView featureList;
	private final TextView planDescriptionText;
	private final TextView planNameText;
	private final TextView planPriceText;
	private final TextView titleText3;
	
	/**
	 * Constructor
	 *
	 * @param bindingComponent : DataBindingComponent
	 * @param view             : View
	 */
	public SubscriptionPlanBinding2(DataBindingComponent bindingComponent, View view) {
		// The array size of 13 covers every index the private constructor reads, 0 through 12.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
	}
	
	
	/**
	 * Private Constructor
	 *
	 * @param bindingComponent : DataBindingComponent
	 * @param view             : View
	 * @param bindings         : Object[]
	 */
	private SubscriptionPlanBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Slots 10 to 12 come from sViewsWithIds; slots 5 and 0 to 9 are views the constructor
		// also clears tags on.
		super(bindingComponent, view, 0, (TextView) bindings[11], (LottieAnimationView) bindings[12], (ConstraintLayout) bindings[10], (RecyclerView) bindings[5]);
		
		this.planContainer = (RelativeLayout) bindings[0];
		this.planContainer.setTag(null);
		
		this.planNameText = (TextView) bindings[1];
		this.planNameText.setTag(null);
		
		this.planPriceText = (TextView) bindings[2];
		this.planPriceText.setTag(null);
		
		this.planDescriptionText = (TextView) bindings[3];
		this.planDescriptionText.setTag(null);
		
		this.planDetailsContainer = (LinearLayout) bindings[4];
		this.planDetailsContainer.setTag(null);
		
		this.freeLabelContainer = (LinearLayout) bindings[6];
		this.freeLabelContainer.setTag(null);
		
		this.titleText3 = (TextView) bindings[7];
		this.titleText3.setTag(null);
		
		this.featureList = (RecyclerView) bindings[8];
		this.featureList.setTag(null);
		
		this.extraInfoContainer = (LinearLayout) bindings[9];
		this.extraInfoContainer.setTag(null);
		
		this.recyclerView.setTag(null);
		
		setRootTag(view);
		invalidateAll();
	}
	
	
	/***********************************************************************************
	 * OBSERVABLE:  PLAN
	 ***********************************************************************************/
	
	@Override
	public void setPlan(au.com.velnelor.express.moa.subscription.plan.EntertainmentAddonAdapter plan) {
		this.plan = plan;
		// The flag is changed under the same lock that executeBindings uses to read and clear it,
		// so a bit set during a rebind stays pending for the next one rather than being lost. The
		// id passed on is the one setVariable maps to this setter.
		synchronized (this) { mDirtyFlags |= 0b1L; }
		notifyPropertyChanged(25);
		super.requestRebind();
	}
	
	
	/***********************************************************************************
	 * OBSERVABLE:  PLAN INFO
	 ***********************************************************************************/
	
	@Override
	public void setPlanInfo(au.com.velnelor.express.moa.subscription.plan.PlanItemAdapter planInfo) {
		this.planInfo = planInfo;
		synchronized (this) { mDirtyFlags |= 0b10000L; }
		notifyPropertyChanged(435);
		super.requestRebind();
	}
	
	
	/***********************************************************************************
	 * OBSERVABLE:  PLAN PRICE
	 ***********************************************************************************/
	
	@Override
	public void setPlanPrice(au.com.velnelor.express.moa.subscription.plan.PlanTileAdapter planPrice) {
		this.planPrice = planPrice;
		synchronized (this) { mDirtyFlags |= 0b10L; }
		notifyPropertyChanged(776);
		super.requestRebind();
	}
	
	
	/***********************************************************************************
	 * OBSERVABLE:  TITLE
	 ***********************************************************************************/
	
	@Override
	public void setTitle(java.lang.String title) {
		this.title = title;
		synchronized (this) { mDirtyFlags |= 0b100000L; }
		notifyPropertyChanged(577);
		super.requestRebind();
	}
	
	
	/***********************************************************************************
	 * OBSERVABLE:  VIEW MODEL
	 ***********************************************************************************/
	
	@Override
	public void setViewModel(au.com.velnelor.express.moa.subscription.plan.SubscriptionPlanViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) { mDirtyFlags |= 0b100L; }
		notifyPropertyChanged(581);
		super.requestRebind();
	}
	
	
	/***********************************************************************************
	 * OBSERVABLE:  LOADING
	 ***********************************************************************************/
	
	/**
	 * Sets the loading state; while it is null, neither the free label nor the extra info is shown.
	 */
	@Override
	public void setLoading(java.lang.Boolean loading) {
		this.loading = loading;
		synchronized (this) { mDirtyFlags |= 0b1000L; }
		notifyPropertyChanged(562);
		super.requestRebind();
	}
	
	
	/**
	 * Applies the pending bindings to the views.
	 */
	@Override
	protected void executeBindings() {
		/**
		 * Read and reset the dirty flags
		 */
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		
		au.com.velnelor.express.moa.subscription.plan.EntertainmentAddonAdapter plan = this.plan;
		au.com.velnelor.express.moa.subscription.plan.PlanTileAdapter planPrice = this.planPrice;
		au.com.velnelor.express.moa.subscription.plan.SubscriptionPlanViewModel viewModel = this.viewModel;
		java.lang.Boolean loading = this.loading;
		au.com.velnelor.express.moa.subscription.plan.PlanItemAdapter planInfo = this.planInfo;
		java.lang.String title = this.title;
		
		String subscriptionPlanName = null;
		// Mask 0b1000100 means a viewModel change or a full invalidation. Only then are the name
		// and subtitle resource id recomputed.
		long dirtyFlags1 = dirtyFlags & 0b1000100;
		int subscriptionSubtitleResId = 0;
		boolean subscriptionSubtitleTextVisible = false;

		if(dirtyFlags1 != 0) {

			if(viewModel != null) {
				subscriptionPlanName = viewModel.getServiceProductType();
				subscriptionSubtitleResId = viewModel.getSubtitleResId();
			}
			
			// A subtitle resource id of 0, including the case of a null view model, means no
			// subtitle. Bit 0b100000000 then stays clear and the string lookup at the next step is
			// skipped.
			subscriptionSubtitleTextVisible = subscriptionSubtitleResId != 0;
			
			if(dirtyFlags1 != 0) { dirtyFlags |= subscriptionSubtitleTextVisible ? 0b100000000L : 0b10000000L; }
		}


		long dirtyFlags2 = dirtyFlags & 0b1001000;
		
		String subscriptionSubtitleTextString = null;
		boolean subscriptionSubtitleValid = false;
		
		if(dirtyFlags2 != 0) {
			subscriptionSubtitleValid = loading != null;
			// A non-null loading sets bits 0b10000000000 and 0b1000000000000. A null loading sets
			// 0b1000000000 and 0b100000000000. The first of these bits gates the free-label value
			// below.
			if(dirtyFlags2 != 0) { dirtyFlags |= subscriptionSubtitleValid ? (0b10000000000L | 0b1000000000000L) : (0b1000000000L | 0b100000000000L); }
		}


		long dirtyFlags3 = dirtyFlags & 0b1010000;
		long dirtyFlags4 = dirtyFlags & 0b1100000;
		
		boolean subscriptionSubtitleTextVisible1 = false;
		boolean subscriptionSubtitleTextVisible2 = false;
		// Example: loading FALSE gives a visible free label and hidden extra info. TRUE gives the
		// reverse. null gives false for both, because this line is skipped and the && below
		// short-circuits.
		if((dirtyFlags & 0b10000000000) != 0) { subscriptionSubtitleTextVisible1 = !ViewDataBinding.safeUnbox(loading); }
		if((dirtyFlags & 0b100000000) != 0) { subscriptionSubtitleTextString = AppUtils.getStringRes(subscriptionSubtitleResId); }
		if((dirtyFlags & 0b1001000) != 0) {
			subscriptionSubtitleValid = subscriptionSubtitleValid && ViewDataBinding.safeUnbox(loading);
			subscriptionSubtitleTextVisible2 = subscriptionSubtitleValid;
		}
		
		
		/**
		 * Plan name and subtitle; the subtitle is empty when no subtitle resource is set.
		 */
		if((dirtyFlags & 0b1000100) != 0) {
			TextViewBindingAdapter.setText(planNameText, subscriptionPlanName);
			
			// When there is no subtitle, the text is replaced by an empty string as well as
			// hidden. A stale subtitle from an earlier view model therefore never remains in the
			// view.
			subscriptionSubtitleTextString = subscriptionSubtitleTextVisible ? subscriptionSubtitleTextString : "";
			
			TextViewBindingAdapter.setText(planDescriptionText, subscriptionSubtitleTextString);
			ViewBindingAdapters.setVisible(planDescriptionText, subscriptionSubtitleTextVisible);
		}


		if (dirtyFlags4 != 0) {
			TextViewBindingAdapter.setText(planPriceText, title);
		}


		// The trailing null is passed as the third argument of populateAdapter. The container is
		// refilled on a planInfo change or a full invalidation.
		if(dirtyFlags3 != 0) { app.binding.ViewGroupBindings.populateAdapter(planDetailsContainer, planInfo, null); }


		// Both containers are updated together from the values computed above. This runs whenever
		// loading changes or everything is invalidated.
		if((dirtyFlags & 0b1001000) != 0) {
			ViewBindingAdapters.setVisible(freeLabelContainer, subscriptionSubtitleTextVisible1);
			ViewBindingAdapters.setVisible(extraInfoContainer, subscriptionSubtitleTextVisible2);
		}


		if((dirtyFlags & 0b1000000) != 0) {
			// The content description is formatted from one string resource with a second as its
			// argument. It is set only on full invalidation and only when the build SDK int is at
			// least 4.
			if(getBuildSdkInt() >= 4) { titleText3.setContentDescription(titleText3.getResources().getString(2131951658, titleText3.getResources().getString(2131956770))); }
		}


		// The adapter is set again only when plan or a full invalidation marks it. A null plan is
		// passed straight to setAdapter.
		if((dirtyFlags & 0b1000001) != 0) { featureList.setAdapter(plan); }


		// recyclerView belongs to the parent binding; it receives the planPrice adapter under the
		// same rule as the feature list.
		if((dirtyFlags & 0b1000010) != 0) { recyclerView.setAdapter(planPrice); }
	}
	
	
	/**
	 * Validate whether a binding is unhandled.
	 *
	 * @return boolean
	 */
	@Override
	public boolean hasPendingBindings() {
		// This returns true as soon as any bit is set, including derived bits, so a set variable
		// that has not yet been applied counts as pending.
		synchronized (this) {
			if(this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Marks every binding as dirty and requests a rebind.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The dirty bits are overwritten rather than ORed with this single bit. That is enough
			// because every apply mask in executeBindings includes 0b1000000, so all view groups
			// are rewritten from the current variables.
			mDirtyFlags = 0b1000000;
		}
		requestRebind();
	}
	
	
	/**
	 * No observable fields are bound, so field changes are never handled.
	 *
	 * @param localFieldId : int
	 * @param object       : Object
	 * @param fieldId      : int
	 * @return boolean
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	
	/**
	 * Sets a binding variable by its id.
	 *
	 * @param variableId : int
	 * @param value      : Object
	 * @return boolean : whether the variable belongs to this binding
	 */
	@Override
	public boolean setVariable(int variableId, Object value) {
		// These ids are the same ones each setter passes to notifyPropertyChanged. An unknown id
		// returns false and changes nothing. A value of the wrong type fails at the cast, while a
		// null value is accepted by each cast.
		boolean validValueSet = true;
		
		if(25 == variableId) {
			setPlan((au.com.velnelor.express.moa.subscription.plan.EntertainmentAddonAdapter) value);
		} else if(776 == variableId) {
			setPlanPrice((au.com.velnelor.express.moa.subscription.plan.PlanTileAdapter) value);
		} else if(581 == variableId) {
			setViewModel((au.com.velnelor.express.moa.subscription.plan.SubscriptionPlanViewModel) value);
		} else if(562 == variableId) {
			setLoading((java.lang.Boolean) value);
		} else if(435 == variableId) {
			setPlanInfo((au.com.velnelor.express.moa.subscription.plan.PlanItemAdapter) value);
		} else if(577 == variableId) {
			setTitle((java.lang.String) value);
		}

		else {
			validValueSet = false;
		}
		
		return validValueSet;
	}
	
}
