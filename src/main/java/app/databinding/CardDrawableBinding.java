/*
 * Binds a drawable and a text to one label inside a card, with the drawable placed above the text
 * through the data binding text view adapter. Each setter stores its value, marks a dirty bit and
 * requests a rebind. executeBindings later reads the bits, clears them and pushes only the changed
 * values to the label. Bit 0x1 means drawable, 0x2 means text and 0x4 means a full refresh.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardDrawableBinding extends IconTextBinding4  {

    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    /**
     * Pending-change bits, always read and written under the instance lock; the constructor's
     * invalidateAll call replaces the initial value with 0x4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView label;
    public CardDrawableBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The layout supplies two tagged slots, the card at 0 and the label at 1, and no views are
        // mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private CardDrawableBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 781 routes to setDrawable and 782 to setText; any other id returns false, so the
        // caller knows it was not handled.
        if (781 == variableId) {
            setDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (782 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrawable(@Nullable android.graphics.drawable.Drawable Drawable) {
        this.drawable = Drawable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(781);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(782);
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
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared in one locked step, so a setter running during the pass
            // sets its bit again for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        android.graphics.drawable.Drawable drawableValue = this.drawable;
        java.lang.String textValue = this.text;
        // Mask 0x5 means drawable or full refresh. After setText alone the flags are 0x2, so only
        // the text is reapplied; after invalidateAll (0x4) both statements run.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.label, drawableValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, textValue);
        }
    }

}
