/*
 * Binds a usage-charge row. setUsageCharge stores the charge and sets bit 0x1, invalidateAll sets
 * 0x2, and executeBindings copies the charge's description and display amount into two text views.
 * No view is located by id: mapBindings fills the three slots (root, description, amount) from
 * layout tags alone, so VIEWS_WITH_IDS can be null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.portal.express.mobileapi.model.billing.UsageCharge;

public class UsageChargeBinding2 extends UsageChargeBinding {
	@Nullable
	private static final IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS = null;

	// views
	@NonNull
	private final RelativeLayout rootLayout;

	@NonNull
	private final TextView descriptionText;

	@NonNull
	private final TextView amountText;

	// variables
	@Override
	public boolean setVariable(int variableId, @Nullable Object viewModel) {
		boolean variableSet = true;
		// Only the usage-charge id is taken; any other id leaves variableSet false.
		if (223 == variableId) {
			setUsageCharge((UsageCharge) viewModel);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	private long dirtyFlags = -1;

	public UsageChargeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
	}
	private UsageChargeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The parent receives no views; this class keeps all three itself.
		super(bindingComponent, root, 0
			);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.descriptionText = (TextView) bindings[1];
		this.descriptionText.setTag(null);
		this.amountText = (TextView) bindings[2];
		this.amountText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 is the full-rebind bit, and it falls within the 0x3 mask that
				// executeBindings tests.
				dirtyFlags = 0x2L;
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
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		UsageCharge usageCharge = this.usageCharge;

		java.lang.String usageChargeDescription = null;
		java.lang.String usageChargeAmountDisplay = null;
		// Mask 0x3 covers both bits, so a new charge or a full rebind re-reads both texts; for
		// example, flags 0x1 & 0x3 = 1.
		if ((dirtyFlags & 0x3L) != 0) {
			// With a null charge, both strings stay null and are still passed to the two views.
			if (usageCharge != null) {
				// read usageCharge.description
				usageChargeDescription = usageCharge.getDescription();
				// read usageCharge.amountDisplay
				usageChargeAmountDisplay = usageCharge.getAmountDisplay();
			}
		}

		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.descriptionText, usageChargeDescription);
			TextViewBindingAdapter.setText(this.amountText, usageChargeAmountDisplay);
		}
	}
	// Property setters
	@Override
	public void setUsageCharge(@Nullable UsageCharge usageCharge) {
		this.usageCharge = usageCharge;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// The property id matches the one setVariable uses; requestRebind schedules
		// executeBindings.
		notifyPropertyChanged(223);
		super.requestRebind();
	}
}
