/*
 * Binds four inputs (a message, a subtitle, a visible flag and a title) onto a card of
 * image-content views, a label, an icon, a title, a divider, a status layout, a subtitle and a
 * price. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * inputs changed. Bit 0x1 is the message, 0x2 the subtitle, 0x4 the visible flag, 0x8 the title
 * and 0x10 a full refresh. Bits from 0x20 upward are set only inside executeBindings, to record
 * which branch of a computed value applies.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.views.layouts.ImageContentView;

public class ContentCardBinding extends ImageHeaderBinding {

    /**
     * Both tables are null, so there are no included layouts and no views mapped by id; every slot
     * in the bindings array comes from the layout's tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll call narrows
     * the flags to 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    private final TextView titleView;
    private final View dividerView;
    private final RelativeLayout statusLayout;
    private final TextView subtitleView;
    private final TextView priceView;

    public ContentCardBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots are mapped from the root, and the private constructor picks views out of them
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ContentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3, 9, 7 and 0 go to the parent constructor; slots 1, 4, 5, 6 and 8 fill this
        // class's own view fields below.
        super(bindingComponent, root, 0
                , (ImageContentView) bindings[2]
                , (ImageContentView) bindings[3]
                , (TextView) bindings[9]
                , (ImageView) bindings[7]
                , (CoordinatorLayout) bindings[0]
        );
        // initialize components
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.labelView.setTag(null);
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.dividerView = (View) bindings[4];
        this.dividerView.setTag(null);
        this.statusLayout = (RelativeLayout) bindings[5];
        this.statusLayout.setTag(null);
        this.subtitleView = (TextView) bindings[6];
        this.subtitleView.setTag(null);
        this.priceView = (TextView) bindings[8];
        this.priceView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so the first binding pass runs with the
        // full-refresh bit and can touch all of them.
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit counts as pending, including the -1 start value.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits left by earlier setters are dropped; this is
            // harmless because 0x10 lies within every mask that reads an input in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a variable id to its setter, and each cast throws ClassCastException if the
        // object has the wrong type. An unknown id returns false, telling the caller the variable
        // does not belong to this layout.
        if (850 == variableId) {
            setMessage((String) variable);
        } else if (849 == variableId) {
            setSubtitle((String) variable);
        } else if (338 == variableId) {
            setVisible((Boolean) variable);
        } else {
            if (146 != variableId) {
                return false;
            }
            setTitle((String) variable);
        }
        return true;
    }

        @Override
        public void setMessage(String message) {
            // The field is written before the flag is set, so a pass that sees bit 0x1 also sees
            // this message.
            this.mMessage = message;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(850);
            super.requestRebind();
        }
        @Override
        public void setSubtitle(String subtitle) {
            // Bit 0x2 feeds the subtitle icon, imageOne's description and, through mask 0x16, the
            // visibility-dependent content description of imageOne.
            this.mSubtitle = subtitle;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(849);
            super.requestRebind();
        }
        @Override
        public void setVisible(Boolean visible) {
            // Bit 0x4 drives every visibility-dependent text and view; a null value is later
            // unboxed as false.
            this.mVisible = visible;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(338);
            super.requestRebind();
        }
        @Override
        public void setTitle(String title) {
            // Bit 0x8 only affects the two icons, because the title is compared with the subtitle
            // and the message but never shown itself.
            this.mTitle = title;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(146);
            super.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String message = this.mMessage;
        String subtitle = this.mSubtitle;
        Boolean visible = this.mVisible;
        String title = this.mTitle;

        // The 0x11 test implies the 0x19 one, so the message is formatted into its description
        // only when the message or a full refresh is dirty.
        String messageDescription = (dirtyFlags & 0x19L) != 0 && (dirtyFlags & 0x11L) != 0
                ? imageTwo.getResources().getString(2131955842, message) : null;
        // Mask 0x16 covers the subtitle, visible and full-refresh bits.
        long visibleDirty = dirtyFlags & 0x16L;
        String priceText;
        String headerText;
        boolean visibleValue;
        boolean hiddenValue;
        String subtitleText;
        String statusDescription;
        if (visibleDirty != 0) {
            // safeUnbox turns a null visible flag into false.
            visibleValue = ViewDataBinding.safeUnbox(visible);
            if (visibleDirty != 0) {
                if (visibleValue) {
                    // 0x40 or 0x20 records which branch applies, and later picks one of the two
                    // imageOne descriptions built from the subtitle.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                long withFlags;
                long lastFlag;
                if (visibleValue) {
                    withFlags = dirtyFlags | 0x400L | 0x4000L | 0x10000L;
                    lastFlag = 0x40000L;
                } else {
                    withFlags = dirtyFlags | 0x200L | 0x2000L | 0x8000L;
                    lastFlag = 0x20000L;
                }
                dirtyFlags = withFlags | lastFlag;
            }
            // When only the subtitle bit is dirty, these texts stay null, and the 0x14 block that
            // would apply them is skipped as well.
            if ((dirtyFlags & 0x14L) != 0) {
                headerText = visibleValue ? imageOne.getResources().getString(2131955876)
                        : imageOne.getResources().getString(2131955863);
                Resources resources = subtitleView.getResources();
                // The subtitle view shows one of two strings, chosen by visibleValue.
                subtitleText = visibleValue ? resources.getString(2131955874) : resources.getString(2131955873);
                boolean notVisible = !visibleValue;
                priceText = priceView.getResources().getString(visibleValue ? 2131955871 : 2131955870);
                String stateText = visibleValue ? this.statusLayout.getResources().getString(2131955874)
                        : this.statusLayout.getResources().getString(2131955873);
                // hiddenValue is just the negation of visibleValue. It drives imageTwo and the
                // divider, while the icon follows visibleValue.
                hiddenValue = ViewDataBinding.safeUnbox(Boolean.valueOf(notVisible));
                // The status description is nested: the chosen state string is formatted into one
                // template, and that result into a second one.
                String stateDescription = this.statusLayout.getResources().getString(2131955869, stateText);
                statusDescription = this.statusLayout.getResources().getString(2131951658, stateDescription);
            } else {
                statusDescription = null;
                subtitleText = null;
                hiddenValue = false;
                headerText = null;
                priceText = null;
            }
        } else {
            statusDescription = null;
            subtitleText = null;
            hiddenValue = false;
            visibleValue = false;
            headerText = null;
            priceText = null;
        }
        int subtitleIcon;
        int messageIcon;
        // Mask 0x1b means any of message, subtitle, title or full refresh is dirty. Inside it,
        // each icon is recomputed only when its own inputs changed.
        if ((dirtyFlags & 0x1bL) != 0) {
            long subtitleDirty = dirtyFlags & 0x1aL;
            // The message icon defaults to the first drawable id and switches to the second when
            // the title differs from the message. Example: title "A" with message "A" keeps the
            // first id, while message "B" gets the second.
            messageIcon = 2131232043;
            if (subtitleDirty != 0) {
                boolean equals;
                // A null title never counts as equal, so both icons then take the second drawable
                // id.
                if (title != null) {
                    equals = title.equals(subtitle);
                } else {
                    equals = false;
                }
                if (subtitleDirty != 0) {
                    dirtyFlags |= equals ? 0x100L : 0x80L;
                }
                subtitleIcon = equals ? 2131232043 : 2131232042;
            } else {
                subtitleIcon = 0;
            }
            long messageDirty = dirtyFlags & 0x19L;
            if (messageDirty != 0) {
                boolean equals;
                if (title != null) {
                    equals = title.equals(message);
                } else {
                    equals = false;
                }
                if (messageDirty != 0) {
                    dirtyFlags |= equals ? 0x1000L : 0x800L;
                }
                if (!equals) {
                    messageIcon = 2131232042;
                }
            } else {
                // The icon stays 0 only when its inputs are clean, and the matching
                // setIconResource call below is then skipped, so 0 is never applied.
                messageIcon = 0;
            }
        } else {
            subtitleIcon = 0;
            messageIcon = 0;
        }
        String subtitleDescription;
        String selectedDescription;
        // 0x20 and 0x40 are set only by the visible branch above, so these descriptions exist only
        // when mask 0x16 was dirty.
        if ((dirtyFlags & 0x60L) != 0) {
            if ((dirtyFlags & 0x20L) != 0) {
                subtitleDescription = imageOne.getResources().getString(2131955841, subtitle);
            } else {
                subtitleDescription = null;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                selectedDescription = imageOne.getResources().getString(2131955877, subtitle);
            } else {
                selectedDescription = null;
            }
        } else {
            subtitleDescription = null;
            selectedDescription = null;
        }
        // When visible, the selected description replaces the other one. Example: visible true
        // with subtitle "X" formats "X" into the second template, and that text becomes imageOne's
        // content description.
        long descriptionDirty = dirtyFlags & 0x16L;
        if (descriptionDirty != 0) {
            if (visibleValue) {
                subtitleDescription = selectedDescription;
            }
        } else {
            subtitleDescription = null;
        }
        // Content descriptions are set only on API level 4 and above, where
        // View.setContentDescription exists.
        if (descriptionDirty != 0 && getBuildSdkInt() >= 4) {
            this.imageOne.setContentDescription(subtitleDescription);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.imageOne.setIconResource(subtitleIcon);
        }
        // Example: setVisible(false) shows imageTwo and the divider, hides the icon, and picks the
        // hidden variants of the header, subtitle, price and status texts.
        if ((dirtyFlags & 0x14L) != 0) {
            this.imageOne.setTitle(headerText);
            ViewBindingAdapters.setVisible(this.imageTwo, hiddenValue);
            ViewBindingAdapters.setVisible(this.iconView, visibleValue);
            ViewBindingAdapters.setVisible(this.dividerView, hiddenValue);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            TextViewBindingAdapter.setText(this.priceView, priceText);
            if (getBuildSdkInt() >= 4) {
                this.statusLayout.setContentDescription(statusDescription);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // imageOne's description is the raw subtitle, separate from its formatted content
            // description.
            this.imageOne.setDescription(subtitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // imageTwo receives both the formatted content description and the raw message.
                this.imageTwo.setContentDescription(messageDescription);
            }
            this.imageTwo.setDescription(message);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.imageTwo.setIconResource(messageIcon);
        }
        // 0x10 is only set by invalidateAll
        if ((dirtyFlags & 0x10L) != 0 && getBuildSdkInt() >= 4) {
            TextView labelView = this.labelView;
            // The label and title descriptions never depend on an input, so they are set only on a
            // full refresh. The title's inner text comes through AppUtils.getStringRes rather than
            // from the view's resources.
            labelView.setContentDescription(labelView.getResources()
                    .getString(2131951656, this.labelView.getResources().getString(2131955872)));
            TextView titleView = this.titleView;
            titleView.setContentDescription(titleView.getResources()
                    .getString(2131951658, AppUtils.getStringRes(2131955888)));
        }
    }
}
