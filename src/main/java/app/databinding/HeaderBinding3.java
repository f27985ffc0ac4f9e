/*
 * Binds a header layout to two variables. A label string is formatted into a resource string and
 * set as the header view's footer text. A link-click listener is passed, with a fixed resource
 * string, to the message view's text adapter. Each setter stores its value, sets its own dirty bit
 * under the instance lock and requests a rebind; executeBindings then takes and clears the bits
 * and updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.HeaderContentView;

public class HeaderBinding3 extends HeaderContentBinding7 {
	private static final ViewDataBinding.IncludedLayouts sIncludes = (ViewDataBinding.IncludedLayouts) null;
	/**
	 * Views with no binding expression are found by id: each resource id maps to its slot in the
	 * bindings array, here slots 3 to 5.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(2131362735, 3);
		sViewsWithIds.put(2131362326, 4);
		sViewsWithIds.put(2131362394, 5);
	}

	private final LinearLayout container;
	/**
	 * Starts at -1, but the constructor's invalidateAll replaces it with 4. Bit 1 is the label,
	 * bit 2 the listener and bit 4 a full rebind.
	 */
	private long dirtyFlags = -1L;

	public HeaderBinding3(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the inflated tree and returns 6 views by slot; the private constructor
		// hands most of them to the superclass by index.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private HeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[5], (HeaderContentView) bindings[1], (CheckBox) bindings[3], (TextView) bindings[2]);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag((Object) null);
		this.headerView.setTag((Object) null);
		this.messageView.setTag((Object) null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setLabel(String label) {
		this.label = label;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(100);
		super.requestRebind();
	}

	@Override
	public void setTextAdapter(TextAttributeAdapter.OnLinkClickListener textAdapter) {
		this.textAdapter = textAdapter;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(518);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (100 == variableId) {
			setLabel((String) variable);
		} else {
			if (518 != variableId) {
				return false;
			}
			setTextAdapter((TextAttributeAdapter.OnLinkClickListener) variable);
		}
		return true;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String label = null;
		String formatted = this.label;
		TextAttributeAdapter.OnLinkClickListener textAdapter = this.textAdapter;
		// Mask 0x5 covers the label bit and the full-rebind bit. After invalidateAll (flags 4), 4
		// & 5 = 4, so the footer is formatted even if setLabel was never called, using whatever
		// label is stored.
		long labelDirty = dirtyFlags & 0x5L;
		if (labelDirty != 0L) {
			label = this.headerView.getResources().getString(2131952871, new Object[]{formatted});
		}

		// Mask 0x6 selects the listener bit plus the full-rebind bit; the message text comes from
		// a fixed resource and is re-applied with the current listener.
		long textAdapterDirty = dirtyFlags & 0x6L;
		if (labelDirty != 0L) {
			this.headerView.setFooterText(label);
		}

		if (textAdapterDirty != 0L) {
			String content = this.messageView.getResources().getString(2131952904);
			TextAttributeAdapter.setTextValue(this.messageView, content, textAdapter);
		}
	}
}
