/*
 * Binds a title string, a total string and an empty flag to a layout of a container and two text
 * views. The container is hidden when the flag is true; the title goes into subtitleText and the
 * total into titleText. Setters store a value, set a bit (0x1 empty, 0x2 total, 0x4 title) and
 * request a rebind; 0x8 is full invalidation and appears in every mask.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class TextPairBinding5 extends TitleSubtitleBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIds = null;
    /**
     * Views only this layout holds, taken from slots 1 and 2 of the bindings array; slot 0 is the
     * base class's layout.
     */
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;

    public TextPairBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sparseIds));
    }
    private TextPairBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.layout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone requests a full rebind, because each mask in executeBindings includes
                // it.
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
            // Ids 175, 795 and 382 pick the setter; any other id returns false, and a null value
            // for 382 throws on unboxing in setEmpty.
            if (175 == variableId) {
                setTotal((java.lang.String) variable);
            }
            else if (795 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (382 == variableId) {
                setEmpty((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void setTotal(@Nullable java.lang.String Subtitle) {
        this.mTotal = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    @Override
    public void setEmpty(boolean Checked) {
        this.mEmpty = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(382);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(795);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean checked = false;
        java.lang.String title = null;
        java.lang.String subtitle = null;
        boolean checked1 = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Fields are read on every pass, but only views whose mask matches are touched, so
            // unchanged views keep their text.
            checked = this.mEmpty;
            subtitle = this.mTotal;
            title = this.mTitle;

            // Example: setEmpty(true) sets 0x1, 0x9 matches, checked1 becomes false and the
            // container is hidden; with the default false it is shown.
            if ((dirtyFlags & 0x9L) != 0) {
                // read !checked
                checked1 = !checked;
            }

            if ((dirtyFlags & 0x9L) != 0) {
                ViewBindingAdapters.setVisible(this.layout, checked1);
            }
            // The title string is written to subtitleText when the title bit or the invalidation
            // bit is set.
            if ((dirtyFlags & 0xcL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, title);
            }
            // The total, held in the local named subtitle, is written to titleText when its bit or
            // the invalidation bit is set.
            if ((dirtyFlags & 0xaL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subtitle);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
