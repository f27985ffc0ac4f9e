/*
 * Binds a row with an icon, a title and a subtitle to five variables: click listener (bit 0x1),
 * icon drawable (0x2), title (0x4), checked flag (0x8) and subtitle (0x10), with 0x20 meaning
 * refresh all. Each setter stores its value, ORs in its bit and requests a rebind, and
 * executeBindings then updates only the views tied to the bits it finds. A null icon is replaced
 * by a drawable from DrawableResolver, and a null or zero-length subtitle hides its view. The
 * checked flag drives the visibility of the whole root layout. One listener is set on both the
 * root and the subtitle view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import resources.DrawableResolver;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ImageActionBindingImpl extends AlertLayoutBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_INTS = null;

    // views
    @NonNull
    private final ImageView icon2;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ImageActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: index 0 is the root layout handed to the superclass, then come the
        // icon, the title and the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_INTS));
    }
    private ImageActionBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.root.setTag(null);
        this.icon2 = (ImageView) bindings[1];
        this.icon2.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies above all five variable bits and is part of every mask in
                // executeBindings, so this one bit refreshes everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A null passed for id 838 fails when it is unboxed into setChecked's boolean; the other
        // ids pass null through to their setters.
        if (254 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (301 == variableId) {
            setIconDrawable((Drawable) variable);
        }
        else if (74 == variableId) {
            setTitle((String) variable);
        }
        else if (838 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (783 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    public void setIconDrawable(@Nullable Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(783);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock lets setter calls made during this pass
            // count toward the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        Drawable icon = this.icon;
        String title = this.title;
        boolean checked = this.checked;
        java.lang.String subtitle = this.subtitle;
        // These locals keep their defaults when their mask misses. Each is read only under the
        // same mask that computes it, so a default never reaches a view.
        boolean iconSourceIconBoolean = false;
        int subtitleTitleTextViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x22L) != 0) {

                // True when no icon was supplied. The 0x100 and 0x200 bits only mark the branch
                // taken on the local copy.
                iconSourceIconBoolean = (icon) == (null);
            if((dirtyFlags & 0x22L) != 0) {
                if(iconSourceIconBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // TextUtils.isEmpty treats null and zero-length text alike, so either one gives
                // GONE. Example: a subtitle of "Due" gives VISIBLE.
                subtitleTitleTextViewGONEViewVISIBLE = TextUtils.isEmpty(subtitle) ? android.view.View.GONE : android.view.View.VISIBLE;
            if((dirtyFlags & 0x30L) != 0) {
                if(TextUtils.isEmpty(subtitle)) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x22L) != 0) {

                // fall back to the default icon when none is set
                if (iconSourceIconBoolean) {
                    // Only the local icon is replaced and this.icon stays null, so the default is
                    // resolved again on every pass that matches 0x22.
                    icon = DrawableResolver.getDrawable(icon2.getContext(), 2131231155);
                }
        }
        // 0x21 is the listener bit or the all bit. A null listener is passed through to both views
        // as well.
        if ((dirtyFlags & 0x21L) != 0) {

                this.root.setOnClickListener(clickListener);
                this.subtitleView.setOnClickListener(clickListener);
        }
        // 0x28 is the checked bit or the all bit. The checked value controls the visibility of the
        // entire root layout.
        if ((dirtyFlags & 0x28L) != 0) {

                ViewBindingAdapters.setVisible(this.root, checked);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // This runs after the fallback above, so icon here is either the caller's drawable
                // or the resolved default.
                ImageViewBindingAdapter.setImageDrawable(this.icon2, icon);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // subtitleView gets the subtitle text and is hidden when the subtitle is empty.
                TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleTitleTextViewGONEViewVISIBLE);
        }
        // Example: after setTitle alone dirtyFlags is 0x4. That value misses 0x22, 0x21, 0x28 and
        // 0x30, so only this block runs.
        if ((dirtyFlags & 0x24L) != 0) {

                // 0x24: titleView is styled from title, and no extra attributes are passed.
                TextAttributeAdapter.setTextValue(this.titleView, title, null);
        }
    }

}
