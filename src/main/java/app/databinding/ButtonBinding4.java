/*
 * Abstract binding that exposes one Button. The constructor passes the root up to ViewDataBinding
 * and keeps the button as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding4 extends ViewDataBinding {

	@NonNull
	public final Button button;

	protected ButtonBinding4(Object localFieldId, View root, int visibility, Button button) {
		super(localFieldId, root, visibility);
		this.button = button;
	}
}
