/*
 * Binds a modem status screen. Seven setters each store a value, set one dirty bit and request a
 * rebind; executeBindings later turns the collected bits into view updates. It snapshots and
 * clears the flags under the lock, then ORs in higher, derived bits that record which branch each
 * condition took, so later steps build only the strings, colors and styles whose inputs changed. A
 * full rebind (bit 0x80) also sets fixed content descriptions and tiles, and it applies the
 * modem-management feature flag, which picks between two row layouts and two button texts.
 * setVariable routes generic variable ids to the same setters.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.featureflags.FeatureFlags;
import app.modem.binding.ModemTileBindingAdapter;
import au.com.velnelor.express.moa.modem.view.ModemTileView;
import au.com.velnelor.express.views.layouts.ActivityCardView;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;
import au.com.velnelor.express.views.layouts.ImageContentView;

public class ModemStatusBinding extends TileStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final TextView headerText;

    private final CardView mboundView2;

    private final LinearLayout mboundView13;

    private final ModemTileView mboundView15;

    private final ModemTileView mboundView17;

    private final LinearLayout mboundView18;

    private final ModemTileView mboundView22;

    private final LinearLayout mboundView23;

    private final CardView mboundView24;

    private final ModemTileView mboundView25;

    private final CardView mboundView26;

    private final ModemTileView mboundView27;

    private long mDirtyFlags;

    private final ActivityCardView mboundView3;

    private final LinearLayout mboundView8;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 28 to 30 are filled by looking up these ids. mapBindings fills the rest of the
        // 31-slot array from the tagged views.
        sViewsWithIds.put(au.com.velnelor.express.R.id.guidelineMiddle, 28);
        sViewsWithIds.put(au.com.velnelor.express.R.id.itemSeparator, 29);
        sViewsWithIds.put(au.com.velnelor.express.R.id.actionButton, 30);
    }

    public ModemStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, ModemStatusBinding.sIncludes, ModemStatusBinding.sViewsWithIds));
    }

    private ModemStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views it exposes straight from the mapped slots, and each cast
        // fixes the view type that slot must hold.
        super(bindingComponent, root, 0, (TextView) bindings[30], (RelativeLayout) bindings[1],
                (HeaderContentAppearanceView) bindings[4], (ImageContentView) bindings[11], (TextView) bindings[7],
                (Button) bindings[6], (ProgressBar) bindings[28], (CoordinatorLayout) bindings[0],
                (TextView) bindings[5], (CardView) bindings[16], (CardView) bindings[21], (CardView) bindings[14],
                (CardView) bindings[19], (ImageContentView) bindings[9], (ModemTileView) bindings[20],
                (ImageView) bindings[29], (ImageContentView) bindings[12]);
        // invalidateAll at the end of the constructor replaces this with the full-rebind bit 0x80
        // alone.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.headerView.setTag(null);
        this.headerText = (TextView) bindings[10];
        this.headerText.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (ModemTileView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (ModemTileView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (ModemTileView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (CardView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (ModemTileView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (CardView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (ModemTileView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (ActivityCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.primaryImageView.setTag(null);
        this.descriptionView.setTag(null);
        this.actionButton.setTag(null);
        root.setTag(null);
        this.statusText.setTag(null);
        this.cardOne.setTag(null);
        this.cardTwo.setTag(null);
        this.cardThree.setTag(null);
        this.cardFour.setTag(null);
        this.secondaryImageView.setTag(null);
        this.modemTile.setTag(null);
        this.tertiaryImageView.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings. It runs with bit 0x80, so every view gets its
        // initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Pending variable bits can be dropped because 0x80
            // alone meets every top-level mask tested in executeBindings.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any variable bit or the full-rebind bit still waits for
            // executeBindings.
            return !(this.mDirtyFlags == 0);
        }
    }

    // Bits 0x1 to 0x40 mark changed variables, 0x80 requests a full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a setter that runs during binding
        // marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each field is read once into a local. mSubtitle holds what setTitle stored, and mTitle
        // holds what setSubtitle stored.
        String mSubtitle = this.mSubtitle;
        Integer iconRes = this.mIconRes;
        boolean enabled = this.mEnabled;
        boolean visible = this.mVisible;
        String mTitle = this.mTitle;
        boolean connected = this.mConnected;
        boolean loading = this.mLoading;
        boolean modemManagementOn;
        boolean modemManagementOff;
        // Mask 0x8c covers enabled (0x4), visible (0x8) and a full rebind, and the feature flag is
        // read only then. The false defaults in the else branch are never applied, because every
        // use of these booleans sits behind a subset of this mask.
        if ((0x8cL & dirtyFlags) != 0L) {
            modemManagementOn = FeatureFlags.isShowModemManagementUpdatesOn();
            // When enabled changed, the flag's branch is recorded: 0x2000000 and 0x20000000 mean
            // on, 0x1000000 and 0x10000000 mean off. Later, 0x20000000 gates the value of
            // disabled.
            if ((dirtyFlags & 0x84L) != 0L) {
                if (modemManagementOn) {
                    dirtyFlags = dirtyFlags | 0x2000000L | 0x20000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000000L | 0x10000000L;
                }
            }
            // When visible changed, bit 0x400000000 marks management on and 0x800000000 marks it
            // off. The on bit later allows the visible-dependent button text.
            long managementFlags = dirtyFlags & 0x88L;
            if (managementFlags != 0L) {
                modemManagementOff = !modemManagementOn;
                if (managementFlags != 0L) {
                    if (modemManagementOff) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            } else {
                modemManagementOff = false;
            }
        } else {
            modemManagementOn = false;
            modemManagementOff = false;
        }
        String cardFourDescription = null;
        String headerDescription;
        String statusTextValue;
        // Mask 0x91 is a full rebind plus either title field. The header description formats
        // mTitle and mSubtitle together, while the status text needs only mSubtitle (mask 0x81).
        if ((dirtyFlags & 0x91L) != 0L) {
            statusTextValue = (dirtyFlags & 0x81L) != 0L
                    ? this.statusText.getResources().getString(2131955716, mSubtitle) : null;
            headerDescription = this.headerView.getResources().getString(2131955714, mTitle, mSubtitle);
        } else {
            headerDescription = null;
            statusTextValue = null;
        }
        String tertiaryDescription;
        int tertiaryIconColor;
        int primaryIconColor;
        int titleStyle;
        int descriptionStyle;
        // In this labeled block the enabled path computes colors and styles and then breaks out.
        // Every other path falls through to the zero and null defaults at the bottom.
        imageStyles: {
            if ((dirtyFlags & 0x94L) != 0L) {
                // Records which enabled branch was taken by ORing one of two sets of extra bits
                // into the local flags.
                if ((dirtyFlags & 0x84L) != 0L) {
                    long enabledFlags;
                    long extraFlag;
                    if (enabled) {
                        enabledFlags = dirtyFlags | 0x8000L | 0x200000L | 0x80000000L | 0x2000000000L;
                        extraFlag = 549755813888L;
                    } else {
                        enabledFlags = dirtyFlags | 0x4000L | 0x100000L | 0x40000000L | 0x1000000000L;
                        extraFlag = 274877906944L;
                    }
                    dirtyFlags = enabledFlags | extraFlag;
                }
                // In the enabled case, bit 0x200000000 is what later allows the primary
                // description to be formatted with mTitle.
                if ((dirtyFlags & 0x94L) != 0L) {
                    if (enabled) {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x200000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x100000000L;
                    }
                }
                // Colors, styles and the tertiary description depend only on enabled, so they are
                // built only when enabled changed. If only mTitle changed, the zero defaults are
                // used; they do no harm because these values are applied only under mask 0x84.
                if ((dirtyFlags & 0x84L) != 0L) {
                    ImageContentView primaryImage = this.primaryImageView;
                    if (enabled) {
                        primaryIconColor = ViewDataBinding.getColorFromResource(primaryImage, 2131100031);
                    } else {
                        primaryIconColor = ViewDataBinding.getColorFromResource(primaryImage, 2131099750);
                    }
                    tertiaryDescription = this.tertiaryImageView.getResources().getString(enabled ? 2131955891 : 2131955892);
                    if (enabled) {
                        descriptionStyle = 2132017642;
                    } else {
                        descriptionStyle = 2132017718;
                    }
                    // When disabled, the title and the description use the same style resource.
                    titleStyle = enabled ? 2132017694 : 2132017718;
                    ImageContentView tertiaryImage = this.tertiaryImageView;
                    tertiaryIconColor = enabled ? ViewDataBinding.getColorFromResource(tertiaryImage, 2131100031)
                            : ViewDataBinding.getColorFromResource(tertiaryImage, 2131099750);
                    break imageStyles;
                }
            }
            tertiaryDescription = null;
            tertiaryIconColor = 0;
            descriptionStyle = 0;
            primaryIconColor = 0;
            titleStyle = 0;
        }
        // Mask 0xca is iconRes (0x2), visible (0x8), loading (0x40) or a full rebind: every input
        // the modem tile reads.
        long visibleFlags = dirtyFlags & 0xcaL;
        boolean notVisible;
        String modemTileSubtitle;
        if (visibleFlags != 0L) {
            if (visibleFlags != 0L) {
                dirtyFlags |= visible ? 512L : 256L;
            }
            if ((dirtyFlags & 0x400000000L) != 0L) {
                dirtyFlags |= visible ? 524288L : 262144L;
            }
            Resources resources;
            int subtitleRes;
            // The subtitle string for the modem tile is chosen by visible alone.
            if (visible) {
                resources = this.modemTile.getResources();
                subtitleRes = 2131955727;
            } else {
                resources = this.modemTile.getResources();
                subtitleRes = 2131953027;
            }
            modemTileSubtitle = resources.getString(subtitleRes);
            notVisible = !visible;
            // Bits 0x400 and 0x800 pick the visible or hidden path for the modem tile text. Bits
            // 0x1000 and 0x2000 do the same for cardFour, whose mask 0x8a leaves out loading.
            if ((dirtyFlags & 0xcaL) != 0L) {
                if (notVisible) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x8aL) != 0L) {
                if (notVisible) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            modemTileSubtitle = null;
            notVisible = false;
        }
        // Bit 0x20000000 is set only when the feature flag is on, so disabled means management on
        // and not enabled. In every other case it is false.
        boolean disabled = (dirtyFlags & 0x20000000L) != 0L ? !enabled : false;
        boolean noModems;
        if ((dirtyFlags & 0x1400L) != 0L) {
            // safeUnbox turns a null iconRes into 0, so null and zero both count as no modems.
            // Otherwise the same value picks the plural form and fills the count placeholder
            // below.
            noModems = ViewDataBinding.safeUnbox(iconRes) == 0;
            if ((dirtyFlags & 0x400L) != 0L) {
                // Bits 0x400000 and 0x4000000 mean visible with a nonzero count, and they allow
                // the plural lookups below. Bits 0x800000 and 0x8000000 mark the zero case.
                dirtyFlags |= noModems ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                dirtyFlags |= noModems ? 134217728L : 67108864L;
            }
        } else {
            noModems = false;
        }
        // The button text starts as one string resource and switches to the other only when
        // hidden. It survives only while management is on.
        int buttonTextRes = 2131955789;
        String buttonText;
        if ((dirtyFlags & 0x400000000L) != 0L) {
            Resources resources;
            if (visible) {
                resources = this.actionButton.getResources();
            } else {
                resources = this.actionButton.getResources();
                buttonTextRes = 2131955766;
            }
            buttonText = resources.getString(buttonTextRes);
        } else {
            buttonText = null;
        }
        // The feature flag splits the enabled state. With the flag off, managedAndEnabled and
        // managedAndDisabled are both false, so both management rows hide and only mboundView2
        // follows enabled.
        long enabledChangedFlags = dirtyFlags & 0x84L;
        boolean managedAndEnabled;
        if (enabledChangedFlags != 0L) {
            managedAndEnabled = modemManagementOn ? enabled : false;
        } else {
            managedAndEnabled = false;
        }
        String primaryDescription;
        // This in effect requires bit 0x200000000, which is set only when enabled under mask 0x94.
        // In that case the description formats mTitle.
        if ((dirtyFlags & 0x200020000L) != 0L && (dirtyFlags & 0x200000000L) != 0L) {
            primaryDescription = this.primaryImageView.getResources().getString(2131955741, mTitle);
        } else {
            primaryDescription = null;
        }
        boolean primaryChanged = (dirtyFlags & 0x94L) != 0L;
        String primaryText;
        // When enabled, the primary view shows mTitle with the formatted description; when
        // disabled, fixed strings replace both. Outside mask 0x94 both are null and are never
        // applied.
        if (primaryChanged) {
            if (enabled) {
                primaryText = mTitle;
            } else {
                primaryText = this.primaryImageView.getResources().getString(2131955749);
            }
            if (!enabled) {
                primaryDescription = this.primaryImageView.getResources().getString(2131955742);
            }
        } else {
            primaryDescription = null;
            primaryText = null;
        }
        boolean managedAndDisabled;
        if (enabledChangedFlags != 0L) {
            managedAndDisabled = !modemManagementOn ? false : disabled;
        } else {
            managedAndDisabled = false;
        }
        // With management off, the button gets one fixed string whatever visible is. With it on,
        // the visible-based text chosen above is kept.
        long buttonFlags = dirtyFlags & 0x88L;
        if (buttonFlags != 0L) {
            if (modemManagementOff) {
                buttonText = this.actionButton.getResources().getString(2131955789);
            }
        } else {
            buttonText = null;
        }
        String modemTileCount;
        // Example: visible true and iconRes 3 set bits 0x400 and 0x400000, so the plural resource
        // is looked up for quantity 3, with 3 as the format argument. An iconRes of 0 takes the
        // fixed string below instead.
        if ((dirtyFlags & 0x400000L) != 0L) {
            modemTileCount = this.modemTile.getResources().getQuantityString(2131820558, iconRes.intValue(), iconRes);
        } else {
            modemTileCount = null;
        }
        String cardFourCount;
        // cardFour uses its own plural resource with the same count, gated by bit 0x4000000.
        if ((0x4000000L & dirtyFlags) != 0L) {
            cardFourCount = this.cardFour.getResources().getQuantityString(2131820561, iconRes.intValue(), iconRes);
        } else {
            cardFourCount = null;
        }
        // When the count is zero and the tile is visible, a fixed string overrides the plural
        // text. When 0x400 is unset, the text is cleared here before the hidden case below.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (noModems) {
                modemTileCount = this.modemTile.getResources().getString(2131953027);
            }
        } else {
            modemTileCount = null;
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (noModems) {
                cardFourCount = this.cardFour.getResources().getString(2131955725);
            }
        } else {
            cardFourCount = null;
        }
        boolean modemTileChanged = (dirtyFlags & 0xcaL) != 0L;
        // When hidden, a fixed string replaces any count text. Outside mask 0xca the tile text
        // stays null and the tile is not rebound.
        if (modemTileChanged) {
            if (notVisible) {
                modemTileCount = this.modemTile.getResources().getString(2131955788);
            }
        } else {
            modemTileCount = null;
        }
        boolean cardFourChanged = (0x8aL & dirtyFlags) != 0L;
        if (cardFourChanged) {
            // cardFour's description wraps either the hidden-state string or the count text in one
            // format string.
            String cardFourText = notVisible ? this.cardFour.getResources().getString(2131955726) : cardFourCount;
            cardFourDescription = this.cardFour.getResources().getString(2131951656, cardFourText);
        }
        // Only on a full rebind: these fixed content descriptions and tiles are set, and the
        // feature flag's layout choice is applied.
        if ((dirtyFlags & 0x80L) != 0L) {
            // Content descriptions are set only from API level 4, where View gained
            // setContentDescription.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(this.rootLayout.getResources()
                        .getString(2131951656, this.rootLayout.getResources().getString(2131955862)));
                this.headerText.setContentDescription(this.headerText.getResources()
                        .getString(2131951658, this.headerText.getResources().getString(2131955717)));
                this.mboundView24.setContentDescription(this.mboundView24.getResources()
                        .getString(2131951657, this.mboundView24.getResources().getString(2131955729)));
                this.mboundView26.setContentDescription(this.mboundView26.getResources()
                        .getString(2131951657, this.mboundView26.getResources().getString(2131955728)));
                this.descriptionView.setContentDescription(this.descriptionView.getResources()
                        .getString(2131951656, this.descriptionView.getResources().getString(2131955752)));
                this.cardOne.setContentDescription(this.cardOne.getResources()
                        .getString(2131951656, this.cardOne.getResources().getString(2131955719)));
                this.cardTwo.setContentDescription(this.cardTwo.getResources()
                        .getString(2131951656, this.cardTwo.getResources().getString(2131955722)));
                this.cardThree.setContentDescription(this.cardThree.getResources()
                        .getString(2131951656, this.cardThree.getResources().getString(2131955729)));
                LinearLayout secondaryImageView = this.secondaryImageView;
                secondaryImageView.setContentDescription(secondaryImageView.getResources()
                        .getString(2131951656, this.secondaryImageView.getResources().getString(2131955758)));
            }
            ModemTileBindingAdapter.bindModemTile(this.mboundView15, this.mboundView15.getResources().getString(2131955731),
                    this.mboundView15.getResources().getString(2131955730), null, 2131231635, false, null);
            ModemTileBindingAdapter.bindModemTile(this.mboundView17, this.mboundView17.getResources().getString(2131955721),
                    this.mboundView17.getResources().getString(2131955720), null, 2131231535, false, null);
            ModemTileBindingAdapter.bindModemTile(this.mboundView22, this.mboundView22.getResources().getString(2131955724),
                    this.mboundView22.getResources().getString(2131955723), null, 2131231610, false, null);
            ModemTileBindingAdapter.bindModemTile(this.mboundView25, this.mboundView25.getResources().getString(2131955731),
                    this.mboundView25.getResources().getString(2131955730), null, 2131231635, false, Boolean.FALSE);
            ModemTileBindingAdapter.bindModemTile(this.mboundView27, this.mboundView27.getResources().getString(2131955728),
                    this.mboundView27.getResources().getString(2131953027), null, 2131231634, false, Boolean.FALSE);
            this.mboundView3.setStatus(ActivityCardView.CardStatus.SUCCESS);
            // mboundView8 follows the flag being off and descriptionView follows it being on, so
            // the two take opposite values.
            ViewBindingAdapters.setVisible(this.mboundView8, modemManagementOff);
            ViewBindingAdapters.setVisible(this.descriptionView, modemManagementOn);
        }
        // Mask 0xa0 means connected changed or a full rebind, and it decides whether the root
        // layout is visible.
        if ((0xa0L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisible(this.rootLayout, connected);
        }
        if ((dirtyFlags & 0x91L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.headerView.setContentDescription(headerDescription);
        }
        if ((0x90L & dirtyFlags) != 0L) {
            this.headerView.setTitle(mTitle);
        }
        // On any change to enabled these are applied together: row visibility first, then icon
        // colors and text styles for both image views, which share titleStyle and
        // descriptionStyle.
        if (enabledChangedFlags != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView13, managedAndEnabled);
            ViewBindingAdapters.setVisible(this.mboundView18, managedAndEnabled);
            ViewBindingAdapters.setVisible(this.mboundView2, enabled);
            ViewBindingAdapters.setVisible(this.mboundView23, managedAndDisabled);
            this.primaryImageView.setIconColor(primaryIconColor);
            this.primaryImageView.setTitleRes(titleStyle);
            this.primaryImageView.setDescriptionRes(descriptionStyle);
            ViewBindingAdapters.setVisible(this.secondaryImageView, enabled);
            this.tertiaryImageView.setIconColor(tertiaryIconColor);
            this.tertiaryImageView.setTitleRes(titleStyle);
            this.tertiaryImageView.setDescriptionRes(descriptionStyle);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.tertiaryImageView.setContentDescription(tertiaryDescription);
            }
        }
        if (primaryChanged) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.primaryImageView.setContentDescription(primaryDescription);
            }
            this.primaryImageView.setDescription(primaryText);
        }
        if (buttonFlags != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        // The status text is mSubtitle formatted into a string resource, and it is set when mask
        // 0x81 matches.
        if ((dirtyFlags & 0x81L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
        if (cardFourChanged && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.cardFour.setContentDescription(cardFourDescription);
        }
        // The modem tile is rebound whenever iconRes, visible, loading or a full rebind is marked,
        // and loading is passed straight through.
        if (modemTileChanged) {
            ModemTileBindingAdapter.bindModemTile(this.modemTile, this.modemTile.getResources().getString(2131955728),
                    modemTileCount, modemTileSubtitle, 2131231634, loading, null);
        }
    }

    /**
     * Stores the value into mSubtitle, not mTitle, and sets bit 0x1. notifyPropertyChanged informs
     * observers, and requestRebind schedules executeBindings.
     */
    @Override
    public void setTitle(String Title) {
        this.mSubtitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(480);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2. The value feeds the modem tile and cardFour counts.
     */
    @Override
    public void setIconRes(Integer IconRes) {
        this.mIconRes = IconRes;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    /**
     * Sets bit 0x4, which drives most of the enabled-dependent visibilities, colors and styles.
     */
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(386);
        super.requestRebind();
    }

    /**
     * Sets bit 0x8. Visible changes the modem tile text and the cardFour description, and when the
     * feature flag is on it also changes the button text.
     */
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(424);
        super.requestRebind();
    }

    /**
     * Stores the value into mTitle and sets bit 0x10, which drives the header title and the
     * primary text.
     */
    @Override
    public void setSubtitle(String Subtitle) {
        this.mTitle = Subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(634);
        super.requestRebind();
    }

    /**
     * Sets bit 0x20, which only toggles the root layout's visibility.
     */
    @Override
    public void setConnected(boolean Connected) {
        this.mConnected = Connected;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(703);
        super.requestRebind();
    }

    /**
     * Sets bit 0x40, which only reaches the modem tile's loading argument.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(432);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes by the same ids that the setters notify; any other id returns false. Boolean values
     * are unboxed when the setter is called.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (480 == variableId) {
            setTitle((String) variable);
        } else if (77 == variableId) {
            setIconRes((Integer) variable);
        } else if (386 == variableId) {
            setEnabled((Boolean) variable);
        } else if (424 == variableId) {
            setVisible((Boolean) variable);
        } else if (634 == variableId) {
            setSubtitle((String) variable);
        } else if (703 == variableId) {
            setConnected((Boolean) variable);
        } else {
            if (432 != variableId) {
                return false;
            }
            setLoading((Boolean) variable);
        }
        return true;
    }
}
