/*
 * Abstract binding of an alert row. It extends RowBinding by passing its LinearLayout root up,
 * declares setters for the listener, icon, title, checked state and subtitle, and gives closeable
 * the only concrete setter.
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
import resources.DrawableResolver;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** The alert row's binding, the row binding (RowBinding) that including layouts take it as. */
public abstract class AlertLayoutBinding extends RowBinding {
    /**
     * The LinearLayout root goes straight into RowBinding's constructor; this class stores nothing
     * of its own.
     */
    protected AlertLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root) {
        super(_bindingComponent, _root, _localFieldCount, root);
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    public abstract void setIconDrawable(@Nullable Drawable Icon);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setChecked(boolean Checked);

    public abstract void setSubtitle(@Nullable String Subtitle);

    /**
     * Starts false until setCloseable stores a value.
     */
    @Bindable
    protected boolean closeable;

    /**
     * Only writes the field; this method neither notifies observers nor requests a rebind.
     */
    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }
}
