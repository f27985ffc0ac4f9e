/*
 * Shows a Hyperion item in a RelativeLayout: a title, a button label, two text lines and an icon.
 * setHyperion and setDrawable store their value, set a dirty bit and request a rebind.
 * executeBindings then snapshots and clears the bits and updates only the views that depend on
 * what changed. Bit 0x1 marks the Hyperion, 0x2 the drawable and 0x4 a full invalidation. The text
 * views react to 0x5 while the image reacts to 0x7, so a new drawable alone reloads the image
 * without resetting any text.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.model.Hyperion;

public class HyperionBinding2 extends HyperionBinding {

    private android.graphics.drawable.Drawable mIconDrawable;
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray views = null;
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 0x4.
     */
    private long dirtyFlags = -1;

    public HyperionBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root RelativeLayout at 0 and five child views at 1 to 5, handed to the
        // base constructor in the order it takes them.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 6, includes, views));
    }

    private HyperionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[5]
                , (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1]
        );
        // Clears the tags mapBindings matched on; the root's tag is set again by setRootTag.
        this.button.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        this.location.setTag(null);
        this.addKeepAlive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (299 == variableId) {
            setHyperion((Hyperion) variable);
        } else if (169 == variableId) {
            setDrawable((Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDrawable(Drawable Drawable) {
        this.drawable = Drawable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    public void setHyperion(Hyperion Hyperion) {
        // Stored in the inherited signal field, which executeBindings reads back as the hyperion.
        this.signal = Hyperion;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps a setter that runs mid-bind from being
        // lost, because its bit survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String hyperionPara2 = null;
        java.lang.String hyperionPara1 = null;
        java.lang.String hyperionIconUrl = null;
        java.lang.String hyperionTitle = null;
        java.lang.String standardTextStringBuild = null;
        boolean hyperionPara2NotEmpty = false;
        java.lang.String hyperionButtonTitle = null;
        android.graphics.drawable.Drawable iconDrawable = drawable;
        au.com.velnelor.express.moa.model.Hyperion hyperion = signal;

        // Mask 0x5: only a Hyperion change (0x1) or a full invalidation (0x4) recomputes the
        // strings. With a drawable change alone, 0x2 & 0x5 is 0 and the texts are left as they
        // are.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null hyperion every string stays null. A null part adds nothing to the
            // content description.
            if (hyperion != null) {
                // read hyperion.para2
                hyperionPara2 = hyperion.getPara2();
                // read hyperion.para1
                hyperionPara1 = hyperion.getPara1();
                // read hyperion.buttonTitle
                hyperionButtonTitle = hyperion.getButtonTitle();
                // read hyperion.title
                hyperionTitle = hyperion.getTitle();
            }


            // read !TextUtils.isEmpty(hyperion.para2)
            hyperionPara2NotEmpty = !android.text.TextUtils.isEmpty(hyperionPara2);
            // read hyperion.para1 + hyperion.para2
            standardTextStringBuild = (hyperionPara1 == null ? "" : hyperionPara1) + (hyperionPara2 == null ? "" : hyperionPara2);
        }
        // Mask 0x7 covers all three bits, so the icon URL is read again even when only the
        // drawable changed. This keeps the image call below supplied with the current URL.
        if ((dirtyFlags & 0x7L) != 0) {

            if (hyperion != null) {
                // read hyperion.iconUrl
                hyperionIconUrl = hyperion.getIconUrl();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, hyperionButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, hyperionPara1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, hyperionPara2);
            // The location view is shown only when para2 is non-empty; a null or "" para2 hides
            // it.
            ViewBindingAdapters.setVisible(this.location, hyperionPara2NotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addKeepAlive, hyperionTitle);
            // The content description joins para1 and para2 with no separator; for example "Mon"
            // and "Sydney" give "MonSydney", and "Mon" with a null para2 gives "Mon".
            if (getBuildSdkInt() >= 4) {
                this.time.setContentDescription(standardTextStringBuild);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Called with the current icon URL (null when there is no Hyperion), 0, and the
            // drawable last passed to setDrawable.
            images.ImageLoader.loadImage(this.image, hyperionIconUrl, 0, iconDrawable);
        }
    }
}
