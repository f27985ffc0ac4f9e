/*
 * Concrete binding that finds a RecyclerView and a TextView by id through mapBindings and hands
 * them to RecyclerListBinding, keeping the root LinearLayout itself. It binds no variables:
 * executeBindings only clears the dirty flag, and invalidateAll sets it back to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

public class RecyclerRowBinding extends RecyclerListBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIds;

	static {
		includedLayouts = null;
		// Maps layout ids to slots in the bindings array: footerLayout fills slot 1 and list_view
		// fills slot 2, leaving slot 0 for the root.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.footerLayout, 1);
		viewIds.put(R.id.list_view, 2);
	}

	private long dirtyFlags = -1L;
	private final LinearLayout container;

	public RecyclerRowBinding(
			@NonNull DataBindingComponent bindingComponent,
			@NonNull View view
	) {
		// Three slots cover the root plus the two mapped ids.
		this(bindingComponent, view,
				ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewIds));
	}

	private RecyclerRowBinding(
			DataBindingComponent bindingComponent,
			View root,
			Object[] bindings
	) {
		// Slot 2 is cast to RecyclerView and slot 1 to TextView, so views with those ids of any
		// other type make the casts throw ClassCastException.
		super(bindingComponent, root, 0,
				(RecyclerView) bindings[2],
				(TextView) bindings[1]
		);

		container = (LinearLayout) bindings[0];
		// Clears the root's tag once mapBindings has matched it.
		container.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// No view is updated here; zeroing the flag only ends the pending state reported by
		// hasPendingBindings.
		synchronized(this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		// Returns true for every id without storing the value.
		return true;
	}
}
