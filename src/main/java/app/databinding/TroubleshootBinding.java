/*
 * Abstract binding with no view fields and one bindable TroubleshootType. Subclasses implement the
 * setter, and getTroubleshootType returns the protected field, which is null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.troubleshooting.TroubleshootType;

public abstract class TroubleshootBinding extends ViewDataBinding {
	@Bindable
	protected TroubleshootType mTroubleshootType;

	protected TroubleshootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setTroubleshootType(@Nullable TroubleshootType troubleshootType);

    @Nullable
    public TroubleshootType getTroubleshootType() {
        return mTroubleshootType;
    }
}
