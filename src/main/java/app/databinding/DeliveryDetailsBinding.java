/*
 * Binds a delivery card to five variables: a DeliveryModel, a highlighted flag, a ShipmentAdapter
 * for the footer, a click listener for the icon, and a link listener used when styling the details
 * text. Setters mark bits 0x1 delivery, 0x2 highlighted, 0x4 option, 0x8 click listener and 0x10
 * style, and invalidateAll sets 0x20. executeBindings swaps the flags out under the lock, derives
 * header strings and visibilities, then applies each view group only when one of its bits is set.
 * Whether a delivery is present drives both the header text and which sections show.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.tmo.ShipmentAdapter;
import au.com.velnelor.express.moa.tmo.models.DeliveryModel;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.HeaderContentView;

public class DeliveryDetailsBinding extends DeliveryBinding {

    /**
     * No includes and no id-only views, so all ten slots are found by binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final View mboundView2;
    private final TextView mboundView4;
    private final HeaderContentView headerView;
    private final HeaderContentView contentView;
    private final LinearLayout footerLayout;

    public DeliveryDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DeliveryDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HeaderContentView) bindings[3]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[7]
            );
        // Views handed to the base class also have their binding tags cleared here.
        this.header.setTag(null);
        this.bodyLayout.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.headerView = (HeaderContentView) bindings[6];
        this.headerView.setTag(null);
        this.contentView = (HeaderContentView) bindings[8];
        this.contentView.setTag(null);
        this.footerLayout = (LinearLayout) bindings[9];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view is set even before any variable is
        // supplied.
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setDelivery(DeliveryModel Delivery) {
        this.mDelivery = Delivery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(373);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DeliveryModel delivery = mDelivery;
        boolean highlighted = mHighlighted;
        ShipmentAdapter option = mOption;
        View.OnClickListener clickListener = mClickListener;
        TextAttributeAdapter.OnLinkClickListener style = mStyle;
        boolean hidden = false;
        boolean hasDelivery;
        String headerTitle;
        String headerText;
        String originalOrderNumber;
        String deliveryDateDisplay;
        // Mask 0x23 covers delivery, highlighted or a full refresh; everything that depends on
        // delivery presence is derived here.
        if ((dirtyFlags & 0x23L) != 0L) {
            long deliveryDirty = dirtyFlags & 0x21L;
            // The tracking number and display date are read only when the delivery itself changed
            // and is non-null. A null delivery leaves both null, which clears the two text fields.
            if (deliveryDirty != 0L && delivery != null) {
                originalOrderNumber = delivery.getTrackNumber();
                deliveryDateDisplay = delivery.getDeliveryDateDisplay();
            } else {
                originalOrderNumber = null;
                deliveryDateDisplay = null;
            }
            if (delivery != null) {
                hasDelivery = true;
            } else {
                hasDelivery = false;
            }
            if (deliveryDirty != 0L) {
                long flagsWithDelivery;
                long deliveryTextFlag;
                if (hasDelivery) {
                    flagsWithDelivery = dirtyFlags | 0x80L;
                    deliveryTextFlag = 2048L;
                } else {
                    flagsWithDelivery = dirtyFlags | 0x40L;
                    deliveryTextFlag = 1024L;
                }
                dirtyFlags = flagsWithDelivery | deliveryTextFlag;
            }
            // 0x200 marks a present delivery so notHighlighted is taken from it below; 0x100 marks
            // its absence.
            if ((dirtyFlags & 0x23L) != 0L) {
                if (hasDelivery) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                // The header strings come from one of two resource pairs chosen by hasDelivery,
                // read from the header view's resources.
                headerTitle = header.getResources().getString(hasDelivery ? 2131958268 : 2131958264);
                headerText = hasDelivery ? header.getResources().getString(2131958260) : header.getResources().getString(2131958263);
            } else {
                headerText = null;
                headerTitle = null;
            }
        } else {
            hasDelivery = false;
            headerText = null;
            originalOrderNumber = null;
            headerTitle = null;
            deliveryDateDisplay = null;
        }
        long highlightedDirty = dirtyFlags & 0x22L;
        long optionDirty = dirtyFlags & 0x24L;
        long clickListenerDirty = dirtyFlags & 0x28L;
        long styleDirty = dirtyFlags & 0x30L;
        // The value is !highlighted when a present delivery was recomputed or the highlight
        // changed; otherwise it is false.
        boolean notHighlighted = (0x200L & dirtyFlags) != 0L ? !highlighted : highlightedDirty != 0L ? !highlighted : false;
        long deliveryOrHighlightedDirty = 0x23L & dirtyFlags;
        // Example: a non-null delivery with highlighted=false gives showDetails=true, while
        // highlighted=true or a null delivery gives false.
        boolean showDetails = deliveryOrHighlightedDirty != 0L && hasDelivery ? notHighlighted : hidden;
        // Highlighting hides the header and the views in slots 1 and 2; they reappear when
        // highlighted is false.
        if (highlightedDirty != 0L) {
            ViewBindingAdapters.setVisible(this.header, notHighlighted);
            ViewBindingAdapters.setVisible(this.mboundView1, notHighlighted);
            ViewBindingAdapters.setVisible(this.mboundView2, notHighlighted);
        }
        // The body section shows only when a delivery exists. The header view gets the tracking
        // number and the content view the display date.
        if ((dirtyFlags & 0x21L) != 0L) {
            this.header.setTertiaryText(headerTitle);
            this.header.setTitle(headerText);
            ViewBindingAdapters.setVisible(this.bodyLayout, hasDelivery);
            this.headerView.setTertiaryText(originalOrderNumber);
            this.contentView.setTitle(deliveryDateDisplay);
        }
        if (clickListenerDirty != 0L) {
            this.iconView.setOnClickListener(clickListener);
        }
        if (deliveryOrHighlightedDirty != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView4, showDetails);
        }
        // The details text is a fixed string resource, and the style listener is passed along so
        // TextAttributeAdapter can attach link handling to it.
        if (styleDirty != 0L) {
            TextView detailsView = this.mboundView4;
            TextAttributeAdapter.setTextValue(detailsView, detailsView.getResources().getString(2131958266), style);
        }
        // The footer rows are rebuilt from the option adapter whenever it is set or on a full
        // refresh.
        if (optionDirty != 0L) {
            ViewGroupBindings.populateAdapter(this.footerLayout, option, null);
        }
    }

    @Override
    public void setStyle(TextAttributeAdapter.OnLinkClickListener Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(517);
        super.requestRebind();
    }

    @Override
    public void setOption(ShipmentAdapter Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every group mask used by executeBindings, so this reapplies all views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id; ids not listed return false.
        if (173 == variableId) {
            setDelivery((DeliveryModel) variable);
        } else if (373 == variableId) {
            setHighlighted((Boolean) variable);
        } else if (667 == variableId) {
            setOption((ShipmentAdapter) variable);
        } else if (132 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            if (517 != variableId) {
                return false;
            }
            setStyle((TextAttributeAdapter.OnLinkClickListener) variable);
        }
        return true;
    }
}
