/*
 * Binds a product details layout from two variables, a showDetails flag and an action text, and
 * also sets some fixed text. The flag switches between two states: when true the primary button
 * layout shows, and when false the hint text and the secondary button layout show instead.
 * setShowDetails marks bit 0x1 and setActionText marks bit 0x2. invalidateAll sets 0x4, and only
 * then does executeBindings set the content descriptions and the account label.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.layouts.ButtonLayout;

public class ProductDetailsBinding extends ButtonTextBinding7 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        // These two ids fill slots 8 and 9, which the superclass receives as its two Button
        // arguments.
        viewIndexes.put(2131362325, 8);
        viewIndexes.put(2131362328, 9);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView versionText;
    private final TextView detailText;
    private final TextView hintText;
    private final ButtonLayout primaryButtonLayout;
    private final ButtonLayout secondaryButtonLayout;
    private long dirtyFlags = -1L;

    public ProductDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots: 0 to 7 are cast directly in the private constructor, and 8 and 9
        // come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIndexes));
    }

    private ProductDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slot 6 becomes the superclass's statusLabel, whose tag is cleared next along with the
        // tags of the views kept here.
        super(bindingComponent, root, 0, (Button) bindings[8], (TextView) bindings[6], (Button) bindings[9]);
        this.statusLabel.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.versionText = (TextView) bindings[2];
        this.versionText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        this.primaryButtonLayout = (ButtonLayout) bindings[5];
        this.primaryButtonLayout.setTag(null);
        this.secondaryButtonLayout = (ButtonLayout) bindings[7];
        this.secondaryButtonLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than these two returns false and sets nothing.
        if (334 == variableId) {
            setShowDetails((Boolean) variable);
        } else if (133 == variableId) {
            setActionText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowDetails(boolean ShowDetails) {
        this.mShowDetails = ShowDetails;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }

    @Override
    public void setActionText(@Nullable String ActionText) {
        this.mActionText = ActionText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showDetails = this.mShowDetails;
        String actionText1 = this.mActionText;
        boolean notShowDetails = false;
        if ((dirtyFlags & 0x5L) != 0) {
            // The negation is needed only when the flag or the full-refresh bit is set, because
            // the visibility block below runs under the same mask.
            notShowDetails = !showDetails;
        }
        // Runs only after invalidateAll, so the content descriptions and the label from
        // Service.getAccountLabel are read once per full refresh, not on every variable change. A
        // later change to that label appears only after the next invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.statusLabel.setContentDescription(this.statusLabel.getResources().getString(2131951659,
                        AppUtils.getStringRes(2131952454)));
                this.titleText.setContentDescription(this.titleText.getResources().getString(2131951658,
                        this.titleText.getResources().getString(2131958923)));
            }
            TextViewBindingAdapter.setText(this.versionText, Service.getAccountLabel());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // After setActionText alone the flags are 0x2, so only the detail text is updated
            // here.
            TextViewBindingAdapter.setText(this.detailText, actionText1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With showDetails false the hint and the secondary layout are visible and the primary
            // layout is hidden; true flips all three.
            ViewBindingAdapters.setVisible(this.hintText, notShowDetails);
            ViewBindingAdapters.setVisible(this.primaryButtonLayout, showDetails);
            ViewBindingAdapters.setVisible(this.secondaryButtonLayout, notShowDetails);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
