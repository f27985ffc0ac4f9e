/*
 * Abstract binding for a roaming row; it exposes the row view and one bindable RoamingRow that
 * subclasses assign through setRoamingRow.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.roaming.RoamingRow;

public abstract class RoamingRowBinding extends ViewDataBinding {
	@Bindable
	protected RoamingRow mRoamingRow;

	@NonNull
	public final View rowView;

	protected RoamingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
															View rowView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rowView = rowView;
	}

	public abstract void setRoamingRow(@Nullable RoamingRow roamingRow);
}
