/*
 * Abstract binding exposing a root LinearLayout and a bindable plan adapter set through an
 * abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.plan.PlanDetailAdapter;

public abstract class PlanBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout root;

	@Bindable
	protected PlanDetailAdapter plan;

	/**
	 * root2 fills the root field, which is kept apart from the View handed to super.
	 */
	protected PlanBinding(Object localFieldId, View root, int visibility, LinearLayout root2) {
		super(localFieldId, root, visibility);
		this.root = root2;
	}

	public abstract void setPlan(
			@Nullable PlanDetailAdapter plan);
}
