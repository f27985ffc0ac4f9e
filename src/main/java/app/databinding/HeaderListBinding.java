/*
 * Binds five string variables to five header views. Subtitle, title, button text and message each
 * set the title of one inner HeaderContentView, and detail sets the title of the inherited
 * headerView and shows that view only when detail is non-empty. Each setter stores its value, ORs
 * its own dirty bit into mDirtyFlags under a lock, notifies its property id and requests a rebind.
 * executeBindings then takes and clears the flags and touches only the views whose bit, or the
 * full-refresh bit 32 set by invalidateAll, is present.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.R;
import au.com.velnelor.express.views.layouts.HeaderContentView;

public class HeaderListBinding extends HeaderButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the view with this id is mapped by id, into slot 6, which the constructor hands to
        // the superclass as its Button.
        sViewsWithIds.put(R.id.header_view, 6);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final HeaderContentView headerTop;
    @NonNull
    private final HeaderContentView headerBottom;
    @NonNull
    private final HeaderContentView headerExtra;
    @NonNull
    private final HeaderContentView headerMiddle;
    @NonNull
    private final LinearLayout container;

    public HeaderListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root container, four HeaderContentViews, the inherited headerView and
        // the slot 6 view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HeaderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,(Button) bindings[6], (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[5]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((Object)null);
        this.headerTop = (HeaderContentView) bindings[1];
        this.headerTop.setTag((Object)null);
        this.headerMiddle = (HeaderContentView) bindings[2];
        this.headerMiddle.setTag((Object)null);
        this.headerBottom = (HeaderContentView) bindings[3];
        this.headerBottom.setTag((Object)null);
        this.headerExtra = (HeaderContentView) bindings[4];
        this.headerExtra.setTag((Object)null);
        this.headerView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 is part of every mask in executeBindings, so one refresh rebinds all five
            // views.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each recognised id is cast to String, so a non-String value throws ClassCastException;
        // unknown ids return false.
        switch(variableId) {
            case 740:
                this.setMessage((String)variable);
                return true;
            case 35:
                this.setTitle((String)variable);
                return true;
            case 559:
                this.setDetail((String)variable);
                return true;
            case 477:
                this.setSubtitle((String)variable);
                return true;
            case 550:
                this.setButtonText((String)variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores into the inherited title field and sets bit 2, which updates headerMiddle.
     */
    @Override
    public void setTitle(String detailText) {
        this.title = detailText;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Bit 4 drives both the headerView text and its visibility.
     */
    @Override
    public void setDetail(String amount) {
        this.detail = amount;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(559);
        super.requestRebind();
    }

    /**
     * Bit 8 updates headerTop.
     */
    @Override
    public void setSubtitle(String summary) {
        this.subtitle = summary;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(477);
        super.requestRebind();
    }

    /**
     * Bit 16 updates headerBottom.
     */
    @Override
    public void setButtonText(@Nullable String note) {
        this.buttonText = note;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(550);
        super.requestRebind();
    }

    /**
     * Bit 1 updates headerExtra.
     */
    @Override
    public void setMessage(@Nullable String message) {
        this.message = message;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(740);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the superclass was given a local field count of 0), so
     * field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String message = this.message;
        String title = this.title;
        String detail = this.detail;
        String subtitle = this.subtitle;
        String buttonText = this.buttonText;
        boolean detailIsNotEmpty = false;
        long dirtyMessageUnderlinedFortyState = dirtyFlags & 33L;
        long dirtyTitleDetailMinusUnderlinedState = dirtyFlags & 34L;
        long dirtyDetailEmptyPlannedamountTooltipTextFortyState = dirtyFlags & 36L;
        if (dirtyDetailEmptyPlannedamountTooltipTextFortyState != 0L) {
            // TextUtils.isEmpty treats null and "" alike, so both hide headerView. Example:
            // setDetail("") sets flags 4; 4 & 36 is nonzero, detailIsNotEmpty is false, and
            // headerView gets an empty title and is hidden.
            detailIsNotEmpty = !TextUtils.isEmpty(detail);
        }

        long dirtyButtonTextFortyStateMinusUnderlinedState = dirtyFlags & 48L;

        // Mask 40 is bit 8 (subtitle) plus the refresh bit 32.
        if ((dirtyFlags & 40L) != 0L) {
            this.headerTop.setTitle(subtitle);
        }

        if (dirtyTitleDetailMinusUnderlinedState != 0L) {
            this.headerMiddle.setTitle(title);
        }

        if (dirtyButtonTextFortyStateMinusUnderlinedState != 0L) {
            this.headerBottom.setTitle(buttonText);
        }

        if (dirtyMessageUnderlinedFortyState != 0L) {
            this.headerExtra.setTitle(message);
        }

        if (dirtyDetailEmptyPlannedamountTooltipTextFortyState != 0L) {
            this.headerView.setTitle(detail);
            ViewBindingAdapters.setVisible(this.headerView, detailIsNotEmpty);
        }
    }
}
