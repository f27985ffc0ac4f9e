/*
 * Binds an add-on row layout to an AddonInfo and an UpgradeInfo. Each setter stores its value,
 * sets a dirty bit and requests a rebind; executeBindings later copies fields into the views for
 * whichever bits are set. Bit 1 tracks the upgrade, bit 2 the add-on and bit 4 a full
 * invalidation, so mask 0x5 means the upgrade texts must refresh and 0x6 means the add-on views
 * must refresh. The add-on status picks the layout: an INCLUDED add-on shows the container and
 * details. Any other status, including a null add-on or null status, allows the footer and action
 * button when the upgrade title is non-empty.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.UpgradeInfo;

public class AddonUpgradeBinding2 extends AddonUpgradeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the details space gets an id entry, at slot 12; it has no binding expression and is
        // handed to the parent class as an ImageView.
        sViewsWithIds.put(R.id.details_space, 12);
    }
    @NonNull
    private final LinearLayout container6;
    @NonNull
    private final TextView infoText;
    @NonNull
    private final TextView finePrintText;
    @NonNull
    private final TextView linkText;
    @NonNull
    private final TextView upgradeTitleText;
    @NonNull
    private final TextView upgradeTextView;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 4 before any
     * pass runs; every read and write is guarded by this binding's monitor.
     */
    private long dirtyFlags = -1;

    public AddonUpgradeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 13 views from the layout into the array whose slots the private
        // constructor casts, so the slot numbers must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AddonUpgradeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[11]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[12]
            , (Button) bindings[10]
            , (LinearLayout) bindings[4]
            );
        // Each bound view's tag is cleared so the views keep no leftover tag from the layout.
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.detailsLayout.setTag(null);
        this.priceView.setTag(null);
        this.actionButton.setTag(null);
        this.container6 = (LinearLayout) bindings[0];
        this.container6.setTag(null);
        this.infoText = (TextView) bindings[1];
        this.infoText.setTag(null);
        this.finePrintText = (TextView) bindings[2];
        this.finePrintText.setTag(null);
        this.linkText = (TextView) bindings[3];
        this.linkText.setTag(null);
        this.upgradeTitleText = (TextView) bindings[5];
        this.upgradeTitleText.setTag(null);
        this.upgradeTextView = (TextView) bindings[6];
        this.upgradeTextView.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);

        // Marks everything dirty so the first pass fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    /**
     * The add-on is stored before bit 2 is set, so the next pass reads the new value; the flag
     * update is locked because executeBindings reads and clears the flags under the same lock.
     */
    public void setAddonInfo(@Nullable AddonInfo addonInfo) {
        this.mAddon = addonInfo;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Uses bit 1, so a new upgrade alone refreshes only the upgrade texts and the footer
     * visibility, not the add-on texts.
     */
    public void setUpgradeInfo(@Nullable UpgradeInfo upgradeInfo) {
        this.mUpgrade = upgradeInfo;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(824);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear the flags in one locked step, so a setter called during this pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UpgradeInfo upgrade = this.mUpgrade;
        AddonInfo addon = this.mAddon;
        String upgradeUpgradeTitle = null;
        String upgradeUpgradeText = null;
        String addonInfoInfo = null;
        String stringValformatStringParam1AddonUrl = null;
        String addonInfoFooterTitle = null;
        String addonInfoFooterInfo = null;
        boolean addonInfoFinePrintBoolGetAddonIsFinePrintAsBoolean = false;
        String addonInfoFinePrint = null;
        boolean addonInfoStatusBoolAddonNotIncluded = false;
        boolean addonIncluded = false;
        boolean upgradeTitleNotEmpty = false;

        // Mask 0x5 means the upgrade changed or everything is invalid; a null upgrade leaves both
        // texts null, which clears those views.
        if (((dirtyFlags & 0x5L) != 0) && (upgrade != null)) {
            upgradeUpgradeTitle = upgrade.getUpgradeTitle();
            upgradeUpgradeText = upgrade.getUpgradeText();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                String addonUrl = null;
                if (addon != null) {
                    addonInfoInfo = addon.getInfo();
                    addonInfoFooterTitle = addon.getFooterTitle();
                    addonUrl = addon.getUrl();
                    addonInfoFooterInfo = addon.getFooterInfo();
                    addonInfoFinePrint = addon.getFinePrint();
                }
                // The link text is formatted from a string resource even when the add-on is null,
                // in which case the URL argument is null.
                stringValformatStringParam1AddonUrl = linkText.getResources().getString(2131951671, addonUrl);
                // Fine print is shown only for a non-null, non-empty string.
                addonInfoFinePrintBoolGetAddonIsFinePrintAsBoolean = !TextUtils.isEmpty(addonInfoFinePrint);
            }

            // Status is read on every add-on or upgrade change, because the footer visibility
            // depends on it even when only the upgrade changed.
            AddonStatusEnum addonStatus = addon != null ? addon.getStatus() : null;
            // A null add-on or null status counts as not included. Example: status INCLUDED sets
            // bit 0x8, so the title check below is skipped and the footer stays hidden.
            addonInfoStatusBoolAddonNotIncluded = addonStatus != AddonStatusEnum.INCLUDED;

            if ((dirtyFlags & 0x7L) != 0) {
                // 0x10 marks that the upgrade title has to be read below
                if (addonInfoStatusBoolAddonNotIncluded) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Needs the add-on bit or full invalidation as well as an INCLUDED status; it only
            // drives the container and details views, which are written inside the 0x6 block
            // below.
            addonIncluded = (dirtyFlags & 0x6L) != 0 && addonStatus == AddonStatusEnum.INCLUDED;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            if (upgrade != null) {
                // The title is read again here because the 0x5 read above is skipped when only the
                // add-on changed. Example: setAddonInfo alone, with a non-included add-on and a
                // non-empty upgrade title, still makes the footer visible.
                upgradeUpgradeTitle = upgrade.getUpgradeTitle();
            }
            upgradeTitleNotEmpty = !TextUtils.isEmpty(upgradeUpgradeTitle);
        }
        // the upgrade footer is only shown for add-ons that are not included
        if ((dirtyFlags & 0x7L) == 0 || !addonInfoStatusBoolAddonNotIncluded) {
            upgradeTitleNotEmpty = false;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The container and details layout follow the included state, while the footer follows
            // the opposite rule.
            ViewBindingAdapters.setVisible(this.container, addonIncluded);
            TextViewBindingAdapter.setText(this.titleView, addonInfoFooterInfo);
            ViewBindingAdapters.setVisible(this.detailsLayout, addonIncluded);
            TextViewBindingAdapter.setText(this.priceView, addonInfoFooterTitle);
            TextViewBindingAdapter.setText(this.infoText, addonInfoInfo);
            TextViewBindingAdapter.setText(this.finePrintText, addonInfoFinePrint);
            ViewBindingAdapters.setVisible(this.finePrintText, addonInfoFinePrintBoolGetAddonIsFinePrintAsBoolean);
            TextAttributeAdapter.setTextValue(this.linkText, stringValformatStringParam1AddonUrl, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The action button and footer share one flag, so they show or hide together.
            ViewBindingAdapters.setVisible(this.actionButton, upgradeTitleNotEmpty);
            ViewBindingAdapters.setVisible(this.footerLayout, upgradeTitleNotEmpty);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.upgradeTitleText, upgradeUpgradeTitle);
            TextViewBindingAdapter.setText(this.upgradeTextView, upgradeUpgradeText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone matches every mask (0x5, 0x6, 0x7) tested in
            // executeBindings, so all views refresh.
            dirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (824 == variableId) {
                setUpgradeInfo((UpgradeInfo) variable);
            }
            else if (26 == variableId) {
                setAddonInfo((AddonInfo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
