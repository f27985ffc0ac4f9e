/*
 * Abstract binding for a layout with one check icon, carrying bindable checked and enabled flags.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableIconBinding extends ViewDataBinding {

	@NonNull
	public final ImageView checkIcon;

	@Bindable
	protected boolean checked;

	protected CheckableIconBinding(Object localFieldId, View root, int visibility, ImageView imageView) {
		super(localFieldId, root, visibility);
		checkIcon = imageView;
	}

	public abstract void setChecked(
			boolean activated);

    @Bindable
    protected boolean enabled;

    /**
     * Only assigns the field, with no property notification and no rebind request, so nothing in
     * this call refreshes the view.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
