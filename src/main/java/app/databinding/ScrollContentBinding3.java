/*
 * Abstract binding base that holds a top and a bottom FrameLayout around a NestedScrollView, all
 * assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding3 extends ViewDataBinding {

	public final FrameLayout bottomContainer;
	public final NestedScrollView scrollView;
	public final FrameLayout topContainer;

	/**
	 * The arguments come as bottom, top, scroll, unlike the field order, so callers must pass them
	 * in this order.
	 */
	protected ScrollContentBinding3(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout bottomContainer, FrameLayout topContainer, NestedScrollView scrollView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.topContainer = topContainer;
		this.bottomContainer = bottomContainer;
		this.scrollView = scrollView;
	}
}
