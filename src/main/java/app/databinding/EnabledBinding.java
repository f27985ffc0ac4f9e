/*
 * Abstract binding with no view references, only a bindable enabled flag whose setter a subclass
 * must implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EnabledBinding extends ViewDataBinding {

	@Bindable
	protected boolean enabled;

	protected EnabledBinding(Object localFieldId, View v, int sourceId) {
		super(localFieldId, v, sourceId);
	}

	public abstract void setEnabled(
			boolean enabled);
}
