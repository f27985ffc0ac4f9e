package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageViewBindings;

import au.com.velnelor.express.moa.launchpad.LaunchPadType;

/**
 * Binding of layout launch_pad_item: the root is slot 0, the views of LaunchPadItemBinding in
 * slots 1 to 5. Each variable is kept for the screen and marks its own dirty bit; 0x2 is a full
 * rebind.
 */
public class LaunchPadTypeBinding extends LaunchPadItemBinding {

    private long mDirtyFlags = -1L;

    public LaunchPadTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private LaunchPadTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (CardView) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (814 == variableId) {
            setType((LaunchPadType) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setType(@Nullable LaunchPadType type) {
        this.mType = type;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(814);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LaunchPadType type = mType;
        int typeTitle = 0;
        int typeIcon = 0;

        // A new type or a full rebind shows the type's title under its icon; a null type shows
        // no title and keeps the icon.
        if ((dirtyFlags & 0x3L) != 0) {
            if (type != null) {
                typeTitle = type.getTitle();
                typeIcon = type.getIcon();
            }
            TextViewBindingAdapter.setText(this.subtitle, typeTitle == 0 ? null : this.subtitle.getResources().getString(typeTitle));
            ImageViewBindings.setSrcResource(this.icon, typeIcon);
        }
    }
}
