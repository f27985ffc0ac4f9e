/*
 * Binds an offer card to an offer item and an image URL string. The item's title, body and service
 * id fill three text views: the id passes through TextFormatter.formatPhoneNumber, and the title
 * is also formatted into a content description. The URL is formatted into a resource string shown
 * as the subtitle. Setters mark bit 1 (item) or bit 2 (URL) and request a rebind. executeBindings
 * applies only the dirty groups, and bit 4 from invalidateAll refreshes all of them plus two fixed
 * content descriptions.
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
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.views.widgets.FixedRatioImageView;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.AppOfferItem;

public class OfferItemBinding extends AppOfferBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = (ViewDataBinding.IncludedLayouts)null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slots 7 and 8 hold the image view and button, found by id and passed straight to the
		// superclass; executeBindings here never touches them.
		sViewsWithIds.put(2131362253, 7);
		sViewsWithIds.put(2131362378, 8);
	}

	private final TextView bodyView;
	private final LinearLayout container;
	private long dirtyFlags = -1L;
	private final TextView serviceView;
	private final TextView subtitleView;
	private final TextView titleView4;

	public OfferItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private OfferItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 1 to 6 come from binding tags; slots 4 and 6 go to the superclass, and the rest
		// are kept as fields of this class.
		super(bindingComponent, root, 0, (FixedRatioImageView) bindings[7], (Button) bindings[8], (TextView) bindings[4], (TextView) bindings[6]);
		this.bodyView = (TextView) bindings[3];
		this.bodyView.setTag((Object) null);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag((Object) null);
		this.descriptionView.setTag((Object) null);
		this.serviceView = (TextView) bindings[5];
		this.serviceView.setTag((Object) null);
		this.subtitleView = (TextView) bindings[2];
		this.subtitleView.setTag((Object) null);
		this.titleView.setTag((Object) null);
		this.titleView4 = (TextView) bindings[1];
		this.titleView4.setTag((Object) null);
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
			this.dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(216);
		super.requestRebind();
	}

	@Override
	public void setOfferItem(AppOfferItem offerItem) {
		this.offerItem = offerItem;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(512);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (512 == variableId) {
			setOfferItem((AppOfferItem) variable);
		} else {
			if (216 != variableId) {
				return false;
			}
			setImageUrl((String) variable);
		}
		return true;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Flags are copied and cleared under the lock, so a setter running during this pass sets a
		// fresh bit that survives for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String imageDescription = null;

		AppOfferItem offerItem = this.offerItem;
		String imageUrl = this.imageUrl;
		long offerItemDirty = dirtyFlags & 0x5L;

		String title;
		String body;
		String serviceId;
		String titleDescription;

		// A null offer item is not skipped: title, service id and body become null, the title
		// description is still formatted, and the three text views are set to null text.
		if (offerItemDirty != 0L) {
			String rawServiceId;

			if (offerItem != null) {
				title = offerItem.getTitle();
				rawServiceId = offerItem.getServiceID();
				body = offerItem.getBody();
			} else {
				title = null;
				rawServiceId = null;
				body = null;
			}

			titleDescription = this.titleView4.getResources().getString(2131951658, new Object[]{title});
			serviceId = TextFormatter.formatPhoneNumber(rawServiceId);

		} else {
			// When the item bit is clear, these stay null but are never written, because the
			// writes below are guarded by the same mask.
			title = null;
			serviceId = null;
			body = null;
			titleDescription = null;
		}

		// Example: setImageUrl alone leaves flags at 2, and 2 & 6 = 2, so only the subtitle is
		// rebuilt while the item views keep their text.
		long imageUrlDirty = dirtyFlags & 0x6L;
		if (imageUrlDirty != 0L) {
			imageDescription = this.subtitleView.getResources().getString(2131956849, new Object[]{imageUrl});
		}

		// 0x4 is only set by invalidateAll(): static heading descriptions
		if ((dirtyFlags & 0x4L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
			String str = this.titleView.getResources().getString(2131951659, new Object[]{AppUtils.getStringRes(2131956853)});
			this.titleView.setContentDescription(str);
			String descriptionText = this.descriptionView.getResources().getString(2131951659, new Object[]{AppUtils.getStringRes(2131956850)});
			this.descriptionView.setContentDescription(descriptionText);
		}

		if (offerItemDirty != 0L) {

			if (ViewDataBinding.getBuildSdkInt() >= 4) {
				this.titleView4.setContentDescription(titleDescription);
			}

			TextViewBindingAdapter.setText(this.titleView4, title);
			TextViewBindingAdapter.setText(this.bodyView, body);
			TextViewBindingAdapter.setText(this.serviceView, serviceId);
		}

		if (imageUrlDirty != 0L) {
			TextViewBindingAdapter.setText(this.subtitleView, imageDescription);
		}
	}
}
