/*
 * Abstract binding for a layout with one image view and a bindable selected flag, which subclasses
 * set through setSelected.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageToggleBinding extends ViewDataBinding {
	@NonNull
	public final ImageView iconView;

	@Bindable
	protected boolean mSelected;

	/**
	 * _localFieldCount is handed to ViewDataBinding unchanged.
	 */
	protected ImageToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
															 ImageView iconView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconView = iconView;
	}

	public abstract void setSelected(boolean selected);
}
