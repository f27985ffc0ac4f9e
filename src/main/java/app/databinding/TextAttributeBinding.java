/*
 * Abstract binding for a label text view with a bindable active flag and a bindable link-click
 * listener held in mAttribute; subclasses implement setActive and setAttribute.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public abstract class TextAttributeBinding extends ViewDataBinding {
	@NonNull
	public final TextView labelText;

	@Bindable
	protected boolean mActive;

	@Bindable
	protected TextAttributeAdapter.OnLinkClickListener mAttribute;

	protected TextAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount,
																 TextView labelText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.labelText = labelText;
	}

	public abstract void setActive(boolean active);

	public abstract void setAttribute(@Nullable TextAttributeAdapter.OnLinkClickListener attribute);
}
