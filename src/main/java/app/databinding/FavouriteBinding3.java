/*
 * Abstract binding for a layout with two buttons, two linear containers and a title text. It
 * carries a selected contact item, a favourite adapter and a count. The constructor only records
 * the views, and subclasses implement the three setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.fragment.ContactPickFragment;
import au.com.velnelor.express.moa.recharge.favourite.FavouriteAdapter;

public abstract class FavouriteBinding3 extends ViewDataBinding {

	@NonNull
	public final Button primaryButton;

	@NonNull
	public final Button secondaryButton;

	@NonNull
	public final LinearLayout firstContainer;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final LinearLayout secondContainer;

	/**
	 * Both object variables are nullable, so their setters are annotated to accept null.
	 */
	@Nullable
	@Bindable
	protected ContactPickFragment.ContactViewModel selectedItem;

	@Nullable
	@Bindable
	protected FavouriteAdapter favourite;

	/**
	 * A primitive int, so it is zero until set.
	 */
	@Bindable
	protected int count;

	/**
	 * The two Button arguments map to primaryButton then secondaryButton, and the two
	 * LinearLayouts to firstContainer then secondContainer. The TextView sits between the two
	 * LinearLayouts in argument order.
	 */
	protected FavouriteBinding3(Object localFieldId, View root, int visibility, Button button, Button button2,
			LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2) {
		super(localFieldId, root, visibility);
		primaryButton = button;
		secondaryButton = button2;
		firstContainer = linearLayout;
		titleText = textView;
		secondContainer = linearLayout2;
	}

	public abstract void setFavourite(
			@Nullable FavouriteAdapter favourite);

	public abstract void setSelectedItem(
			@Nullable ContactPickFragment.ContactViewModel item);

	public abstract void setCount(
			int count);
}
