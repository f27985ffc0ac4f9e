package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a title and a drawable onto an icon and a label. Dirty bits: 0x1 title, 0x2 drawable, 0x4
 * full refresh.
 */
public class IconLabelBinding2 extends DrawableTextBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdsMap = null;

    // views
    private final android.widget.LinearLayout root;
    private final android.widget.ImageView icon;
    private final android.widget.TextView label;

    // Dirty Flag
    private long dirtyFlags = -1L;

    public IconLabelBinding2(DataBindingComponent component, View root) {
        // The 3 must equal the number of views read from the bindings array below, slots 0 to 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, viewIdsMap));
    }
    private IconLabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (android.widget.TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass binds both views even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // These ids must match the ones passed to notifyPropertyChanged in the setters. Any
            // other id returns false and stores nothing.
            if (783 == variableId) {
                setDrawableTitle((String) variable);
            }
            else if (301 == variableId) {
                setDrawable((Drawable) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrawable(Drawable Drawable) {
        this.drawable = Drawable;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }
    @Override
    public void setDrawableTitle(String DrawableTitle) {
        this.drawableTitle = DrawableTitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(783);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during this pass sets
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String drawableTitle = this.drawableTitle;
        android.graphics.drawable.Drawable drawable = this.drawable;
        java.lang.String drawableTitleLabelAndroidStringR0StringReplaced = null;

        // 0x5 means title or full refresh. After only setDrawable the flags are 0x2, and 0x2 & 0x5
        // = 0, so the label is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // The content description is a resource format string with the title as its argument.
            // The visible text stays the raw title.
            drawableTitleLabelAndroidStringR0StringReplaced = label.getResources().getString(2131951658, drawableTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.icon, drawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setContentDescription exists only from API level 4, so older builds get the text
            // alone.
            if(getBuildSdkInt() >= 4) {
                label.setContentDescription(drawableTitleLabelAndroidStringR0StringReplaced);
            }
                TextViewBindingAdapter.setText(this.label, drawableTitle);
        }
    }
}
