package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.R;
import au.com.velnelor.express.general.util.AppUtils;
import images.ImageLoader;

public class AlertContentBinding extends ImageButtonBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // The layout_alert include sits inside the view in slot 4, and its binding lands in slot 6
        // of the seven mapped slots.
        INCLUDES.setIncludes(4, new String[]{"layout_alert"}, new int[]{6}, new int[]{R.layout.layout_alert});
        VIEWS_WITH_IDS = null;
    }

    /**
     * Bits are 0x1 for a header field change, 0x2 setColorRes, 0x4 setClickListener, 0x8
     * setLabelRes, 0x10 setIconRes and 0x20 full refresh.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout contentContainer;
    private final TextView titleView;
    private final TextView subtitleView;
    private final LinearLayout actionContainer;

    public AlertContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private AlertContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, namely the included header. Slots 1, 5 and
        // 6 become the inherited icon, button and header.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (Button) bindings[5], (RowBinding) bindings[6]);
        this.iconView.setTag(null);
        this.actionButton.setTag(null);
        this.contentContainer = (LinearLayout) bindings[0];
        this.contentContainer.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.actionContainer = (LinearLayout) bindings[4];
        this.actionContainer.setTag(null);
        // Links the included header to this binding as its container.
        setContainedBinding(this.headerLayout);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeAlert(RowBinding viewModel, int fieldId) {
        // Field id 0 marks the header as changed with bit 0x1. That bit is in no update mask, so
        // such a change only leads to a pass that ends by flushing the header.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLabelRes(int iconRes) {
        this.iconRes = iconRes;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setColorRes(int colorRes) {
        this.labelRes = colorRes;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    public void setIconRes(int iconRes) {
        this.colorRes = iconRes;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(783);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int labelRes = this.labelRes;
        String androidStringTempAlertIDescriptionContentDescription = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int iconRes = this.iconRes;
        int colorRes = this.colorRes;
        // Checked is true only when the 0x2 or 0x20 bit is set and labelRes is nonzero; for
        // example, labelRes 0 gives false. When neither bit is set the value goes unused, because
        // the subtitle branch is skipped.
        boolean labelResBooleanTrue = (dirtyFlags & 0x22L) != 0 && labelRes != 0;

        // Runs when the 0x10 bit or the refresh bit is set. The string looked up for colorRes is
        // formatted into temp_alert_i_description to become the title's content description.
        if ((dirtyFlags & 0x30L) != 0) {

            // read AppUtils.getStringRes(colorRes)
            androidStringTempAlertIDescriptionContentDescription = AppUtils.getStringRes(colorRes);
            // read app.R.string.temp_alert_i_description,AppUtils.getStringRes(colorRes)
            androidStringTempAlertIDescriptionContentDescription = this.titleView.getResources().getString(R.string.temp_alert_i_description, androidStringTempAlertIDescriptionContentDescription);
        }

        // The icon and header texts depend on no variable, so they are written only on a full
        // refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            ImageLoader.loadImage(this.iconView, null, R.drawable.ic_billing_alert, null);
            this.headerLayout.setTitle(getRoot().getResources().getString(R.string.auto_top_up_alerts));
            this.headerLayout.setSubtitle(getRoot().getResources().getString(R.string.auto_top_up_alerts_message));
        }
        // 0x28 pairs the setLabelRes bit with the refresh bit, and the stored iconRes becomes the
        // button's text resource.
        if ((dirtyFlags & 0x28L) != 0) {

            this.actionButton.setText(iconRes);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The content description is skipped on builds below SDK 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                this.titleView.setContentDescription(androidStringTempAlertIDescriptionContentDescription);
            }
            this.titleView.setText(colorRes);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.subtitleView.setText(labelRes);
            this.headerLayout.setChecked(labelResBooleanTrue);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.headerLayout.setClickListener(clickListener);
        }
        // Flushes the header after its title, subtitle, checked state and listener were set above,
        // so it applies them within this same pass.
        ViewDataBinding.executeBindingsOn(this.headerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included header is dirty.
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // Invalidates the header too, so a full refresh covers the included layout.
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAlert((RowBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header so its observers follow this binding's lifecycle.
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on variable id, and an unknown id returns false and changes nothing. A null
        // Integer throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (128 == variableId) {
            setColorRes((Integer) variable);
        } else if (254 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (89 == variableId) {
            setLabelRes((Integer) variable);
        } else if (783 == variableId) {
            setIconRes((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
