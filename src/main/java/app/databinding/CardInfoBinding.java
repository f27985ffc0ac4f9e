/*
 * Binds a card layout from four values: each setter stores a value, marks one dirty bit, notifies
 * the property id and requests a rebind, and executeBindings later copies only the changed values
 * into the views. Bits 1, 2, 4 and 8 belong to the setters and bit 16 to invalidateAll. Each mask
 * in executeBindings is one setter bit plus 16, so a full invalidation refreshes every view. The
 * setters and the binding pass share dirtyFlags under the object lock.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardInfoBinding extends CardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIncludes;
    private long dirtyFlags;

    static {
        includes = null;
        // The guideline has no binding expression, so mapBindings finds it by id and puts it in
        // slot 4 of the five-slot array; slots 0 to 3 hold the tagged views.
        sparseIncludes = new SparseIntArray();
        sparseIncludes.put(R.id.titleGuideline, 4);
    }

    public CardInfoBinding(@NonNull DataBindingComponent idx, @NonNull View view) {
        this(idx, view, ViewDataBinding.mapBindings(idx, view, 5, includes, sparseIncludes));
    }

    private CardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (CardView) bindings[0]);
        // Set to all bits here, but invalidateAll replaces it with 16 at the end of the
        // constructor.
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.textView.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String str) {
        // Stored in mDescriptionText, which executeBindings uses only as the card's content
        // description, not as visible text.
        this.mDescriptionText = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String str) {
        this.mSubtitleText = str;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable Drawable drawable) {
        this.mDrawable = drawable;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String description;
        String titleText;
        String subtitle;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Taking the snapshot and clearing it under the lock means a setter that runs during
            // binding keeps its bit for the next pass instead of losing it.
            this.dirtyFlags = 0;
        }
        description = this.mDescriptionText;
        titleText = this.mTitleText;
        Drawable iconDrawable = this.mDrawable;
        subtitle = this.mSubtitleText;
        long hasDescrText = flags & 17;
        long hasTitleText = flags & 18;
        long hasDrawable = flags & 20;
        // Example: after setSubtitle alone, flags is 8, so 8 & 24 is nonzero and titleView gets
        // the subtitle, while 17, 18 and 20 give zero and the other views are left as they were.
        if ((flags & 24) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if (hasDrawable != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        }
        if (hasTitleText != 0) {
            TextViewBindingAdapter.setText(this.textView, titleText);
        }
        if (hasDescrText != 0 && getBuildSdkInt() >= 4) {
            this.cardView.setContentDescription(description);
        }
    }

    @Override
    public void setDescription(@Nullable String str) {
        // Stored in mTitleText, which is shown as textView's text.
        this.mTitleText = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(783);
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Maps each property id to its setter and returns false for unknown ids; a value of the wrong
     * type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (129 == variableId) {
            setTitle((String) variable);
        } else if (783 == variableId) {
            setDescription((String) variable);
        } else if (301 == variableId) {
            setIcon((Drawable) variable);
        } else if (175 != variableId) {
            return false;
        } else {
            setSubtitle((String) variable);
        }
        return true;
    }
}
