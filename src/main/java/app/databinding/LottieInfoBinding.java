/*
 * Binds the title and subtitle texts of a Lottie info screen. setHeading and setDescription each
 * mark a dirty bit and request a rebind, and invalidateAll marks bit 8. executeBindings then
 * writes only the texts whose own bit, or bit 8, is set. The animation view and action button are
 * handed to the superclass but get no bound values here.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

public class LottieInfoBinding extends LottieEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIncludes;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        includes = null;
        sparseIncludes = new SparseIntArray();
        sparseIncludes.put(R.id.titleLottie, 3);
        // mapBindings finds both views by id, not by binding tag, and puts them in slots 3 and 4
        // of the five-slot array.
        sparseIncludes.put(R.id.actionButton, 4);
    }

    public LottieInfoBinding(@NonNull DataBindingComponent idx, @NonNull View view) {
        this(idx, view, ViewDataBinding.mapBindings(idx, view, 5, includes, sparseIncludes));
    }

    private LottieInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[4], (LottieAnimationView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setHeading(@Nullable String str) {
        // The heading is stored in the description field, which executeBindings writes to
        // titleText.
        this.description = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(755);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String str) {
        // The description is stored in the heading field and ends up in subtitleText.
        this.heading = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(756);
        super.requestRebind();
    }

    public void setIconDrawable(@Nullable Drawable drawable) {
        // Only stored; no dirty bit is set and no rebind is requested.
        this.icon = drawable;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.heading;
        String title = this.description;
        // Example: setDescription alone gives flags 1, so 1 & 9 updates subtitleText, while 1 & 12
        // is zero and titleText stays as it was.
        long flag = flags & 9;
        if ((flags & 12) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if (flag != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks, 9 and 12, so this refreshes both texts.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 756 maps to setDescription, 754 to setIconDrawable and 755 to setHeading; other ids
     * return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (756 == variableId) {
            setDescription((String) variable);
        } else if (754 == variableId) {
            setIconDrawable((Drawable) variable);
        } else if (755 != variableId) {
            return false;
        } else {
            setHeading((String) variable);
        }
        return true;
    }
}
