/*
 * Binds a two-line summary. Two strings are shown as text and also formatted into resource strings
 * used as the containers' content descriptions, and a fixed header description is set on a full
 * rebind. setPrimary marks bit 1 and setSecondary bit 2. executeBindings takes and clears the
 * flags and refreshes only the group whose mask, its bit plus the full-rebind bit 4, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.AppUtils;

public class SummaryBinding3 extends TwoTextBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sIncludes = (ViewDataBinding.IncludedLayouts) null;
		// Only slot 6, the button passed to the superclass, is found by id; the other slots come
		// from binding tags.
		sViewsWithIds.put(2131362332, 6);
	}

	private final LinearLayout container;
	private final TextView headerView;
	private long dirtyFlags = -1L;
	private final LinearLayout primaryContainer;
	private final LinearLayout secondaryContainer;

	public SummaryBinding3(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private SummaryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (Button) bindings[6], (TextView) bindings[5], (TextView) bindings[3]);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag((Object) null);
		this.firstText.setTag((Object) null);
		this.headerView = (TextView) bindings[1];
		this.headerView.setTag((Object) null);
		this.primaryContainer = (LinearLayout) bindings[4];
		this.primaryContainer.setTag((Object) null);
		this.secondText.setTag((Object) null);
		this.secondaryContainer = (LinearLayout) bindings[2];
		this.secondaryContainer.setTag((Object) null);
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
			// 4 alone is enough because both masks, 0x5 and 0x6, include it.
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setPrimary(String text) {
		// The value stored here is what executeBindings reads into its local primary: it becomes
		// firstText's text and feeds primaryContainer's content description.
		this.secondary = text;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(548);
		super.requestRebind();
	}

	@Override
	public void setSecondary(String text) {
		// This value ends up as secondText's text and as the format argument of
		// secondaryContainer's content description.
		this.primary = text;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(739);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (548 == variableId) {
			setPrimary((String) variable);
		} else {
			if (739 != variableId) {
				return false;
			}
			setSecondary((String) variable);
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
		// Stays null unless its mask is dirty, and it is only read under that same mask.
		String secondary = null;
		String primary = this.secondary;
		String formatted = this.primary;
		long primaryDirty = dirtyFlags & 0x5L;
		// Example: setPrimary("Plan") leaves flags at 1, and 1 & 5 = 1, so only the primary text
		// and description are recomputed while the secondary group is untouched.
		String primaryText = primaryDirty != 0L ? this.primaryContainer.getResources().getString(2131955906, new Object[]{primary}) : null;

		long secondaryDirty = dirtyFlags & 0x6L;
		if (secondaryDirty != 0L) {
			secondary = this.secondaryContainer.getResources().getString(2131955907, new Object[]{formatted});
		}

		// 0x4 is only set by invalidateAll(): static heading description
		if ((dirtyFlags & 0x4L) != 0L) {
			if (ViewDataBinding.getBuildSdkInt() >= 4) {
				String content = this.headerView.getResources().getString(2131951658, new Object[]{AppUtils.getStringRes(2131955908)});
				this.headerView.setContentDescription(content);
			}
		}

		if (secondaryDirty != 0L) {
			// Content descriptions are set only on build SDK 4 or later, while the text is set
			// whenever its group is dirty.
			if (ViewDataBinding.getBuildSdkInt() >= 4) {
				this.secondaryContainer.setContentDescription(secondary);
			}
			TextViewBindingAdapter.setText(this.secondText, formatted);
		}

		if (primaryDirty != 0L) {
			if (ViewDataBinding.getBuildSdkInt() >= 4) {
				this.primaryContainer.setContentDescription(primaryText);
			}
			TextViewBindingAdapter.setText(this.firstText, primary);
		}
	}
}
