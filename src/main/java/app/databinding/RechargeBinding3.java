/*
 * Binds a prepaid-recharge option row from seven variables (two strings, four booleans and a
 * PrepaidRecharge) plus two included child bindings. Each setter stores a field, sets one dirty
 * bit from 4 to 256 under the lock and requests a rebind; invalidateAll sets 0x200 and invalidates
 * both children. executeBindings copies and clears the flags, derives values only for dirty masks,
 * and ORs extra branch bits into its local copy to record which side of a condition was taken. It
 * then writes the affected views and finishes by running the children's bindings in the same pass.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class RechargeBinding3 extends PrepaidRechargeBinding6 {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Declares included layouts inside slots 0 and 10, whose child bindings land in slots 13
		// and 12, so mapBindings returns binding objects in those slots instead of plain views.
		sIncludes = new ViewDataBinding.IncludedLayouts(16);
		sIncludes.setIncludes(0, new String[]{"section_retry"}, new int[]{13}, new int[]{R.layout.section_retry});
		sIncludes.setIncludes(10, new String[]{"fragment_menu"}, new int[]{12}, new int[]{R.layout.fragment_menu});
		sViewsWithIds.put(2131362734, 14);
		sViewsWithIds.put(2131362375, 15);
	}

	private final View divider;
	private final LinearLayout discountContainer;
	private final TextView discountKeyView;
	private final LinearLayout messageContainer;
	private final FrameLayout amountContainer;
	/**
	 * Bits 1 and 2 mark changes reported through onFieldChange, 4 to 256 one per setter, and 0x200
	 * a full rebind. Higher bits exist only in the local copy inside executeBindings.
	 */
	private long dirtyFlags = -1L;
	private final RelativeLayout rootLayout;
	public RechargeBinding3(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}

	private RechargeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 is the count of observed local field ids; onFieldChange casts id 0 to the
		// ItemListBinding type and id 1 to the BadgeBinding type.
		super(bindingComponent, root, 2, (Button) bindings[15], (LinearLayout) bindings[10], (FrameLayout) bindings[1], (LinearLayout) bindings[14], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[8], (ItemListBinding) bindings[12], (BadgeBinding) bindings[13], (View) bindings[9]);
		this.feeView.setTag((Object) null);
		this.optionsRow.setTag((Object) null);
		this.divider = (View) bindings[11];
		this.divider.setTag((Object) null);
		this.dividerView.setTag((Object) null);
		this.progressFrame.setTag((Object) null);
		this.labelView.setTag((Object) null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag((Object) null);
		this.amountContainer = (FrameLayout) bindings[2];
		this.amountContainer.setTag((Object) null);
		this.amountView.setTag((Object) null);
		this.discountContainer = (LinearLayout) bindings[3];
		this.discountContainer.setTag((Object) null);
		this.discountKeyView = (TextView) bindings[4];
		this.discountKeyView.setTag((Object) null);
		this.messageContainer = (LinearLayout) bindings[6];
		this.messageContainer.setTag((Object) null);
		// Hooks each child to this binding as its container; their pending work is also checked in
		// hasPendingBindings and run at the end of executeBindings.
		setContainedBinding(this.cardEntry);
		setContainedBinding(this.bannerView);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Only field id 0, the whole-object change, marks bit 1; any other field id returns false, so
	 * no rebind is requested.
	 */
	private boolean onSectionRetryChanged(ItemListBinding sectionRetry, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}

	private boolean onFragmentMenuChanged(BadgeBinding fragmentMenu, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (!this.cardEntry.hasPendingBindings()) {
			if (!this.bannerView.hasPendingBindings()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets only 0x200, but every variable mask tested in executeBindings includes it
			// (0x204, 0x290, 0x300 and so on), so one pass recomputes every view.
			this.dirtyFlags = 0x200L;
		}
		this.cardEntry.invalidateAll();
		this.bannerView.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onSectionRetryChanged((ItemListBinding) object, fieldId);
			case 1:
				return onFragmentMenuChanged((BadgeBinding) object, fieldId);
		}
		return false;
	}

	@Override
	public void setAmount(String amount) {
		this.label = amount;
		synchronized (this) {
			this.dirtyFlags |= 32L;
		}
		notifyPropertyChanged(149);
		super.requestRebind();
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.loading = enabled;
		synchronized (this) {
			this.dirtyFlags |= 64L;
		}
		notifyPropertyChanged(690);
		super.requestRebind();
	}

	@Override
	public void setLabel(String label) {
		this.amount = label;
		synchronized (this) {
			this.dirtyFlags |= 8L;
		}
		notifyPropertyChanged(163);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// Keeps both children on the same lifecycle owner as this binding.
		super.setLifecycleOwner(lifecycleOwner);
		this.cardEntry.setLifecycleOwner(lifecycleOwner);
		this.bannerView.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void setLoading(boolean loading) {
		this.enabled = loading;
		synchronized (this) {
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(451);
		super.requestRebind();
	}

	@Override
	public void setRecharge(PrepaidRecharge rechargeOption) {
		this.recharge = rechargeOption;
		synchronized (this) {
			this.dirtyFlags |= 256L;
		}
		notifyPropertyChanged(439);
		super.requestRebind();
	}

	@Override
	public void setSelected(boolean selected) {
		this.visible = selected;
		synchronized (this) {
			this.dirtyFlags |= 128L;
		}
		notifyPropertyChanged(296);
		super.requestRebind();
	}

	@Override
	public void setVisible(boolean visible) {
		this.selected = visible;
		synchronized (this) {
			this.dirtyFlags |= 16L;
		}
		notifyPropertyChanged(613);
		super.requestRebind();
	}

	/**
	 * The boolean ids are unboxed through a Boolean cast, so a null value for them throws
	 * NullPointerException; unknown ids return false.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (451 == variableId) {
			setLoading((Boolean) variable);
		} else if (163 == variableId) {
			setLabel((String) variable);
		} else if (613 == variableId) {
			setVisible((Boolean) variable);
		} else if (149 == variableId) {
			setAmount((String) variable);
		} else if (690 == variableId) {
			setEnabled((Boolean) variable);
		} else if (296 == variableId) {
			setSelected((Boolean) variable);
		} else {
			if (439 != variableId) {
				return false;
			}
			setRecharge((PrepaidRecharge) variable);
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
		boolean enabled = this.enabled;
		String amount = this.amount;
		boolean selected = this.selected;
		String label = this.label;
		boolean loading = this.loading;
		boolean visible = this.visible;
		PrepaidRecharge recharge = this.recharge;

		int amountVisibility = 0;
		int discountVisibility = 0;
		// Mask 0x204: with enabled true, the discount container is INVISIBLE (4) and the amount
		// container VISIBLE (0). With enabled false, the discount container is VISIBLE and the
		// amount container GONE (8). Both are applied near the end.
		if ((dirtyFlags & 0x204L) != 0L) {
			if (enabled) {
				dirtyFlags |= 0x80000L;
				dirtyFlags |= 0x200000L;
			} else {
				dirtyFlags |= 0x40000L;
				dirtyFlags |= 0x100000L;
			}
			discountVisibility = enabled ? 4 : 0;
			amountVisibility = enabled ? 0 : 8;
		}

		int optionsVisibility = 0;
		int progressFrameVisibility = 0;
		int dividerViewVisibility = 0;
		boolean notSelected = false;
		if ((dirtyFlags & 0x290L) != 0L) {
			if (selected) {
				dirtyFlags |= 0x2000L;
			} else {
				dirtyFlags |= 0x1000L;
			}

			if ((dirtyFlags & 0x210L) != 0L) {
				if (selected) {
					dirtyFlags |= 0x20000L;
					dirtyFlags |= 0x2000000L;
				} else {
					dirtyFlags |= 0x10000L;
					dirtyFlags |= 0x1000000L;
				}
			}

			if ((dirtyFlags & 0x210L) != 0L) {
				optionsVisibility = selected ? 0 : R.id.spacer;
				notSelected = !selected;
				dividerViewVisibility = selected ? 2131362573 : 2131362575;
				if (notSelected) {
					dirtyFlags |= 0x8000000L;
				} else {
					dirtyFlags |= 0x4000000L;
				}
				progressFrameVisibility = notSelected ? 0 : R.id.spacer;
			}
		}

		// hasLabel is true for any non-null label, even an empty string, and false whenever its
		// mask is clean; it is only written under that same mask.
		boolean hasLabel = (dirtyFlags & 0x220L) != 0L ? label != null : false;
		boolean notLoading = (dirtyFlags & 0x240L) != 0L ? !loading : false;

		boolean notVisible = false;
		// Two of the branch bits are read later: 0x400 (visible false) to recompute notSelected,
		// and 0x800000 (notVisible) to choose how showOptions is derived.
		if ((dirtyFlags & 0x2d0L) != 0L) {
			if ((dirtyFlags & 0x290L) != 0L) {
				if (visible) {
					dirtyFlags |= 0x800L;
				} else {
					dirtyFlags |= 0x400L;
				}
			}

			if ((dirtyFlags & 0x2c0L) != 0L) {
				notVisible = !visible;
				if (notVisible) {
					dirtyFlags |= 0x800000L;
				} else {
					dirtyFlags |= 0x400000L;
				}
			}
		}

		String discountedAmount = null;
		String discountKey = null;
		boolean noDiscount = false;
		boolean hasDiscount = false;
		// A null recharge leaves both values null; TextUtils.isEmpty treats null and an empty
		// string alike, so either counts as no discount.
		if ((dirtyFlags & 0x300L) != 0L) {
			if (recharge != null) {
				discountedAmount = recharge.getDiscountedAmount();
				discountKey = recharge.getKey();
			}

			noDiscount = TextUtils.isEmpty(discountedAmount);
			if (noDiscount) {
				dirtyFlags |= 0x20000000L;
			} else {
				dirtyFlags |= 0x10000000L;
			}

			hasDiscount = !noDiscount;
		}

		boolean optionsActivated = (dirtyFlags & 0x290L) != 0L ? (selected ? true : visible) : false;

		// When 0x290 is dirty but 0x210 is not, notSelected was not set above. This fills it in
		// for visible false, which is the only case where belowOptions reads it.
		if ((dirtyFlags & 0x400L) != 0L) {
			notSelected = !selected;
			if ((dirtyFlags & 0x210L) != 0L) {
				if (notSelected) {
					dirtyFlags |= 0x8000000L;
				} else {
					dirtyFlags |= 0x4000000L;
				}
			}
		}

		// The 0x800000 branch covers a pass where only bit 0x80 changed and notLoading was never
		// computed; otherwise notLoading already holds !loading for a dirty 0x240.
		boolean showOptions = (dirtyFlags & 0x800000L) != 0L ? !loading : notLoading;

		String discountedText = null;
		// Set only when the discounted amount is non-empty, for example "5.00", which is formatted
		// into a resource string for the amount view.
		if ((dirtyFlags & 0x10000000L) != 0L) {
			Resources resources = this.amountView.getResources();
			Object[] objParms = new Object[1];
			objParms[0] = discountedAmount;
			discountedText = resources.getString(2131952694, objParms);
		}

		int dividerVisibility = 0;
		if ((dirtyFlags & 0x290L) != 0L) {
			// True when visible or not selected; with visible true, the possibly stale notSelected
			// is never read.
			boolean belowOptions = visible ? true : notSelected;
			if (belowOptions) {
				dirtyFlags |= 0x8000L;
			} else {
				dirtyFlags |= 0x4000L;
			}
			dividerVisibility = !belowOptions ? 2131362575 : 2131362573;
		}

		long visibleLoadingDirty = dirtyFlags & 0x2c0L;
		// && binds before ?:, so the progress frame and its divider show only when this pass
		// computed notVisible and showOptions is true, that is, not loading.
		boolean showProgressFrame = visibleLoadingDirty != 0L && notVisible ? showOptions : false;

		// Example: key "A" with discounted amount "5.00" shows the formatted amount plus "A" in
		// the key view with the strike-through set at full rebind. An empty discounted amount
		// shows "A" as the amount and hides the key view.
		long rechargeDirty = dirtyFlags & 0x300L;
		// without a discounted amount the key is shown as the amount
		String amountText = rechargeDirty != 0L ? (noDiscount ? discountKey : discountedText) : null;

		if ((dirtyFlags & 0x210L) != 0L) {
			BindingAdapters.ViewVisibilityUtils.setVisibility(this.optionsRow, optionsVisibility);
			BindingAdapters.ViewVisibilityUtils.setVisibility(this.progressFrame, progressFrameVisibility);
			BindingAdapters.ViewVisibilityUtils.setActivated(this.progressFrame, notSelected);
			BindingAdapters.ViewVisibilityUtils.setVisibility(this.dividerView, dividerViewVisibility);
		}

		if ((dirtyFlags & 0x290L) != 0L) {
			BindingAdapters.ViewVisibilityUtils.setActivated(this.optionsRow, optionsActivated);
			BindingAdapters.ViewVisibilityUtils.setVisibility(this.divider, dividerVisibility);
		}

		if ((dirtyFlags & 0x240L) != 0L) {
			// Runs after the 0x210 block, so when both masks are dirty these are the last calls
			// applied to optionsRow and divider in this pass.
			ViewBindingAdapters.setVisible(this.optionsRow, showOptions);
			ViewBindingAdapters.setVisible(this.divider, showOptions);
			this.bannerView.setVisible(loading);
		}

		if (visibleLoadingDirty != 0L) {
			ViewBindingAdapters.setVisible(this.progressFrame, showProgressFrame);
			ViewBindingAdapters.setVisible(this.dividerView, showProgressFrame);
		}

		if (rechargeDirty != 0L) {
			TextViewBindingAdapter.setText(this.amountView, amountText);
			TextViewBindingAdapter.setText(this.discountKeyView, discountKey);
			ViewBindingAdapters.setVisible(this.discountKeyView, hasDiscount);
		}

		if ((dirtyFlags & 0x220L) != 0L) {
			TextViewBindingAdapter.setText(this.labelView, label);
			ViewBindingAdapters.setVisible(this.messageContainer, hasLabel);
		}

		if ((dirtyFlags & 0x208L) != 0L) {
			TextViewBindingAdapter.setText(this.feeView, amount);
		}

		if ((dirtyFlags & 0x204L) != 0L) {
			this.amountContainer.setVisibility(amountVisibility);
			this.discountContainer.setVisibility(discountVisibility);
		}

		// 0x200 is only set by invalidateAll()
		if ((dirtyFlags & 0x200L) != 0L) {
			TextAttributeAdapter.setStrikeThrough(this.discountKeyView, true);
		}

		// Runs the children's bindings last, after this binding's own views are updated.
		ViewDataBinding.executeBindingsOn(this.cardEntry);
		ViewDataBinding.executeBindingsOn(this.bannerView);
	}
}
