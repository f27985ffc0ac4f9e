/*
 * Shows an item's status from an integer code and a text. The code is turned into quantity text by
 * AddOnHelper, the text is formatted into a description, and the whole root layout is shown only
 * when the code is positive and the text is non-empty. setStatusCode and setStatusText set dirty
 * bits 1 and 2 and request a rebind, and invalidateAll sets bit 4. executeBindings then applies
 * only the parts whose inputs changed.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper;

public class UsageLabelBinding extends ItemStatusBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final TextView description;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Four slots: the root at 0, the status text view at 1, the description at 2, and an image
        // located by id at 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_status_label_img, 3);
    }

    public UsageLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UsageLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1],
                (android.widget.ImageView) bindings[3]);
        // The root field shadows the constructor's root parameter. The field takes the
        // ConstraintLayout at index 0, while setRootTag below receives the View passed in.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.description = (TextView) bindings[2];
        this.description.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        this.requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (166 == variableId) {
            // The code arrives as an Integer and is unboxed, so a null value throws a
            // NullPointerException.
            setStatusCode((Integer) variable);
        } else if (164 == variableId) {
            setStatusText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    public void setStatusText(@Nullable java.lang.String statusText) {
        this.statusText = statusText;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String status = null;
        java.lang.String description = null;
        boolean hasStatusCodeAndText = false;
        boolean hasStatusText = false;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusCode = this.statusCode;
        java.lang.String statusText = this.statusText;
        if ((dirtyFlags & 7) != 0) {

            // Bit 16 marks a positive code, which is the only case where the text is checked for
            // emptiness. Bit 8 (code zero or negative) is set but not read afterwards.
            hasStatusCodeAndText = statusCode > 0;
            if ((dirtyFlags & 7) != 0) {
                if (hasStatusCodeAndText) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            if ((dirtyFlags & 5) != 0) {
                status = AddOnHelper.getQuantityText(statusCode);
            }
        }
        if ((dirtyFlags & 6) != 0) {

            // The text goes into the format as it is, so a null text is still formatted into a
            // description.
            description = this.description.getResources().getString(R.string.unlimited_usage_status_format, statusText);
        }

        // For example, code 3 with text "Active" gives visible true. Code 0 with any text leaves
        // hasStatusText false and hides the root. Code 3 with an empty or null text also hides it.
        boolean visible = false;
        if ((dirtyFlags & 16) != 0) {
            hasStatusText = !TextUtils.isEmpty(statusText);
        }

        if ((dirtyFlags & 7) != 0) {
            visible = hasStatusCodeAndText && hasStatusText;
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.textView, status);
        }
        if ((dirtyFlags & 7) != 0) {
            // Visibility is re-applied whenever either input changes or on a full refresh, since
            // it depends on both inputs.
            ViewBindingAdapters.setVisible(this.root, visible);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.description, description);
        }
    }
}
