/*
 * Binds one roaming-rate row to five values for the androidx data binding library: a
 * RoamingRates.Country, a rate description, a country name, a roaming flag and a flag-visibility
 * flag. Each setter stores its value, sets one bit in mDirtyFlags (country 1, description 2,
 * country name 4, roaming 8, flag visible 0x10), notifies listeners and requests a rebind.
 * invalidateAll sets 0x20 alone as a full refresh. executeBindings snapshots and clears those bits
 * and adds a choice bit for the rate text. It then builds the title, description and rate strings
 * and updates each view only when a bit it depends on is set.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.roaming.ratefinder.RoamingZones;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates;

public class RoamingRateBinding
extends CountryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    static {
        sViewsWithIds = null;
        sIncludes = null;
    }

    public RoamingRateBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, RoamingRateBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private RoamingRateBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 4 go to the superclass and slots 0 and 2 stay here; mapBindings fills
        // five slots in all, with no id table.
        super(dataBindingComponent, root, 0, (TextView)bindings[1], (ImageView)bindings[3], (TextView)bindings[4]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.flagView.setTag(null);
        this.rateView.setTag(null);
        this.setRootTag(root);
        // Overwrites the -1 with 0x20 alone; every mask below includes 0x20, so the first pass
        // sets every view.
        this.invalidateAll();
    }

    @Override
    public void setCountry(@Nullable RoamingRates.Country country) {
        // The field is written before the bit is set under the lock, so executeBindings, which
        // reads fields after taking the bits, sees the new value.
        this.mCountry = country;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setCountryName(@Nullable String countryName) {
        this.mCountryName = countryName;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(641);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RoamingRates.Country mCountry = this.mCountry;
        String mRateDescription = this.mRateDescription;
        String mCountryName = this.mCountryName;
        boolean mRoamingEnabled = this.mRoamingEnabled;
        boolean mFlagVisible = this.mFlagVisible;
        // 0x25 covers country, country name and full refresh, the inputs of the title; a null
        // country gives a null title text even when marked.
        long titleFlags = dirtyFlags & 0x25L;
        String countryText;
        if (titleFlags != 0L && mCountry != null) {
            countryText = mCountry.getCountry();
        } else {
            countryText = null;
        }
        long descriptionFlags = dirtyFlags & 0x26L;
        // Visibility is recomputed only for the description bit or a full refresh. A description
        // of "" or null gives false and hides the view, while a country name change alone (0x4)
        // leaves it untouched.
        boolean descriptionVisible = descriptionFlags != 0L && (dirtyFlags & 0x22L) != 0L ? !TextUtils.isEmpty(mRateDescription) : false;
        String descriptionText;
        String titleText;
        // 0x27 joins the title and description masks. Each string is rebuilt only under its own
        // mask, and both go through the same format resource around the highlightMatch result.
        if ((dirtyFlags & 0x27L) != 0L) {
            if (descriptionFlags != 0L) {
                String highlightedDescription = TextFormatter.highlightMatch(mRateDescription, mCountryName);
                descriptionText = this.mboundView2.getResources().getString(2131957042, highlightedDescription);
            } else {
                descriptionText = null;
            }
            if (titleFlags != 0L) {
                String highlightedCountry = TextFormatter.highlightMatch(countryText, mCountryName);
                titleText = this.titleView.getResources().getString(2131957042, highlightedCountry);
            } else {
                titleText = null;
            }
        } else {
            descriptionText = null;
            titleText = null;
        }
        // Bits 0x80 and 0x40 pick the zone code or the zone type name for the rate view.
        long zoneFlags = dirtyFlags & 0x29L;
        // Example: setRoamingEnabled(true) leaves 0x8, which passes 0x29, so 0x80 is added and the
        // rate view later gets getZoneCode(country). With false, 0x40 is added and
        // findZoneTypeName(country) is used instead. Exactly one of the two is added on each pass
        // that meets this mask.
        if (zoneFlags != 0L && zoneFlags != 0L) {
            if (mRoamingEnabled) {
                dirtyFlags |= 128L;
            } else {
                dirtyFlags |= 64L;
            }
        }
        long flagViewFlags = dirtyFlags & 0x30L;
        String rateText;
        String zoneTypeName;
        if ((dirtyFlags & 0xC0L) != 0L) {
            // Only the lookup picked by the choice bit runs; the other result stays null.
            rateText = (dirtyFlags & 0x80L) != 0L ? RoamingZones.getZoneCode(mCountry) : null;
            zoneTypeName = (dirtyFlags & 0x40L) != 0L ? RoamingZones.findZoneTypeName(mCountry) : null;
        } else {
            zoneTypeName = null;
            rateText = null;
        }
        long rateFlags = dirtyFlags & 0x29L;
        if (rateFlags != 0L) {
            // When roaming is off, rateText takes the zone type name; when it is on, the zone code
            // from above is kept. Outside 0x29 the rate view is not touched, so its old text
            // stays.
            if (!mRoamingEnabled) {
                rateText = zoneTypeName;
            }
        } else {
            rateText = null;
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            TextAttributeAdapter.setTextValue(this.titleView, titleText, null);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            // Visibility is set only on 0x22, while the text is set on 0x26, so the two can update
            // in different passes.
            ViewBindingAdapters.setVisible(this.mboundView2, descriptionVisible);
        }
        if ((dirtyFlags & 0x26L) != 0L) {
            TextAttributeAdapter.setTextValue(this.mboundView2, descriptionText, null);
        }
        // 0x30 is the flag-visible bit or a full refresh.
        if (flagViewFlags != 0L) {
            ViewBindingAdapters.setVisible(this.flagView, mFlagVisible);
        }
        if (rateFlags != 0L) {
            TextViewBindingAdapter.setText(this.rateView, rateText);
        }
    }

    @Override
    public void setFlagVisible(boolean flagVisible) {
        this.mFlagVisible = flagVisible;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(716);
        super.requestRebind();
    }

    @Override
    public void setRateDescription(@Nullable String rateDescription) {
        this.mRateDescription = rateDescription;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setRoamingEnabled(boolean roamingEnabled) {
        this.mRoamingEnabled = roamingEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(715);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id here equals the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and stores nothing.
        if (134 == variableId) {
            this.setCountry((RoamingRates.Country)variable);
        } else if (113 == variableId) {
            this.setRateDescription((String)variable);
        } else if (641 == variableId) {
            this.setCountryName((String)variable);
        } else if (715 == variableId) {
            this.setRoamingEnabled((Boolean)variable);
        } else {
            if (716 != variableId) {
                return false;
            }
            this.setFlagVisible((Boolean)variable);
        }
        return true;
    }
}
