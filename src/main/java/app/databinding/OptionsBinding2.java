package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for three buttons, a checkbox and four text views, plus three boolean flags that each have
 * their own setter.
 */
public abstract class OptionsBinding2 extends ViewDataBinding {

	@NonNull
	public final Button buttonOne;

	@NonNull
	public final Button buttonTwo;

	@NonNull
	public final Button buttonThree;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final CheckBox checkbox;

	@NonNull
	public final TextView summaryText;

	@NonNull
	public final TextView hintText;

	@NonNull
	public final TextView footerText;

	/**
	 * Primitive flags start as false until a value is stored.
	 */
	@Bindable
	protected boolean optionOne;

	@Bindable
	protected boolean optionTwo;

	@Bindable
	protected boolean optionThree;

	/**
	 * Same-typed buttons and text views are matched by position only. Swapping arguments at the
	 * call site swaps the views without any error.
	 */
	protected OptionsBinding2(Object localFieldId, View root, int visibility, Button buttonOne, Button buttonTwo,
			Button buttonThree, TextView titleText, CheckBox checkBox, TextView summaryText, TextView hintText,
			TextView footerText) {
		super(localFieldId, root, visibility);
		this.buttonOne = buttonOne;
		this.buttonTwo = buttonTwo;
		this.buttonThree = buttonThree;
		this.titleText = titleText;
		checkbox = checkBox;
		this.summaryText = summaryText;
		this.hintText = hintText;
		this.footerText = footerText;
	}

	public abstract void setOptionOne(
			boolean one);

	public abstract void setOptionTwo(
			boolean two);

	public abstract void setOptionThree(
			boolean three);
}
