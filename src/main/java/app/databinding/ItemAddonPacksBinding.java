/*
 * Concrete binding for one add-on pack row in a ConstraintLayout. setAddonPacks stores the
 * AddonPacks and sets bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings
 * reads the pack's price, description, name and category once and derives every view value from
 * them. A non-null description is converted from HTML to trimmed plain text for priceView and
 * makes nameView visible; a null description puts the name into priceView instead. A category
 * equal to the PACK zone value shows detailView and footerView and picks one of two bottom padding
 * dimensions for priceView.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import au.com.velnelor.express.moa.entertainment.intltalktext.IntlTalkTextSelectorViewModel;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacks;

public class ItemAddonPacksBinding extends AddonPacksBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the checkbox is found by id, into slot 6; slots 0 to 5 come from tagged views.
        sViewsWithIds.put(2131362505, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemAddonPacksBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAddonPacksBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must keep this slot order, checkbox 6 and then text views 1, 3, 4, 2 and 5,
        // matching the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The checkbox from slot 6 is not among the views whose tags are cleared here.
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.detailView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x2, so the first pass writes every
                // view once.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false. A non-AddonPacks object for this id fails at the cast.
        if (434 == variableId) {
            setAddonPacks((au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddonPacks(@Nullable au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacks Addon) {
        this.mAddonPacks = Addon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(434);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddonPacks addonPacksAddOn = this.mAddonPacks;
        // Defaults apply when the pack is null: every string stays null and both booleans false,
        // so the views get null texts and false visibility.
        float priceViewPaddingBottom = 0f;
        java.lang.String addonPacksPriceWithGST = null;
        java.lang.String addonPacksDescription = null;
        java.lang.String addonPacksName = null;
        java.lang.String addonPacksCategory = null;
        boolean addonPacksPackage = false;
        boolean addonPacksDescriptionNotNull = false;
        java.lang.String spannedToStringAddOnDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Read on every pass. If the PACK value is null, the category test below stays false.
            java.lang.String stringPackage = IntlTalkTextSelectorViewModel.ZONE.PACK.getValue();
            if(addonPacksAddOn != null) {
                // read addonPacks.priceWithGST
                addonPacksPriceWithGST = addonPacksAddOn.getPriceWithGST();
                // read addonPacks.description
                addonPacksDescription = addonPacksAddOn.getDescription();
                // read addonPacks.name
                addonPacksName = addonPacksAddOn.getName();
                // read addonPacks.category
                addonPacksCategory = addonPacksAddOn.getCategory();
            }
            // read addonPacks.description != null
            addonPacksDescriptionNotNull = addonPacksDescription != null;
            // This repeats the outer test, so it holds here. It records the description branch in
            // the local flags, and the HTML conversion below runs only when 0x20 was set.
            if((dirtyFlags & 0x3L) != 0) {
                if(addonPacksDescriptionNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read PACK.equals(addonPacks.category)
            if (stringPackage != null) {
                // equals tolerates a null category by returning false, so a pack with no category
                // is not treated as a package.
                addonPacksPackage = stringPackage.equals(addonPacksCategory);
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= (addonPacksPackage) ? 0x8L : 0x4L;
            }
            // getDimension returns a pixel value for the current display; the category test picks
            // which of the two dimension resources applies.
            priceViewPaddingBottom = priceView.getResources().getDimension(addonPacksPackage ? 2131166143 : 2131165383);
        }

        // Reached only when the description is non-null, so fromHtml never receives null from this
        // path.
        if ((dirtyFlags & 0x20L) != 0) {
            // read Html.fromHtml(addonPacks.description).toString().trim()
            Spanned addonDescription = HtmlCompat.fromHtml(addonPacksDescription, 0);
            java.lang.String spannedToString = null;
            // Each step is null-checked; if either yields null, the display text stays null.
            if (addonDescription != null) {
                spannedToString = addonDescription.toString();
            }
            if (spannedToString != null) {
                spannedToStringAddOnDescription = spannedToString.trim();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // without a description the name is shown instead
            if (!addonPacksDescriptionNotNull) {
                spannedToStringAddOnDescription = addonPacksName;
            }
        }
        else {
            // When neither bit is set, no view is written below, so this value is never shown.
            spannedToStringAddOnDescription = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                    // All seven writes share one mask, so any pack change refreshes every view
                    // even if only one field differs.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, addonPacksName);
                    // nameView always shows the name, but its visibility follows the description.
                    // "<p>Calls</p>" gives true and null gives false.
                    ViewBindingAdapters.setVisible(this.nameView, addonPacksDescriptionNotNull);
                    androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.priceView, priceViewPaddingBottom);
                    // priceView shows the plain description, or the name when the description is
                    // null.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, spannedToStringAddOnDescription);
                    // detailView and footerView use the same category result, so they are shown or
                    // hidden together.
                    ViewBindingAdapters.setVisible(this.detailView, addonPacksPackage);
                    // statusView gets priceWithGST exactly as the pack returns it.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, addonPacksPriceWithGST);
                    ViewBindingAdapters.setVisible(this.footerView, addonPacksPackage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
