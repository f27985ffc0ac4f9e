/*
 * Fills a roaming header from three inputs: a RoamingAdapter, a country name and a subtitle. Their
 * setters set dirty bits 0x1, 0x2 and 0x4 and request a rebind, and invalidateAll sets 0x8.
 * executeBindings updates only the view tied to each dirty input: the header title from the
 * country name, the subtitle text, and the note layout filled from the adapter. The note text
 * comes from CMS.getValue with a fixed key rather than from any variable, so it is written only on
 * a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoamingHeaderBindingImpl extends RoamingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final au.com.velnelor.express.views.layouts.HeaderContentAppearanceView headerView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.LinearLayout noteLayout;
    @NonNull
    private final android.widget.TextView noteView;

    /**
     * 0x8 marks a full rebind, and it is the only bit that updates noteView.
     */
    private long mDirtyFlags = -1L;

    public RoamingHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five marked views fill the five slots; since the id map is null, every slot comes from a
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private RoamingHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.headerView = (au.com.velnelor.express.views.layouts.HeaderContentAppearanceView) bindings[1];
        // Clears the tag that marked this view for mapBindings once it has been located.
        this.headerView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.noteLayout = (android.widget.LinearLayout) bindings[3];
        this.noteLayout.setTag(null);
        this.noteView = (android.widget.TextView) bindings[4];
        this.noteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; 0x8 alone is enough because every mask below includes
                // it.
                mDirtyFlags = 8L;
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
        if (552 == variableId) {
            // The cast throws ClassCastException on a wrong type, and unknown ids return false.
            setCountry((au.com.velnelor.express.moa.roaming.RoamingAdapter) variable);
        }
        else if (162 == variableId) {
            setCountryName((java.lang.String) variable);
        }
        else if (799 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountry(@Nullable au.com.velnelor.express.moa.roaming.RoamingAdapter Country) {
        this.country = Country;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(552);
        super.requestRebind();
    }
    @Override
    public void setCountryName(@Nullable java.lang.String CountryName) {
        this.countryName = CountryName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(799);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a setter running during this pass schedules a
            // fresh one instead of being lost.
            mDirtyFlags = 0;
        }
        au.com.velnelor.express.moa.roaming.RoamingAdapter country = this.country;
        java.lang.String subtitle = this.subtitle;
        java.lang.String countryName = this.countryName;

        // Mask 0xa covers the country name or a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {

            this.headerView.setTitle(countryName);
        }
        // Mask 0xc covers the subtitle or a full rebind; a null subtitle is handed to the adapter
        // as is.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // Mask 0x9 means the note layout is repopulated when the adapter changes or on a full
        // rebind; a null country is passed through unchanged.
        if ((dirtyFlags & 0x9L) != 0) {

            app.binding.ViewGroupBindings.populateAdapter(this.noteLayout, country, null);
        }
        // The CMS value is read once per full rebind, so later setter calls leave noteView's text
        // alone.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, au.com.velnelor.express.general.util.CMS.getValue(au.com.velnelor.express.general.util.CmsKey.ROAMX_PASS_STANDARD_ROAMING_SPEND_NOTE));
        }
    }
}
