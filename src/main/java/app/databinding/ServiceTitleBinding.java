/*
 * Fills a container of text views from a text string, a bold flag and a link-click style, plus a
 * header whose wording depends on the current service category. Setters mark bits 0x1 (bold), 0x2
 * (text) and 0x4 (style) and request a rebind. executeBindings takes and clears the bits under the
 * lock and refreshes only the views those bits touch. Bit 0x8, set by invalidateAll from the
 * constructor, forces every view on the first pass.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory;

public class ServiceTitleBinding extends TextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, all four slots filled by mapBindings come from tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView detailText;
    @NonNull
    private final android.widget.TextView headerText;

    /**
     * Starts fully set so the binding counts as pending until invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1L;

    public ServiceTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ServiceTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.textView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.headerText = (TextView) bindings[2];
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 232, 440 and 518 reach the three setters, and any other id returns false. The bold
        // branch unboxes the value, so a null value for 232 throws a NullPointerException.
        boolean variableSet = true;
            if (232 == variableId) {
                setBold((boolean) variable);
            }
            else if (440 == variableId) {
                setText((java.lang.String) variable);
            }
            else if (518 == variableId) {
                setStyle((au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setBold(boolean Bold) {
        this.bold = Bold;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(440);
        super.requestRebind();
    }
    /**
     * Stores the listener in textStyle, which executeBindings hands to TextAttributeAdapter
     * together with the fixed detail string.
     */
    public void setStyle(@Nullable au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener Style) {
        this.textStyle = Style;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(518);
        super.requestRebind();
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
        boolean bold = this.bold;
        java.lang.String text = this.text;
        TextAttributeAdapter.OnLinkClickListener style = this.textStyle;

        // records which service-category branch was taken
        if ((dirtyFlags & 0x8L) != 0) {
            dirtyFlags |= Service.getServiceCategory() == ServiceCategory.MOBILE_BROADBAND ? 0x20L : 0x10L;
            dirtyFlags |= Service.getServiceCategory() == ServiceCategory.MOBILE_BROADBAND
                    || Service.getServiceCategory() == ServiceCategory.HOME_WIRELESS_BROADBAND ? 0x80L : 0x40L;
        }
        // The superclass's textView is updated when the text or everything changed (mask 0xa).
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        // The service category comes from a static call, not a bindable variable, so the header
        // only changes on a full refresh. A category change made later shows only after
        // invalidateAll. Both broadband categories get one string and every other category gets
        // the other.
        if ((dirtyFlags & 0x8L) != 0) {
            boolean broadband = Service.getServiceCategory() == ServiceCategory.MOBILE_BROADBAND
                    || Service.getServiceCategory() == ServiceCategory.HOME_WIRELESS_BROADBAND;
            TextViewBindingAdapter.setText(this.headerText, broadband ? this.headerText.getResources().getString(2131958537) : this.headerText.getResources().getString(2131958538));
        }
        // Mask 0x9: detailText is shown only while bold is true.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapters.setVisible(this.detailText, bold);
        }
        // Mask 0xc: the detail string never changes; it is re-applied only when a new style
        // listener arrives or on a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            TextAttributeAdapter.setTextValue(this.detailText, this.detailText.getResources().getString(2131958696), style);
        }
    }
}
