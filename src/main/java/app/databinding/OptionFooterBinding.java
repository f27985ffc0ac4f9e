/*
 * Abstract binding for a plan option footer. It holds two buttons, a button layout, a footer
 * LinearLayout and six objects of other binding types. Bindable values are an option, enabled
 * flags, a title, a message and a click listener. Only footer is declared non-null, so callers
 * check every other view field before use. The constructor stores its arguments positionally.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ButtonLayout;

import UsageModels.PlanDetails;

public abstract class OptionFooterBinding extends ViewDataBinding {

	@Nullable
	public final Button primaryButton;

	@Nullable
	public final Button secondaryButton;

	@Nullable
	public final ButtonLayout buttonLayout;

	@Nullable
	public final TextFieldBinding firstActionView;

	@Nullable
	public final DonutCardBinding2 secondActionView;

	@Nullable
	public final InfoBoxBinding6 helpView;

	@Nullable
	public final TextPairBinding6 statusView;

	@NonNull
	public final LinearLayout footer;

	@Nullable
	public final InfoBoxBinding8 summaryView;

	@Nullable
	public final TierBarBinding detailView;

	@Bindable
	protected PlanDetails option;

	@Bindable
	protected boolean enabled;

	@Nullable
	@Bindable
	protected String title;

	@Nullable
	@Bindable
	protected String message;

	@Nullable
	@Bindable
	protected View.OnClickListener clickListener;

	/**
	 * Kept separate from enabled and has no setter declared in this class.
	 */
	@Bindable
	protected boolean buttonEnabled;

	/**
	 * Arguments map in order. The first InfoBox-typed argument goes to helpView and the second to
	 * summaryView, and the TierBar-typed one goes to detailView, so a call must keep this order
	 * for each field to get its intended object.
	 */
	protected OptionFooterBinding(Object localFieldId, View root, int visibility, Button button, Button button2,
			ButtonLayout buttonLayout, TextFieldBinding textFieldBinding, DonutCardBinding2 donutCardBinding,
			InfoBoxBinding6 infoBoxBinding, TextPairBinding6 textPairBinding, LinearLayout linearLayout,
			InfoBoxBinding8 infoBoxBinding2, TierBarBinding progressBinding) {
		super(localFieldId, root, visibility);
		primaryButton = button;
		secondaryButton = button2;
		this.buttonLayout = buttonLayout;
		firstActionView = textFieldBinding;
		secondActionView = donutCardBinding;
		helpView = infoBoxBinding;
		statusView = textPairBinding;
		footer = linearLayout;
		summaryView = infoBoxBinding2;
		detailView = progressBinding;
	}

	/**
	 * The option parameter has no null annotation, unlike the title, message and listener setters.
	 */
	public abstract void setOption(
			PlanDetails option);

	public abstract void setEnabled(
			boolean enable);

	public abstract void setTitle(
			@Nullable String title);

	public abstract void setMessage(
			@Nullable String message);

	public abstract void setClickListener(
			@Nullable View.OnClickListener listener);
}
