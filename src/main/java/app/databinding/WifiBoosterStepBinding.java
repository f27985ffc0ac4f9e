/*
 * Abstract binding for a setup guide step with a title, an action button and five objects of other
 * binding types. Its bindable guide step and click listener are set through abstract setters. Of
 * the five objects, only stepDivider and stepFooter are nullable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.guide.modems.wifi_booster.WifiBoosterGuideStep;

public abstract class WifiBoosterStepBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleText;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final ToggleBinding8 progressIndicator;

	@NonNull
	public final FlagBinding6 stepLabel;

	@NonNull
	public final FlagBinding5 stepImage;

	/**
	 * Nullable, so callers must check it before use.
	 */
	@Nullable
	public final HeaderContentBinding9 stepDivider;

	@NonNull
	public final ClickableToggleBinding stepProgress;

	@Nullable
	public final StepIndicatorBinding stepFooter;

	@Bindable
	protected WifiBoosterGuideStep guideStep;

	@Bindable
	protected View.OnClickListener clickListener;

	/**
	 * The argument named checkBox fills stepProgress. The two Flag-typed arguments fill stepLabel
	 * and then stepImage.
	 */
	protected WifiBoosterStepBinding(Object localFieldId, View root, int visibility, TextView textView, Button button,
			ToggleBinding8 progressIndicator, FlagBinding6 flagBinding, FlagBinding5 flagBinding2,
			HeaderContentBinding9 headerContentBinding, ClickableToggleBinding checkBox,
			StepIndicatorBinding stepIndicatorBinding) {
		super(localFieldId, root, visibility);
		titleText = textView;
		actionButton = button;
		this.progressIndicator = progressIndicator;
		stepLabel = flagBinding;
		stepImage = flagBinding2;
		stepDivider = headerContentBinding;
		stepProgress = checkBox;
		stepFooter = stepIndicatorBinding;
	}

	public abstract void setClickListener(
			@Nullable View.OnClickListener listener);

	/**
	 * The guide step parameter is annotated to accept null.
	 */
	public abstract void setGuideStep(
			@Nullable WifiBoosterGuideStep guideStep);
}
