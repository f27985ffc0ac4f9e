/*
 * Abstract binding for a stored payment card row with logo, brand and lock icons inside a
 * constraint layout. It carries a bindable card, a click listener and several display flags.
 * Subclasses implement the setters, and getShowDetails reads back the details flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.moa.bill.MaskedCreditCard;

public abstract class MaskedCardBinding extends ViewDataBinding {

	@NonNull
	public final ImageView logo;

	@NonNull
	public final ImageView brandIcon;

	@NonNull
	public final ImageView lockIcon;

	/**
	 * This field is separate from the root View passed to super and holds the ConstraintLayout
	 * argument.
	 */
	@NonNull
	public final ConstraintLayout root;

	@Bindable
	protected MaskedCreditCard card;

	/**
	 * Holds a click listener and may be null.
	 */
	@Nullable
	@Bindable
	protected DebouncedClickListener cardType;

	@Bindable
	protected boolean loading;

	@Bindable
	protected boolean editable;

	@Bindable
	protected boolean masked;

	@Bindable
	protected boolean showDetails;

	@Bindable
	protected boolean highlighted;

	/**
	 * The three ImageViews map in order to logo, brandIcon and lockIcon, and the ConstraintLayout
	 * goes to the root field.
	 */
	protected MaskedCardBinding(Object localFieldId, View root, int visibility, ImageView imageView,
			ImageView imageView2, ImageView imageView3, ConstraintLayout constaint) {
		super(localFieldId, root, visibility);
		logo = imageView;
		brandIcon = imageView2;
		lockIcon = imageView3;
		this.root = constaint;
	}

	/**
	 * Returns the last stored showDetails value, which is false until set.
	 */
	public boolean getShowDetails() {
		return showDetails;
	}

	public abstract void setCard(
			@Nullable MaskedCreditCard card);

	public abstract void setVisible(
			boolean visible);

	public abstract void setCardType(
			@Nullable DebouncedClickListener listener);

	public abstract void setLoading(
			boolean loading);

	public abstract void setExpanded(
			boolean expand);

	public abstract void setMasked(
			boolean hide);

	public abstract void setEditable(
			boolean editable);
}
