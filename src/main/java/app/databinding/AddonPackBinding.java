/*
 * Binds an AddonPacks item to three text views in a constraint layout, using the data-binding
 * dirty-flag pattern; the radio button is passed to the base class and never bound here.
 * setAddonPacks sets bit 1 and invalidateAll sets bit 2, and each of them requests a rebind.
 * executeBindings takes and clears those bits under the object lock. When either bit was set, it
 * writes the name and an HTML-derived description into the views and sets the visibility of two of
 * them.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacks;

public class AddonPackBinding extends AddonPackBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = (new SparseIntArray());
        // This is the only view found by its id instead of by a binding tag; it goes into slot 4
        // of the bindings array, which is the radio button.
        AddonPackBinding.viewIdMap.put(2131364229, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public AddonPackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views from the layout. invalidateAll then replaces the
        // -1 set by the private constructor with bit 2, so the first executeBindings applies every
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
        this.invalidateAll();
    }

    private AddonPackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slot 0 is the root and slots 1 to 3 are the text views. The 0 means no observable fields
        // are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (RadioButton) bindings[4]);
        this.dirtyFlags = -1;

        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText.setTag(null);
        this.setRootTag(root);
    }

    @Override
    public void setAddonPacks(@Nullable AddonPacks addonPacks) {
        this.addonPacks = addonPacks;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(434);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean detailsVisible = false;
        String trimmedDescription = null;
        String addonPacksGetName = null;
        String addonPacksGetDescription = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddonPacks addonPacks = this.addonPacks;
        if ((dirtyFlags & 3) != 0) {
            if (addonPacks != null) {
                addonPacksGetName = addonPacks.getName();
                addonPacksGetDescription = addonPacks.getDescription();
            }
            // equals is called on the resource string, so a null name compares false and the
            // details stay visible.
            boolean nameMatches = AppUtils.getStringRes(2131954581).equals(addonPacksGetName);
            // Flag 0 selects the legacy HTML mode. The spans are flattened to plain text and
            // trimmed, so whitespace and line breaks left around the markup disappear. A null
            // description leaves null text.
            Spanned descriptionSpanned = addonPacksGetDescription != null ? HtmlCompat.fromHtml(addonPacksGetDescription, 0) : null;
            detailsVisible = !nameMatches;
            String descriptionText = null;
            if (descriptionSpanned != null) {
                descriptionText = descriptionSpanned.toString();
            }
            if (descriptionText != null) {
                trimmedDescription = descriptionText.trim();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // nameText receives the trimmed description and descText the raw name. nameText and
            // priceText share one visibility, which is hidden only when the name equals the
            // resource string.
            TextViewBindingAdapter.setText(this.nameText, trimmedDescription);
            ViewBindingAdapters.setVisible(this.nameText, detailsVisible);
            ViewBindingAdapters.setVisible(this.priceText, detailsVisible);
            TextViewBindingAdapter.setText(this.descText, addonPacksGetName);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (434 == variableId) {
            setAddonPacks(((AddonPacks) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
