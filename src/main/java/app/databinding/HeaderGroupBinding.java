/*
 * Abstract binding that groups three header content views with a bindable click listener and a
 * visibility flag, both set through abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.HeaderContentView;

public abstract class HeaderGroupBinding extends ViewDataBinding {

	/**
	 * All three header views are nullable, so callers must check each one for null before using
	 * it.
	 */
	@Nullable
	public final HeaderContentView headerFirst;

	@Nullable
	public final HeaderContentView headerSecond;

	@Nullable
	public final HeaderContentView headerThird;

	@Nullable
	@Bindable
	protected View.OnClickListener clickListener;

	@Bindable
	protected boolean visible;

	/**
	 * The three arguments fill headerFirst, headerSecond and headerThird in order.
	 */
	protected HeaderGroupBinding(Object localFieldId, View root, int visibility, HeaderContentView headerContentView,
			HeaderContentView headerContentView2, HeaderContentView headerContentView3) {
		super(localFieldId, root, visibility);
		headerFirst = headerContentView;
		headerSecond = headerContentView2;
		headerThird = headerContentView3;
	}

	/**
	 * Takes a boolean, not a View visibility constant.
	 */
	public abstract void setVisible(
			boolean show);

	public abstract void setClickListener(
			@Nullable View.OnClickListener listener);
}
