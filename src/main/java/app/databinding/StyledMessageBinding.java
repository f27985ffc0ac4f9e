/*
 * Abstract binding for a message layout with two buttons, a message text and a divider view. Its
 * bindable title, subtitle and link click listener are set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public abstract class StyledMessageBinding extends ViewDataBinding {

	@NonNull
	public final Button primaryButton;

	@NonNull
	public final Button secondaryButton;

	@NonNull
	public final TextView messageText;

	/**
	 * Typed as a plain View.
	 */
	@NonNull
	public final View divider;

	@Bindable
	protected String titleText;

	@Bindable
	protected String subtitleText;

	@Bindable
	protected TextAttributeAdapter.OnLinkClickListener style;

	protected StyledMessageBinding(Object localFieldId, View root, int visibility, Button button, Button button2,
			TextView textView, View view) {
		super(localFieldId, root, visibility);
		primaryButton = button;
		secondaryButton = button2;
		messageText = textView;
		divider = view;
	}

	/**
	 * mSubtitle and mTitle are plain protected strings, not marked bindable, and sit alongside the
	 * bindable titleText and subtitleText.
	 */
	protected String mSubtitle;

	protected String mTitle;

	public abstract void setTitle(
			@Nullable String label);

	public abstract void setSubtitle(
			@Nullable String subtitle);

	/**
	 * The listener parameter has no null annotation.
	 */
	public abstract void setStyle(
			TextAttributeAdapter.OnLinkClickListener textStyle);
}
