/*
 * Binds a header row made of a title view and an icon. setHeaderText and setClickHandler each
 * store a value, set a dirty bit and request a rebind. executeBindings applies only the changed
 * values. No observable fields are tracked, so only these setters and invalidateAll trigger work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;

public class HeaderContentBinding4 extends HeaderBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 is the header text, 0x2 the click handler and 0x4 a full refresh; the masks 0x5 and
     * 0x6 below combine each with the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public HeaderContentBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Three slots: the root at 0, the title view at 1 and the icon at 2; the 0 passed to super
     * means no local fields are observed.
     */
    private HeaderContentBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (HeaderContentAppearanceView) bindings[1]
        );
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.header.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setHeaderText(String HeaderText) {
        this.headerText = HeaderText;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(804);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String headerText = this.headerText;
        View.OnClickListener clickHandler = this.clickHandler;
        // The click handler goes on the icon only; null is passed through unchanged, which clears
        // any earlier listener.
        if ((dirtyFlags & 0x6) != 0) {
            this.icon.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x5) != 0) {
            this.header.setTitle(headerText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites pending bits with 0x4 so both views are set on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    /**
     * Always false, since no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts only the header-text and click-handler variable ids; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (804 == variableId) {
            setHeaderText((String) value);
        } else if (132 == variableId) {
            setClickHandler((View.OnClickListener) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
