/*
 * Abstract binding exposing one action button, with a bindable view model adapter and a title
 * string.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.core.DataValueAdapter;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {

	@NonNull
	public final Button actionButton;

	/**
	 * No setter for title is declared in this class; only viewModel has one.
	 */
	@Bindable
	protected String title;

	@Bindable
	protected DataValueAdapter viewModel;

	protected ProfileHeaderBinding2(Object localFieldId, View root, int visibility, Button button) {
		super(localFieldId, root, visibility);
		actionButton = button;
	}

	public abstract void setViewModel(
			@Nullable DataValueAdapter action);
}
