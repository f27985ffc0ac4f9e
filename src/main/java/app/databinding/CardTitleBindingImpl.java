/*
 * Binds a card layout to two flags. The expanded flag picks one of two string resources for the
 * title TextView, and the selected flag is passed to ViewBindingAdapters.setVisible for the card.
 * Each setter ORs in its own dirty bit (0x1 for expanded, 0x2 for selected) and requests a rebind,
 * while invalidateAll sets the separate bit 0x4, which stands for everything. executeBindings
 * later takes and clears those bits under the object lock and updates only the views whose mask
 * matches a recorded bit. The constructor ends with invalidateAll, so the first pass fills both
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;

public class CardTitleBindingImpl extends CardTitleBindingBase  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_INTS = null;

    // views
    @NonNull
    private final TextView title;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public CardTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 2 tagged views of the layout. Index 0 is the card and index 1 is
        // the title, which is what the casts in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_INTS));
    }
    private CardTitleBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            );
        this.card.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone makes every mask in executeBindings
                // match.
                mDirtyFlags = 0x4L;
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
        // Ids 356 and 838 are the same ids the two setters report through notifyPropertyChanged.
        // Any other id returns false so the caller knows this binding has no such variable. A null
        // value fails when it is unboxed for the boolean setter.
        if (356 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (838 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(356);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(838);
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
            // Copying and then clearing under the lock means a setter called during this pass
            // marks bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        boolean selected = this.selected;

        // 0x5 is the expanded bit plus the all bit. The 0x8 and 0x10 bits only record which branch
        // was taken, on the local copy, and nothing here reads them afterwards.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        java.lang.String titleTitleAndroidStringExpandedTitleAndroidStringCollapsedJavaLangObjectJavaLangObject = null;
        if ((dirtyFlags & 0x5L) != 0) {

                titleTitleAndroidStringExpandedTitleAndroidStringCollapsedJavaLangObjectJavaLangObject = expanded ? title.getResources().getString(2131958906) : title.getResources().getString(2131958907);
        }

        // 0x6 is the selected bit or the all bit. Example: setSelected(true) alone leaves
        // dirtyFlags at 0x2, so 0x2 & 0x5 is zero; only the card visibility updates and the title
        // keeps its text.
        if ((dirtyFlags & 0x6L) != 0) {

                ViewBindingAdapters.setVisible(this.card, selected);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                TextViewBindingAdapter.setText(this.title, titleTitleAndroidStringExpandedTitleAndroidStringCollapsedJavaLangObjectJavaLangObject);
        }
    }


}
