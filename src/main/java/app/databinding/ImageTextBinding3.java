/*
 * Binds a row made of a container, an icon and a title to three variables: text, icon and an
 * enabled flag. Each setter stores its value, sets a dirty bit (text 1, icon 2, enabled 4) and
 * requests a rebind. invalidateAll sets bit 8, which makes the next executeBindings update every
 * view. No fields are observed, so onFieldChange always returns false.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import au.com.velnelor.express.common.auth.account.AutoAccountAuth;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ImageTextBinding3 extends IconTextBinding3 {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;

    private final LinearLayout container;
    private final ImageView iconView;
    private final TextView titleView;

    private long dirtyFlags = -1L;

    public ImageTextBinding3(DataBindingComponent bindingComponent, View view) {
        // There are no includes and no id map, so all three views are found through their binding
        // tags in slots 0 to 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewIds));
    }

    private ImageTextBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed fields, consistent with the onFieldChange below that rejects every change.
        super(bindingComponent, view, 0);
        container = (LinearLayout) bindings[0];
        container.setTag((Object) null);
        iconView = (ImageView) bindings[1];
        iconView.setTag((Object) null);
        titleView = (TextView) bindings[2];
        titleView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setIcon(@Nullable Drawable drawable) {
        icon = drawable;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable CharSequence charSequence) {
        text = charSequence;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(437);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean showIcon;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        CharSequence text = this.text;
        Drawable icon = this.icon;
        boolean enabled = this.enabled;
        // Each mask combines a variable's bit with 8: 9 for text, 10 for icon and 12 for enabled.
        long textChanged = 9 & flags;
        long iconChanged = flags & 10;
        if ((12 & flags) != 0) {
            ViewBindingAdapters.setVisible(container, enabled);
        }
        if (iconChanged != 0) {
            ImageViewBindingAdapter.setImageDrawable(iconView, icon);
        }
        // Icon visibility depends only on AutoAccountAuth.isAutoAccount() and is checked solely on
        // a full rebind (bit 8), so a later change in that state shows only after invalidateAll.
        if ((flags & 8) != 0) {
            if (!AutoAccountAuth.isAutoAccount()) {
                showIcon = true;
            } else {
                showIcon = false;
            }
            ViewBindingAdapters.setVisible(iconView, showIcon);
        }
        if (textChanged != 0) {
            TextAttributeAdapter.setTextValue(titleView, text, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids match those each setter notifies. A null Boolean for 838 throws when unboxed, and
        // unknown ids return false.
        if (437 == variableId) {
            setText((CharSequence) variable);
        } else if (301 == variableId) {
            setIcon((Drawable) variable);
        } else if (838 != variableId) {
            return false;
        } else {
            setEnabled(((Boolean) variable).booleanValue());
        }
        return true;
    }
}
