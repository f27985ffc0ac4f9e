/*
 * Holds typed references to the views of a card layout: two image views (icon and badge), a card
 * view, a guideline and two text lines. It also carries four bindable values (a selected flag and
 * title, subtitle and detail strings) for subclasses to use. The constructor passes the root and
 * flags to ViewDataBinding and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ActivityCardView;

public abstract class ActivityCardBinding6 extends ViewDataBinding {

	@NonNull
	public final ImageView icon;

	@NonNull
	public final ActivityCardView card;

	@NonNull
	public final Guideline guideline;

	@NonNull
	public final ImageView badge;

	@NonNull
	public final TextView primaryText;

	@NonNull
	public final TextView secondaryText;

	@Bindable
	protected boolean selected;

	@Bindable
	protected String title;

	@Bindable
	protected String subtitle;

	@Bindable
	protected String detail;

	/**
	 * Arguments are positional: the first ImageView becomes icon and the second becomes badge, and
	 * the first TextView becomes primaryText and the second secondaryText. Swapping arguments
	 * swaps the views without any error.
	 */
	protected ActivityCardBinding6(Object localFieldId, View root, int visibility, ImageView imageView,
			ActivityCardView card, Guideline guideline, ImageView imageView2, TextView textView, TextView textView2) {
		super(localFieldId, root, visibility);
		icon = imageView;
		this.card = card;
		this.guideline = guideline;
		badge = imageView2;
		primaryText = textView;
		secondaryText = textView2;
	}

}
