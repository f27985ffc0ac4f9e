/*
 * Abstract binding for a payment card row with a logo, title, subtitle, amount text, an action
 * button and an optional container. A card adapter and a loading flag are bindable, and subclasses
 * implement their setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.recharge.creditcard.RechargeAdapter;

public abstract class CreditCardBinding extends ViewDataBinding {

	@NonNull
	public final ImageView logo;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final TextView amountText;

	/**
	 * Unlike the other views this one is nullable, so callers must check it for null before
	 * touching it.
	 */
	@Nullable
	public final LinearLayout container;

	@Bindable
	protected RechargeAdapter creditCard;

	@Bindable
	protected boolean loading;

	/**
	 * The three TextView arguments map in order to titleText, subtitleText and amountText, with
	 * the Button between the second and third.
	 */
	protected CreditCardBinding(Object localFieldId, View root, int visibility, ImageView imageView, TextView textView,
			TextView textView2, Button button, TextView textView3, LinearLayout linearLayout) {
		super(localFieldId, root, visibility);
		logo = imageView;
		titleText = textView;
		subtitleText = textView2;
		actionButton = button;
		amountText = textView3;
		container = linearLayout;
	}

	/**
	 * The card parameter is annotated to accept null.
	 */
	public abstract void setCreditCard(
			@Nullable RechargeAdapter card);

	public abstract void setLoading(
			boolean load);
}
