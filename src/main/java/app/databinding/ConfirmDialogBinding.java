/*
 * Abstract binding for a confirmation layout that exposes a confirm button and a message text
 * view, both final after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding extends ViewDataBinding {

	@NonNull
	public final Button confirmButton;

	@NonNull
	public final TextView messageText;

	/**
	 * The Button argument becomes confirmButton and the TextView becomes messageText.
	 */
	protected ConfirmDialogBinding(Object localFieldId, View root, int visibility, Button button, TextView textView) {
		super(localFieldId, root, visibility);
		confirmButton = button;
		messageText = textView;
	}
}
