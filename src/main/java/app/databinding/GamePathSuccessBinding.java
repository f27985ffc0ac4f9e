/*
 * Fills a success screen from CMS text and three bindable values: active, heading and subheading.
 * Each setter stores its value in the superclass field, ORs one bit into mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The icon, the text view holding the success title and three step views follow
 * active, and three other views get the opposite flag. The third step's description depends on
 * heading and on whether AutoAccountAuth reports an auto account.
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

import au.com.velnelor.express.common.auth.account.AutoAccountAuth;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.StepContentView;
import images.ImageLoader;

public class GamePathSuccessBinding extends IconLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings find the view at slot 9 by its id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is active, 2 heading, 4 subheading and 8 a full refresh. Bits 16, 32, 64 and 128 never
     * reach this field; executeBindings sets them on its local copy to record which branch it
     * took. The -1 start is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final StepContentView mboundView3;
    @NonNull
    private final StepContentView mboundView4;
    @NonNull
    private final StepContentView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    /**
     * No observable fields are tracked, since the local field count passed up is 0, so no change
     * is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Dispatches on the same ids that the setters pass to notifyPropertyChanged. For 332 the value
     * is unboxed, so a null Boolean throws NullPointerException. Ids this layout does not use
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (332 == variableId) {
            this.setActive((Boolean)variable);
        } else if (209 == variableId) {
            this.setHeading((String)variable);
        } else if (476 == variableId) {
            this.setSubheading((String)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Stores the heading, marks bit 2 under the lock shared with executeBindings so the bit cannot
     * be lost while the flags are swapped, then notifies and schedules a rebind.
     */
    @Override
    public void setHeading(@Nullable String heading) {
        super.heading = heading;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        super.notifyPropertyChanged(209);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean active) {
        super.active = active;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        super.notifyPropertyChanged(332);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setSubheading(@Nullable String subheading) {
        super.subheading = subheading;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        super.notifyPropertyChanged(476);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping other pending bits. Bit 8 alone is enough, because
            // each input mask below (9, 10, 12 and 8) contains it.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take the pending dirty flags and reset them
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean active = super.active;
        String heading = super.heading;
        String subheading = super.subheading;
        boolean inactive;
        // Mask 9 is active or a full refresh; otherwise inactive stays false and goes unused.
        if ((dirtyFlags & 9L) != 0L) {
            inactive = !active;
        } else {
            inactive = false;
        }

        // Mask 10 is heading or a full refresh. Bit 128 records an auto account and bit 64 a
        // normal one; only bit 64 lets the heading emptiness test below run.
        long headingDirty = dirtyFlags & 10L;
        boolean autoAccount;
        if (headingDirty != 0L) {
            autoAccount = AutoAccountAuth.isAutoAccount();
            if (headingDirty != 0L) {
                if (autoAccount) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        } else {
            autoAccount = false;
        }

        boolean useAutoAccountText;
        if ((dirtyFlags & 64L) != 0L) {
            useAutoAccountText = TextUtils.isEmpty(heading);
        } else {
            useAutoAccountText = false;
        }

        // Auto accounts get the auto-account text whatever the heading holds. Example: a normal
        // account with heading "Gold" sets bit 16 and gets the formatted description. A normal
        // account with an empty or null heading, or any auto account, sets bit 32 and gets the
        // fixed auto-account text.
        long textChoiceDirty = dirtyFlags & 10L;
        if (textChoiceDirty != 0L) {
            if (autoAccount) {
                useAutoAccountText = true;
            }

            if (textChoiceDirty != 0L) {
                if (useAutoAccountText) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
        } else {
            useAutoAccountText = false;
        }

        // The heading goes into the CMS format string only when bit 16 is set. The result is
        // replaced when the auto-account branch was chosen, and is null when heading did not
        // change.
        String stepDescription = (dirtyFlags & 16L) != 0L ? String.format(CMS.getValue(CmsKey.GAME_PATH_SUCCESS_PARA_DESCRIPTION3), heading) : null;
        long stepDescriptionDirty = dirtyFlags & 10L;
        if (stepDescriptionDirty != 0L) {
            if (useAutoAccountText) {
                stepDescription = CMS.getValue(CmsKey.GAME_PATH_SUCCESS_AAA_PARA_DESCRIPTION3);
            }
        } else {
            stepDescription = null;
        }

        // The icon and views 2 to 5 follow active, while views 6 to 8 take inactive.
        if ((dirtyFlags & 9L) != 0L) {
            ViewBindingAdapters.setVisible(this.iconView, active);
            ViewBindingAdapters.setVisible(this.mboundView2, active);
            ViewBindingAdapters.setVisible(this.mboundView3, active);
            ViewBindingAdapters.setVisible(this.mboundView4, active);
            ViewBindingAdapters.setVisible(this.mboundView5, active);
            ViewBindingAdapters.setVisible(this.mboundView6, inactive);
            ViewBindingAdapters.setVisible(this.mboundView7, inactive);
            ViewBindingAdapters.setVisible(this.mboundView8, inactive);
        }

        // The banner image and static CMS texts are applied only on a full refresh, which the
        // constructor triggers.
        if ((dirtyFlags & 8L) != 0L) {
            ImageLoader.loadImage(this.iconView, CMS.getValue(CmsKey.GAME_PATH_SUCCESS_BANNER), 2131231138, null);
            TextViewBindingAdapter.setText(this.mboundView2, CMS.getValue(CmsKey.GAME_PATH_SUCCESS_TITLE));
            this.mboundView3.setTitle(CMS.getValue(CmsKey.GAME_PATH_SUCCESS_PARA_TITLE1));
            this.mboundView4.setSubtitle(CMS.getValue(CmsKey.GAME_PATH_SUCCESS_PARA_DESCRIPTION2));
            this.mboundView4.setTitle(CMS.getValue(CmsKey.GAME_PATH_SUCCESS_PARA_TITLE2));
            this.mboundView5.setTitle(CMS.getValue(CmsKey.GAME_PATH_SUCCESS_PARA_TITLE3));
            TextViewBindingAdapter.setText(this.mboundView7, CMS.getValue(CmsKey.GAME_PATH_SUCCESS_CANCEL_TITLE));
        }

        if (stepDescriptionDirty != 0L) {
            this.mboundView5.setSubtitle(stepDescription);
        }

        if ((dirtyFlags & 12L) != 0L) {
            TextAttributeAdapter.setTextValue(this.mboundView8, subheading, null);
        }

    }

    public GamePathSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 10 views under root, then delegates to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GamePathSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon and slot 9 is the view found by id. Each bound view's tag is cleared
        // once it is captured, and invalidateAll at the end schedules the first full bind.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[9]);
        this.iconView.setTag((Object)null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (StepContentView)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.mboundView4 = (StepContentView)bindings[4];
        this.mboundView4.setTag((Object)null);
        this.mboundView5 = (StepContentView)bindings[5];
        this.mboundView5.setTag((Object)null);
        this.mboundView6 = (ImageView)bindings[6];
        this.mboundView6.setTag((Object)null);
        this.mboundView7 = (TextView)bindings[7];
        this.mboundView7.setTag((Object)null);
        this.mboundView8 = (TextView)bindings[8];
        this.mboundView8.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362534, 9);
    }
}
