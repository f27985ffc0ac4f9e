/*
 * Abstract binding that exposes one ImageView with a bindable selected flag. Subclasses implement
 * setSelected, and the constructor stores the image view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SelectableIconBinding extends ViewDataBinding {

	@NonNull
	public final ImageView icon;

	@Bindable
	protected boolean selected;

	protected SelectableIconBinding(Object localFieldId, View root, int visibility, ImageView imageView) {
		super(localFieldId, root, visibility);
		icon = imageView;
	}

	public abstract void setSelected(
			boolean start);
}
