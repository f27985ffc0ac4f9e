/*
 * Binds a label string and an icon Drawable to a toggle banner, and also fills fixed text that it
 * reads from CMS. There are three dirty bits: 1 for the label (id 612), 2 for the icon (id 611)
 * and 4 for a full invalidation. The icon tint, the two CMS texts and the header title are set
 * only on bit 4. The end drawable is set on bit 2 or 4, and the header visibility and value text
 * on bit 1 or 4. The header is shown only when the label is non-empty.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;
import au.com.velnelor.express.views.layouts.ToggleStateView;
import app.binding.ImageViewBindings;

public class PsmsBannerBinding extends ToggleItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    /**
     * Bit 1 marks a label change, bit 2 an icon change and bit 4 a full invalidation. The
     * constructor's invalidateAll sets exactly 4.
     */
    private long dirtyFlags = -1L;

    static {
        // These two view ids fill slots 6 and 7, which the constructor passes to the superclass as
        // its LinearLayout and ToggleStateView. The other slots come from binding tags.
        viewsWithIds.put(2131364174, 6);
        viewsWithIds.put(2131364176, 7);
    }

    public PsmsBannerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includedLayouts, viewsWithIds));
    }

    private PsmsBannerBinding(@Nullable DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        super(component, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (HeaderContentAppearanceView) bindings[3], (LinearLayout) bindings[6], (TextView) bindings[4], (ToggleStateView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.iconView = (ImageView) bindings[5];
        this.iconView.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.header.setTag((Object) null);
        this.valueText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(611);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(612);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String label = this.label;
        boolean hasLabel = false;
        Drawable icon= this.icon;
        // Mask 5 is the label bit or the full-invalidation bit. TextUtils.isEmpty treats both null
        // and "" as empty, so either value hides the header.
        if ((5 & dirtyFlags) != 0) {
            hasLabel = !TextUtils.isEmpty(label);
        }

        if ((dirtyFlags & 4) != 0) {
            ImageViewBindings.applyTint(this.iconView, ViewDataBinding.getColorFromResource(this.iconView, 2131100576), 0);
            // Service.isPostpaid is checked only when this block runs. The choice between the
            // postpaid and prepaid body is made again only after another invalidateAll.
            TextViewBindingAdapter.setText( this.titleText, CMS.getValue(Service.isPostpaid() ? CmsKey.STRATEGIC_PSMS_BODY_POSTPAID : CmsKey.STRATEGIC_PSMS_BODY_PREPAID));
            TextViewBindingAdapter.setText( this.subtitleText, CMS.getValue(CmsKey.STRATEGIC_PSMS_TITLE));
            this.header.setTitle( CMS.getValue(CmsKey.STRATEGIC_PSMS_LIMIT_TITLE));
        }

        // Mask 6 means an icon change or a full invalidation. Setting only the label leaves the
        // current end drawable in place.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.subtitleText,  icon);
        }

        if ((5 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.header, hasLabel);
            TextViewBindingAdapter.setText( this.valueText, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 612 routes to setLabel and id 611 to setIcon. Any other id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (612 == variableId) {
            setLabel((String) variable);
        } else {
            if (611 != variableId) {
                return false;
            }
            setIcon((Drawable) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
