/*
 * Binds the state of a PIN entry row: a label, a hint, an error message, an error flag, a loading
 * flag and an active flag decide which texts show, whether the logo and footer appear, and the top
 * padding of the button container. Seven setters each mark their own dirty bit and request a
 * rebind. executeBindings copies the bits and gives every view a mask made of just the inputs it
 * reads plus the full-rebind bit 0x80. Error text and error flag are separate inputs: the subtitle
 * follows whether the text is empty, the footer follows the flag.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;


import au.com.velnelor.express.R;

public class PinItemBinding extends PinBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slots 7 and 8 are located by resource id; the other seven slots come from binding tags.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.pin_logo, 7);
        viewsWithIds.put(R.id.button_container, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView labelView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.LinearLayout footerLayout;
    @NonNull
    private final android.widget.TextView subtitleView;

    /**
     * Bits: 0x1 hintText, 0x2 showHint, 0x4 loading, 0x8 errorText, 0x10 label, 0x20 active, 0x40
     * hasError, 0x80 full rebind.
     */
    private long dirtyFlags = -1;
    public PinItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private PinItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (au.com.velnelor.express.views.layouts.PinLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.buttonContainer.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[5];
        this.footerLayout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        this.logo.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.titleText.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every view mask below, so this bit alone rebinds the whole row.
                dirtyFlags = 0x80L;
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
        // The boolean ids 392, 410, 265 and 337 unbox, so they need a non-null Boolean; the string
        // ids 74, 783 and 570 accept null.
        if (392 == variableId) {
            setActive((boolean) variable);
        }
        else if (74 == variableId) {
            setHintText((java.lang.String) variable);
        }
        else if (783 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (410 == variableId) {
            setLoading((boolean) variable);
        }
        else if (570 == variableId) {
            setErrorText((java.lang.String) variable);
        }
        else if (265 == variableId) {
            setHasError((boolean) variable);
        }
        else if (337 == variableId) {
            setShowHint((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        synchronized(this) {
            // Every setter here keeps this order: store the field, set its bit under the lock,
            // notify observers of the property id, then request a rebind.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(392);
        super.requestRebind();
    }
    @Override
    public void setHintText(@Nullable java.lang.String hintText) {
        this.hintText = hintText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String label) {
        this.label = label;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(783);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(410);
        super.requestRebind();
    }
    @Override
    public void setErrorText(@Nullable java.lang.String errorText) {
        this.errorText = errorText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(570);
        super.requestRebind();
    }
    @Override
    public void setHasError(boolean hasError) {
        this.hasError = hasError;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(337);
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
            // Setters that run after this copy set bits in the cleared field and cause another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String hintText = this.hintText;
        boolean showHint = this.showHint;
        boolean loading = this.loading;
        java.lang.String errorText = this.errorText;
        java.lang.String label = this.label;
        boolean active = this.active;
        boolean hasError = this.hasError;
        boolean errorTextNotEmpty = false;
        // read !android.text.TextUtils.isEmpty(hintText)
        boolean hintTextNotEmpty = (dirtyFlags & 0x81L) != 0 ? !android.text.TextUtils.isEmpty(hintText) : false;
        // read !hasError & showHint
        boolean showHintWithoutError = (dirtyFlags & 0xc2L) != 0 ? !hasError & showHint : false;
        if ((dirtyFlags & 0x84L) != 0 && (dirtyFlags & 0x200L) != 0) {
            if(loading) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
                // read !android.text.TextUtils.isEmpty(errorText)
                errorTextNotEmpty = !android.text.TextUtils.isEmpty(errorText);
        }
        // Bit 0x200 marks the active branch and 0x100 the inactive one; these local bits decide
        // whether the loading padding below is computed.
        if ((dirtyFlags & 0xa4L) != 0) {
            if(active) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        float loadingPaddingTop;
        // Only the active branch reads loading for the padding; without 0x200 the value stays 0
        // and is not used, since paddingTop then takes the inactive dimension or is not applied.
        if ((dirtyFlags & 0x200L) != 0) {
            if(loading) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
                loadingPaddingTop = ((loading) ? (buttonContainer.getResources().getDimension(2131165951)) : (buttonContainer.getResources().getDimension(2131165386)));
        }
        else {
                loadingPaddingTop = 0.0F;
        }
        long paddingDirtyFlags = dirtyFlags & 0xa4L;
        // An inactive row and an active row that is not loading both get the same dimension; only
        // an active, loading row gets the other one. Example: active true with loading true picks
        // the loading dimension, active false ignores loading.
        float paddingTop = paddingDirtyFlags != 0 ? ((!active) ? (buttonContainer.getResources().getDimension(2131165386)) : (loadingPaddingTop)) : 0.0F;
        if ((dirtyFlags & 0xc2L) != 0) {
                ViewBindingAdapters.setVisible(this.titleText, showHintWithoutError);
        }
        if ((dirtyFlags & 0x84L) != 0) {
                // The logo appears only while loading.
                ViewBindingAdapters.setVisible(this.logo, loading);
        }
        if ((dirtyFlags & 0x90L) != 0) {
                TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0x81L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, hintText);
                // The hint is written even when null or empty, and its visibility is then set from
                // hintTextNotEmpty.
                ViewBindingAdapters.setVisible(this.titleView, hintTextNotEmpty);
        }
        if ((dirtyFlags & 0x88L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleView, errorText);
                ViewBindingAdapters.setVisible(this.subtitleView, errorTextNotEmpty);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                // The footer follows hasError alone, so it can show with an empty error text,
                // while the subtitle can show an error text when hasError is false.
                ViewBindingAdapters.setVisible(this.footerLayout, hasError);
        }
        if (paddingDirtyFlags != 0) {
                // Applied only when active, loading or a full rebind is pending.
                ViewBindingAdapter.setPaddingTop(this.buttonContainer, paddingTop);
        }
    }
}
