package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import resources.DrawableResolver;

public class ServiceStatusBinding extends TwoTextStatusBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Stored bits are 0x1 enabled, 0x2 visible, 0x4 message, 0x8 loading and 0x10 full refresh.
     * Higher bits appear only in the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout textContainer;
    private final ImageView statusIcon;

    public ServiceStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ServiceStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.textContainer = (LinearLayout) bindings[0];
        this.textContainer.setTag(null);
        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        String message = this.message;
        boolean loading = this.loading;
        Drawable noDrawable = null;
        boolean notEnabled;
        String subtitleBinding;

        // 0x19 covers enabled, loading and refresh, which are every input of the status drawable.
        // For example, after setEnabled(false) alone the snapshot is 0x1, so this block picks
        // service_disabled and sets notEnabled to true.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= enabled ? 0x1000L : 0x800L;
            }
            notEnabled = !enabled;
            // Bit 0x80 marks the enabled path and later gates the choice between spinner and tick,
            // while 0x100 marks the disabled path.
            if ((dirtyFlags & 0x19L) != 0) {
                if (notEnabled) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                Resources resources;
                int stringRes;
                if (enabled) {
                    resources = this.subtitleView.getResources();
                    stringRes = R.string.service_enabled;
                } else {
                    resources = this.subtitleView.getResources();
                    stringRes = R.string.service_disabled;
                }
                // The subtitle string is resolved here only when the enabled bit or the refresh
                // bit is set.
                subtitleBinding = resources.getString(stringRes);
            } else {
                subtitleBinding = null;
            }
        } else {
            subtitleBinding = null;
            notEnabled = false;
        }

        boolean notVisible;
        // Both the subtitle and the icon receive the negation of visible; for example,
        // setVisible(true) passes false to ViewBindingAdapters.setVisible for each.
        if ((dirtyFlags & 0x12L) != 0) {
            notVisible = !visible;
        } else {
            notVisible = false;
        }

        long messageFlags = dirtyFlags & 0x14L;
        boolean messageIsNull;
        // Records whether message is null as bit 0x40, or 0x20 otherwise, in the local copy.
        if (messageFlags != 0) {
            messageIsNull = message == null;
            if (messageFlags != 0) {
                dirtyFlags |= messageIsNull ? 0x40L : 0x20L;
            }
        } else {
            messageIsNull = false;
        }

        String titleBinding;
        if ((dirtyFlags & 0x14L) != 0) {
            // a missing message falls back to the service's account label
            String accountText = messageIsNull ? Service.getAccountLabel() : message;
            // The chosen text is formatted into service_account and later passed to setFourDigits
            // for the title view.
            titleBinding = this.titleView.getResources().getString(R.string.service_account, accountText);
        } else {
            titleBinding = null;
        }

        // Only the enabled path sets 0x80. Then loading picks circular_indicator_large and
        // otherwise ic_cb_ticked.
        long enabledIconFlags = dirtyFlags & 0x80L;
        Drawable enabledIcon;
        if (enabledIconFlags != 0) {
            if (enabledIconFlags != 0) {
                dirtyFlags |= loading ? 0x400L : 0x200L;
            }
            Context context;
            int drawableRes;
            if (loading) {
                context = this.statusIcon.getContext();
                drawableRes = R.drawable.circular_indicator_large;
            } else {
                context = this.statusIcon.getContext();
                drawableRes = R.drawable.ic_cb_ticked;
            }
            enabledIcon = DrawableResolver.getDrawable(context, drawableRes);
        } else {
            enabledIcon = null;
        }

        // When any icon input is dirty, the drawable is ic_cb_unchecked if disabled and the
        // enabled icon otherwise; for example, enabled plus loading gives the spinner.
        long iconFlags = 0x19L & dirtyFlags;
        Drawable statusIconDrawable = iconFlags != 0
                ? notEnabled ? DrawableResolver.getDrawable(this.statusIcon.getContext(), R.drawable.ic_cb_unchecked) : enabledIcon
                : noDrawable;

        if ((dirtyFlags & 0x14L) != 0) {

            TextAttributeAdapter.setFourDigits(this.titleView, titleBinding);
        }
        // 0x11 means the subtitle is rewritten only when enabled changed or on refresh, so a
        // loading change alone leaves it untouched.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitleBinding);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            ViewBindingAdapters.setVisible(this.subtitleView, notVisible);
            ViewBindingAdapters.setVisible(this.statusIcon, notVisible);
        }
        if (iconFlags != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 0x8 lies in 0x19 only, so a loading change refreshes just the status icon.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(396);
        super.requestRebind();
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

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches on variable id, and unknown ids return false. A null Boolean throws on
        // unboxing.
        if (186 == variableId) {
            setEnabled((Boolean) variable);
        } else if (289 == variableId) {
            setVisible((Boolean) variable);
        } else if (65 == variableId) {
            setMessage((String) variable);
        } else if (396 == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
