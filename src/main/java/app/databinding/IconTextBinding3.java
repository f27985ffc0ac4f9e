/*
 * Abstract binding with no view fields, carrying a bindable drawable icon, text, and enabled and
 * checked flags.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding3 extends ViewDataBinding {

	@Bindable
	protected Drawable icon;

	@Bindable
	protected CharSequence text;

	@Bindable
	protected boolean enabled;

	protected IconTextBinding3(Object localFieldId, View root, int visibility) {
		super(localFieldId, root, visibility);
	}

	public abstract void setIcon(
			@Nullable Drawable icon);

	public abstract void setText(
			@Nullable CharSequence color);

	public abstract void setEnabled(
			boolean enabled);

    @Bindable
    protected boolean checked;

    /**
     * Only assigns the field, with no property notification and no rebind request, so nothing in
     * this call refreshes the views.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
