/*
 * Binds three variables onto an ImageContentView and a TextView inside it: a subtitle, a second
 * subtitle and an image drawable. Each setter stores its value, sets its own dirty bit (0x1, 0x2
 * or 0x4), announces the change and requests a rebind. invalidateAll sets 0x8, and every check in
 * executeBindings includes that bit. executeBindings writes only the parts whose bits are set: the
 * subtitle becomes the content view's description, the image becomes its icon, and the second
 * subtitle sets both the text and the visibility of the TextView.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.views.layouts.ImageContentView;

public class ImageContentBinding3 extends ImageContentBinding2 {

    /**
     * The second subtitle is held in this class, while subtitle and image are fields of the base
     * class.
     */
    private String mSubtitle2;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView1;

    private long mDirtyFlags = -1L;

    public ImageContentBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the ImageContentView root and 1 is the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }
    private ImageContentBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageContentView) bindings[0]
        );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of masks 0xa, 0xc and 0x9, so one full invalidation rewrites
                // every view.
                mDirtyFlags = 0x8L;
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
        // Ids 595, 645 and 301 match the ids each setter passes to notifyPropertyChanged; unknown
        // ids return false.
        if (595 == variableId) {
            setSubtitle((String) variable);
        }
        else if (645 == variableId) {
            setSubtitle2((String) variable);
        }
        else if (301 == variableId) {
            setImage((Drawable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(595);
        super.requestRebind();
    }
    /**
     * Not an override, so besides direct calls it can only be reached through setVariable with id
     * 645.
     */
    public void setSubtitle2(@Nullable String Subtitle2) {
        this.mSubtitle2 = Subtitle2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(645);
        super.requestRebind();
    }
    @Override
    public void setImage(@Nullable Drawable Image) {
        this.image = Image;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(301);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String subtitle2 = mSubtitle2;
        Drawable image = this.image;
        boolean subtitle2Visible = false;

        // Mask 0xa is the second-subtitle bit 0x2 plus 0x8. Only null hides the view: an empty
        // string gives visible true with empty text.
        if ((dirtyFlags & 0xaL) != 0 && subtitle2 != null) {
            subtitle2Visible = true;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, subtitle2);
            ViewBindingAdapters.setVisible(this.mboundView1, subtitle2Visible);
        }
        // Mask 0xc is the image bit 0x4 plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            this.contentView.setIconDrawable(image);
        }
        // Mask 0x9 is the subtitle bit 0x1 plus 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            this.contentView.setDescription(subtitle);
        }
    }

    /**
     * Stores the value only: it sets no dirty bit and requests no rebind, and executeBindings
     * reads nothing from it.
     */
    @Override
    public void setTitle(String Title) {
        this.title = Title;
    }
}
