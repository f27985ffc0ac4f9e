/*
 * Abstract binding for an options screen with three buttons, a check box and four text views,
 * carrying three separate boolean options. Subclasses implement the setters. The getters return
 * the stored fields, so a read returns the value from the last call that stored one.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OptionsBinding2 extends ViewDataBinding {

	@NonNull
	public final Button firstButton;

	@NonNull
	public final Button secondButton;

	@NonNull
	public final Button thirdButton;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final CheckBox checkBox;

	@NonNull
	public final TextView summaryText;

	@NonNull
	public final TextView hintText;

	@NonNull
	public final TextView footerText;

	/**
	 * Each option is its own boolean and nothing here makes them exclusive, so all three can be
	 * true at once.
	 */
	@Bindable
	protected boolean firstOption;

	@Bindable
	protected boolean secondOption;

	@Bindable
	protected boolean thirdOption;

	/**
	 * Each parameter is assigned to the field of the same name, so arguments must be passed in the
	 * declared order.
	 */
	protected OptionsBinding2(Object localFieldId, View root, int visibility, Button firstButton, Button secondButton,
			Button thirdButton, TextView titleText, CheckBox checkBox, TextView summaryText, TextView hintText,
			TextView footerText) {
		super(localFieldId, root, visibility);
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.titleText = titleText;
		this.checkBox = checkBox;
		this.summaryText = summaryText;
		this.hintText = hintText;
		this.footerText = footerText;
	}

	public abstract void setFirstOption(
			boolean one);

	public abstract void setSecondOption(
			boolean two);

	public abstract void setThirdOption(
			boolean three);

	/**
	 * Returns false until a value is stored.
	 */
	public boolean getFirstOption() {
		return firstOption;
	}

	public boolean getSecondOption() {
		return secondOption;
	}

	public boolean getThirdOption() {
		return thirdOption;
	}
}
