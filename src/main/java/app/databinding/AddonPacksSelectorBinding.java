/*
 * Binds a selector view model to a title text, a price text and an action button, and watches
 * three LiveData values the model returns (summary, selected packs, pending packs) under local
 * field ids 0, 2 and 1. Setting the model, or a change in any watched LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those flags under a
 * lock and adds branch bits to its local copy to record which texts it chose. It then writes only
 * the views whose inputs changed. The title switches between an all-countries text and a pack or
 * country summary, based on hasCountryWithoutDescription. The button is enabled while either pack
 * list is non-empty.
 */
package app.databinding;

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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.entertainment.intltalktext.IntlTalkTextSelectorViewModel;
import au.com.velnelor.express.moa.entertainment.intltalktext.PackCountryPrice;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacks;

import java.util.ArrayList;

/**
 * The superclass holds the shared view fields and the selectorModel field; this class keeps the
 * dirty-flag bookkeeping and writes the views.
 */
public class AddonPacksSelectorBinding extends IntlTalkTextBinding  {

    /**
     * Both are null because the layout has no included layouts and no views that are looked up by
     * id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final ConstraintLayout container;

    /**
     * mapBindings collects the 4 bound views of root into an array indexed by binding slot, which
     * the private constructor unpacks.
     */
    public AddonPacksSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private AddonPacksSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched local fields, matching ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange. Slot 3 is the button, 1 the title, 2 the
        // description and 0 the root container.
        super(bindingComponent, root, 3
            , (Button) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the binding tags on the bound views; the root gets its own tag through
        // setRootTag.
        this.actionButton.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every view is filled once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit, and every guard in executeBindings that writes
                // a view includes it, so this refreshes all three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since it has no included bindings to ask.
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
            // 837 is the variable id of the selector model; any other id returns false and the
            // value is ignored.
            if (837 == variableId) {
                setSelectorModel((IntlTalkTextSelectorViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setSelectorModel(@Nullable IntlTalkTextSelectorViewModel SelectorModel) {
        // A new model changes which LiveData instances are watched; executeBindings re-registers
        // slots 0 to 2 against it.
        this.selectorModel = SelectorModel;
        synchronized(this) {
            // 0x8 is in both the 0x19 and 0x1e masks, so a new model recomputes the title, the
            // price and the button state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(837);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the updateLiveDataRegistration calls in executeBindings: 0
        // summary, 1 pending packs, 2 selected packs. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onSummaryChanged((LiveData) object, fieldId);
            case 1 :
                return onAvailablePacksChanged((MutableLiveData) object, fieldId);
            case 2 :
                return onSelectedPacksChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onSummaryChanged(LiveData<PackCountryPrice> Summary, int fieldId) {
        // A LiveData change arrives as fieldId 0 and sets the summary bit 0x1; the pack handlers
        // below set 0x2 and 0x4 the same way.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAvailablePacksChanged(MutableLiveData<ArrayList<AddonPacks>> AvailablePacks, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSelectedPacksChanged(MutableLiveData<ArrayList<AddonPacks>> SelectedPacks, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so bits set by a change during this
        // pass stay for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IntlTalkTextSelectorViewModel selectorModel = this.selectorModel;
        LiveData summaryData = null;
        PackCountryPrice summary = null;
        boolean showPackSummary = false;
        String contentDescription = null;
        String priceText = null;
        boolean hasSelectedPacks = false;
        int countries = 0;
        String allCountriesText = null;
        boolean hasAvailablePacks = false;
        boolean hasSelectedPack = false;
        String countriesText = null;
        String packSummaryText = null;

        // Bits from 0x20 upward are set only on this local copy: 0x20/0x40 record no or some
        // selected packs, 0x80/0x100 all-countries or pack-summary mode, and 0x200/0x400 no or
        // some active pack.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers the summary, the model and a full invalidate, which are the inputs of
            // the title mode and the price.
            if ((dirtyFlags & 0x19L) != 0) {
                boolean allCountriesMode = false;
                if (selectorModel != null) {
                    summaryData = selectorModel.getSummary();
                    // With no model, allCountriesMode stays false, so pack-summary mode (0x100) is
                    // chosen.
                    allCountriesMode = selectorModel.hasCountryWithoutDescription();
                }
                // Re-registering on each pass keeps slot 0 on whatever summary LiveData the
                // current model returns.
                updateLiveDataRegistration(0, summaryData);
                if (summaryData != null) {
                    summary = (PackCountryPrice) summaryData.getValue();
                }
                showPackSummary = !allCountriesMode;
                if (showPackSummary) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
                // A null summary formats as 0.00; a price of 7.5 gives "7.50". String.format uses
                // the default locale, so the decimal separator can vary.
                String price = String.format("%.2f", summary != null ? summary.getPrice() : 0.0F);
                // Both resource texts are formatted with the same price string: the first becomes
                // the description's accessibility text and the second its visible text.
                contentDescription = AppUtils.getStringRes(2131954600, price);
                priceText = AppUtils.getStringRes(2131954599, price);
            }
            // 0x1e covers pending packs, selected packs, the model and a full invalidate, which
            // are the inputs of the button state.
            if ((dirtyFlags & 0x1eL) != 0) {
                LiveData selectedPacksData = null;
                if (selectorModel != null) {
                    selectedPacksData = selectorModel.getSelectedPacks();
                }
                updateLiveDataRegistration(2, selectedPacksData);
                ArrayList selectedPacks = null;
                if (selectedPacksData != null) {
                    selectedPacks = (ArrayList) selectedPacksData.getValue();
                }
                // A null list counts as empty. A non-empty list sets 0x40; an empty one sets 0x20,
                // which is what makes the pending packs get read.
                hasSelectedPacks = (selectedPacks != null ? selectedPacks.size() : 0) > 0;
                if (hasSelectedPacks) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x1a0 is 0x20 | 0x80 | 0x100, so this block runs only when one of the branch bits chosen
        // above is set.
        if ((dirtyFlags & 0x1a0L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                if (selectorModel != null) {
                    summaryData = selectorModel.getSummary();
                }
                updateLiveDataRegistration(0, summaryData);
                if (summaryData != null) {
                    summary = (PackCountryPrice) summaryData.getValue();
                }
                // In all-countries mode the title is a resource text formatted with the summary's
                // country count, which is 0 when there is no summary.
                countries = summary != null ? summary.getCountries() : 0;
                allCountriesText = AppUtils.getStringRes(2131954598, countries);
            }
            // Pending packs are read, and registered in slot 1, only when no packs are selected;
            // otherwise the button is already enabled.
            if ((dirtyFlags & 0x20L) != 0) {
                LiveData availablePacksData = null;
                if (selectorModel != null) {
                    availablePacksData = selectorModel.getPendingPacks();
                }
                updateLiveDataRegistration(1, availablePacksData);
                ArrayList availablePacks = null;
                if (availablePacksData != null) {
                    availablePacks = (ArrayList) availablePacksData.getValue();
                }
                hasAvailablePacks = (availablePacks != null ? availablePacks.size() : 0) > 0;
            }
            // In pack-summary mode, a non-null active pack sets 0x400 (text with pack and country
            // counts) and a null one sets 0x200 (text with the country count only).
            if ((dirtyFlags & 0x100L) != 0) {
                hasSelectedPack = (selectorModel != null
                        ? selectorModel.getActivePack() : null) != null;
                if (hasSelectedPack) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // the button is enabled when there are selected packs or, failing that, available ones
        boolean actionEnabled = false;
        if ((dirtyFlags & 0x1eL) != 0) {
            actionEnabled = hasSelectedPacks || hasAvailablePacks;
        }
        if ((dirtyFlags & 0x600L) != 0) {
            if (selectorModel != null) {
                summaryData = selectorModel.getSummary();
            }
            updateLiveDataRegistration(0, summaryData);
            if (summaryData != null) {
                summary = (PackCountryPrice) summaryData.getValue();
            }
            // The country count stays 0 when the summary is null.
            if (summary != null) {
                countries = summary.getCountries();
            }
            if ((dirtyFlags & 0x200L) != 0) {
                countriesText = AppUtils.getStringRes(2131954596, Integer.valueOf(countries));
            }
            if ((dirtyFlags & 0x400L) != 0) {
                // A summary with pack 2 and 15 countries formats this resource with 2 and 15; a
                // null summary gives a pack of 0.
                packSummaryText = AppUtils.getStringRes(2131954597,
                        Integer.valueOf(summary != null ? summary.getPack() : 0), Integer.valueOf(countries));
            }
        }
        // In pack-summary mode, packSummaryText keeps the pack text when there is an active pack
        // and takes the country-only text when there is not. Outside that mode it is null and the
        // title uses allCountriesText.
        if ((dirtyFlags & 0x100L) != 0) {
            if (!hasSelectedPack) {
                packSummaryText = countriesText;
            }
        }
        else {
            packSummaryText = null;
        }
        String titleValue = null;
        if ((dirtyFlags & 0x19L) != 0) {
            // A model whose hasCountryWithoutDescription is true makes showPackSummary false, so
            // the title becomes allCountriesText.
            titleValue = showPackSummary ? packSummaryText : allCountriesText;
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.actionButton.setEnabled(actionEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            TextViewBindingAdapter.setText(this.descriptionText, priceText);
            // The accessibility text is set only when the build SDK reported by the binding is 4
            // or higher.
            if(getBuildSdkInt() >= 4) {
                this.descriptionText.setContentDescription(contentDescription);
            }
        }
    }
    // dirty flag: 0x1 summary, 0x2 available packs, 0x4 selected packs, 0x8 selectorModel, 0x10 constant bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
