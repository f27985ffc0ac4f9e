/*
 * Binds a pull-to-refresh screen that has no variables. It only locates the refresh layout, the
 * nested scroll view and two frames for the parent class, and it tracks a single full-rebind bit.
 * executeBindings clears that pending state without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshBinding extends RefreshScrollBinding {
	@Nullable
	private static final IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

	static {
		// All four child views are located by id into slots 1 to 4; the root in slot 0 comes from
		// its tag.
		VIEWS_WITH_IDS.put(R.id.pullToRefreshLayout, 1);
		VIEWS_WITH_IDS.put(R.id.nested_scroll_view, 2);
		VIEWS_WITH_IDS.put(R.id.container, 3);
		VIEWS_WITH_IDS.put(R.id.content_frame, 4);
	}

	// views
	@NonNull
	private final ConstraintLayout rootLayout;

	// variables
	@Override
	public boolean setVariable(int variableId, @Nullable Object viewModel) {
		return true;
	}

	private long dirtyFlags = -1;

	public SwipeRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
	}
	private SwipeRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means nothing is observed, which is why onFieldChange always
		// returns false.
		super(bindingComponent, root, 0
			, (FrameLayout) bindings[4]
			, (FrameLayout) bindings[3]
			, (NestedScrollView) bindings[2]
			, (SwipeRefreshLayout) bindings[1]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x1 is the only bit; once executeBindings clears it, hasPendingBindings reports
				// false.
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Nothing is bound; only the pending state is cleared.
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
	}
