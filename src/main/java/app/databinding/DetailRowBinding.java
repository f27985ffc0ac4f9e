/*
 * Concrete binding for a row with a container, a title view, a label view and a hint view. Each
 * setter stores its value, sets one dirty bit under the object lock, notifies a property id and
 * requests a rebind. executeBindings later takes and clears the bits and updates only the views
 * whose bit, or the full-rebind bit 0x10, is set. setVariable routes the same ids back onto the
 * setters.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class DetailRowBinding extends LabelTextBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray sparseIds;

	static {
		includedLayouts = null;
		sparseIds = null;
	}

	// one bit per bound variable; 0x10 requests a full rebind
	private long dirtyFlags = -1L;
	private final LinearLayout container;
	private final TextView titleView;
	private final TextView labelView;
	private final TextView hintView;

	/**
	 * mapBindings is asked for four slots, filled in order as container, titleView, labelView and
	 * hintView. No included layouts or id map are used.
	 */
	public DetailRowBinding(
			@NonNull DataBindingComponent bindingComponent,
			@NonNull View view
	) {
		this(bindingComponent, view,
				ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, sparseIds));
	}

	private DetailRowBinding(
			DataBindingComponent bindingComponent,
			View root,
			Object[] bindings
	) {
		super(bindingComponent, root, 0);

		container = (LinearLayout) bindings[0];
		// Each view's tag is cleared once mapBindings has matched it.
		container.setTag(null);

		titleView = (TextView) bindings[1];
		titleView.setTag(null);

		labelView = (TextView) bindings[2];
		labelView.setTag(null);

		hintView = (TextView) bindings[3];
		hintView.setTag(null);

		setRootTag(root);
		// Sets only the full-rebind bit, so the first pass fills all four views.
		invalidateAll();
	}

	@Override
	public void setTitle(@Nullable CharSequence title) {
		// Stores into mSubtitle, which executeBindings reads as the hint, so this argument reaches
		// hintView under bit 4.
		this.mSubtitle = title;
		synchronized(this) {
			dirtyFlags |= 4;
		}
		this.notifyPropertyChanged(74);
		super.requestRebind();
	}

	@Override
	public void setSubtitle(@Nullable CharSequence subtitle) {
		// Stores into mTitle, which executeBindings writes to titleView under bit 1.
		this.mTitle = subtitle;
		synchronized(this) {
			dirtyFlags |= 1;
		}
		this.notifyPropertyChanged(280);
		super.requestRebind();
	}

	@Override
	public void setLabel(@Nullable String label) {
		this.mLabel = label;
		synchronized(this) {
			dirtyFlags |= 2;
		}
		this.notifyPropertyChanged(487);
		super.requestRebind();
	}

	public void setVisibility(int visibility) {
		// Stores the value in mCount, and bit 8 makes executeBindings pass it to
		// container.setVisibility.
		this.mCount = visibility;
		synchronized(this) {
			dirtyFlags |= 8;
		}
		this.notifyPropertyChanged(838);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long flags;
		synchronized(this) {
			// The flags are copied and zeroed inside the lock. A setter running at the same time
			// either lands before the copy or leaves its bit for the next pass.
			flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		final CharSequence subtitle = this.mTitle;
		final String label = this.mLabel;
		final CharSequence hint = this.mSubtitle;
		final int visibility = this.mCount;

		boolean labelVisible = false;
		// Each mask pairs one variable bit with 0x10. After only setLabel the flags are 0x02, so
		// the masks 0x11, 0x14 and 0x18 give zero and only the label view is rewritten. After
		// invalidateAll the flags are 0x10 and every view is rewritten.
		long flag = flags & 0x11L;
		long flag1 = flags & 0x12L;
		if (flag1 != 0) {
			// True only for a non-null, non-empty label. It is computed only when the label branch
			// below will use it.
			labelVisible = !TextUtils.isEmpty(label);
		}
		long flag2 = flags & 0x14L;
		long flag3 = flags & 0x18L;

		if (flag3 != 0) {
			container.setVisibility(visibility);
		}
		if (flag != 0) {
			TextAttributeAdapter.setTextValue(titleView, subtitle, null);
		}
		if (flag1 != 0) {
			TextViewBindingAdapter.setText(labelView, label);
			ViewBindingAdapters.setVisible(labelView, labelVisible);
		}
		if (flag2 != 0) {
			TextAttributeAdapter.setTextValue(hintView, hint, null);
		}
	}

	/**
	 * Stays true from any setter or invalidateAll until executeBindings next runs.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Replaces rather than ORs the flags, leaving only 0x10, which every mask in
			// executeBindings includes.
			dirtyFlags = 16;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so there is never a field change to react to.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		if (280 == variableId) {
			setSubtitle((CharSequence) value);
		} else if (487 == variableId) {
			setLabel((String) value);
		} else if (74 == variableId) {
			setTitle((CharSequence) value);
		} else if (838 == variableId) {
			// The value is cast to Integer and unboxed, so a null value throws
			// NullPointerException and a non-Integer value throws ClassCastException.
			setVisibility((Integer) value);
		} else {
			// Unknown ids return false so the caller knows the variable was not taken.
			return false;
		}
		return true;
	}
}
