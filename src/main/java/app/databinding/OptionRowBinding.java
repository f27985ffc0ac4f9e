/*
 * Abstract binding for an option row that holds its root view and the bindable expanded, enabled
 * and title fields; this class declares a setter only for expanded.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OptionRowBinding extends ViewDataBinding {
	@Bindable
	protected boolean mExpanded;

	@Bindable
	protected boolean mEnabled;

	@NonNull
	public final View rootView;

	@Bindable
	protected String mTitle;

	protected OptionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
														 View rootView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootView = rootView;
	}

	public abstract void setExpanded(boolean expanded);
}
