/*
 * Abstract binding for a subscription plan screen with a title, a Lottie loading animation, a
 * content constraint layout and a RecyclerView. It carries six bindable values. Each has an
 * abstract setter for a subclass to implement and a getter that returns the stored field. The
 * constructor only records the four views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.subscription.plan.EntertainmentAddonAdapter;
import au.com.velnelor.express.moa.subscription.plan.PlanItemAdapter;
import au.com.velnelor.express.moa.subscription.plan.PlanTileAdapter;
import au.com.velnelor.express.moa.subscription.plan.SubscriptionPlanViewModel;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SubscriptionPlanBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleText;

	@NonNull
	public final LottieAnimationView loadingAnimation;

	@NonNull
	public final ConstraintLayout content;

	@NonNull
	public final RecyclerView recyclerView;

	@Bindable
	protected PlanItemAdapter planInfo;

	@Bindable
	protected PlanTileAdapter planPrice;

	@Bindable
	protected EntertainmentAddonAdapter plan;

	@Bindable
	protected SubscriptionPlanViewModel viewModel;

	/**
	 * A boxed Boolean, so it starts as null rather than false. Code reading getLoading must handle
	 * null before unboxing.
	 */
	@Bindable
	protected Boolean loading;

	@Bindable
	protected String title;

	/**
	 * Arguments map in order to titleText, loadingAnimation, content and recyclerView.
	 */
	protected SubscriptionPlanBinding(Object localFieldId, View root, int visibility, TextView textView,
			LottieAnimationView animat, ConstraintLayout constaint, RecyclerView recycler) {
		super(localFieldId, root, visibility);
		titleText = textView;
		loadingAnimation = animat;
		content = constaint;
		recyclerView = recycler;
	}

	public abstract void setPlan(
			@Nullable EntertainmentAddonAdapter plan);

	public abstract void setPlanInfo(
			@Nullable PlanItemAdapter info);

	public abstract void setLoading(
			@Nullable Boolean load);

	public abstract void setTitle(
			@Nullable String title);

	public abstract void setViewModel(
			@Nullable SubscriptionPlanViewModel viewModel);

	public abstract void setPlanPrice(
			@Nullable PlanTileAdapter tile);

	/**
	 * Each getter returns what was last stored, or null before anything was stored.
	 */
	@Nullable
	public EntertainmentAddonAdapter getPlan() {
		return plan;
	}

	@Nullable
	public PlanItemAdapter getPlanInfo() {
		return planInfo;
	}

	@Nullable
	public Boolean getLoading() {
		return loading;
	}

	@Nullable
	public String getTitle() {
		return title;
	}

	@Nullable
	public SubscriptionPlanViewModel getViewModel() {
		return viewModel;
	}

	@Nullable
	public PlanTileAdapter getPlanPrice() {
		return planPrice;
	}
}
