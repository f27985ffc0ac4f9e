/*
 * Binds a verification screen that switches between a scan state and a confirmation state and
 * shows heading, hint and error texts. Five setters store a variable, mark one bit (0x1 to 0x10),
 * notify the property and request a rebind. invalidateAll marks 0x20. executeBindings snapshots
 * the variables and applies each view group only when its own bit or 0x20 is set. Visibility goes
 * through ViewBindingAdapters.setVisible and text through TextViewBindingAdapter.setText.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.R;
import com.sylatix.dis.mids.base.verification.views.MIDSVerificationConfirmationView;
import com.sylatix.dis.mids.base.verification.views.MIDSVerificationScanView;

public class VerificationBinding2 extends VerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Seven id-only views take slots 10 to 16. Slots 0 to 9 are the tagged views, and this
        // binding clears their tags.
        sViewsWithIds.put(R.id.btn_done, 10);
        sViewsWithIds.put(R.id.tooltip_verification, 11);
        sViewsWithIds.put(R.id.scan_dot, 12);
        sViewsWithIds.put(R.id.scan_line, 13);
        sViewsWithIds.put(R.id.scan_tooltip_verification, 14);
        sViewsWithIds.put(R.id.verification_barrier, 15);
        sViewsWithIds.put(R.id.btn_setup_manually, 16);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final Group confirmationGroup;

    @NonNull
    private final Group scanGroup;

    @NonNull
    private final Group scanHintGroup;

    // Other fields
    private long dirtyFlags = -1L;

    // main constructor
    public VerificationBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length, covering slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private VerificationBinding2(DataBindingComponent bindingComponent,
                                 @NonNull View root,
                                @Nullable Object[] bindings) {
        // The 0 means no observed fields. The superclass receives both tagged and id-only views in
        // its own parameter order.
        super(bindingComponent
                , root, 0
                , (Button) bindings[16]
                , (Button) bindings[10]
                , (TextView) bindings[6]
                , (MIDSVerificationConfirmationView) bindings[2]
                , (Barrier) bindings[15]
                , (MIDSVerificationScanView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.confirmationGroup = (Group) bindings[7];
        this.confirmationGroup.setTag(null);

        this.scanGroup = (Group) bindings[8];
        this.scanGroup.setTag(null);

        this.scanHintGroup = (Group) bindings[9];
        this.scanHintGroup.setTag(null);

        this.descriptionText.setTag(null);
        this.confirmationView.setTag(null);

        this.scanView.setTag(null);

        this.headingText.setTag(null);

        this.hintText.setTag(null);

        this.errorText.setTag(null);

        // view bindings
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is the full-rebind bit. Every mask in executeBindings includes it, so the first
        // pass applies every setter.
        synchronized (this) { dirtyFlags = 0x20; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isVariableSet = true;
        switch (variableId) {
            case 136:
                setTitle((java.lang.String) variable);
                break;
            case 231:
                // The value is unboxed by the cast, so passing null for this id (or for 835)
                // throws NullPointerException.
                setShowScan((boolean) variable);
                break;
            case 638:
                setSubtitle((java.lang.String) variable);
                break;
            case 639:
                setButtonLabel((java.lang.String) variable);
                break;
            case 835:
                setShowConfirmation((boolean) variable);
                break;
            default:
                isVariableSet = false;
        }
        return isVariableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) { dirtyFlags |= 0x1; }
        // Uses the same id as the setVariable case that calls this setter.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    /**
     * Stores into the showScan field under bit 0x2. That field drives scanGroup and
     * scanHintGroup.
     */
    @Override
    public void setShowScan(boolean showScan) {
        this.showScan = showScan;
        synchronized (this) { dirtyFlags |= 0x2; }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String buttonLabel) {
        this.buttonLabel = buttonLabel;
        synchronized (this) { dirtyFlags |= 0x4; }
        notifyPropertyChanged(638);
        super.requestRebind();
    }

    @Override
    public void setButtonLabel(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) { dirtyFlags |= 0x8; }
        notifyPropertyChanged(639);
        super.requestRebind();
    }

    /**
     * Stores into the showConfirmation field under bit 0x10. That field shows the confirmation
     * views and hides scanView.
     */
    @Override
    public void setShowConfirmation(boolean showConfirmation) {
        this.showConfirmation = showConfirmation;
        synchronized (this) { dirtyFlags |= 0x10; }
        notifyPropertyChanged(835);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // when fields changed
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // field variables
        String title = this.title;
        boolean showConfirmation = this.showConfirmation;
        String buttonLabel = this.buttonLabel;
        String subtitle = this.subtitle;
        boolean showScan = this.showScan;
        String hintTextSubtitle = null;
        boolean hasTitle = false;
        boolean scanViewScanShow = false;

        if ((dirtyFlags & 0x21) != 0) {
            // Only null hides the heading. For example, an empty string gives hasTitle = true, so
            // headingText is shown with no text.
            hasTitle = (title) != (null);
        }
        if ((dirtyFlags & 0x28) != 0) {
            // The hint's content description is a format resource filled with the subtitle field.
            // It is recomputed on bit 0x8 or a full rebind.
            hintTextSubtitle = this.hintText.getResources().getString(2131951658, subtitle);
        }
        if ((dirtyFlags & 0x30) != 0) {
            // The scan view is the inverse of showConfirmation, so exactly one of confirmationView
            // and scanView is visible after this block runs.
            scanViewScanShow = !showConfirmation;
        }

        // setters
        if ((dirtyFlags & 0x30) != 0) {
            ViewBindingAdapters.setVisible(this.confirmationGroup, showConfirmation);
            ViewBindingAdapters.setVisible(this.confirmationView, showConfirmation);
            ViewBindingAdapters.setVisible(this.scanView, scanViewScanShow);
        }
        if ((dirtyFlags & 0x22) != 0) {
            // These groups follow showScan independently of showConfirmation. With both true, the
            // scan groups stay visible while scanView itself is hidden.
            ViewBindingAdapters.setVisible(this.scanGroup, showScan);
            ViewBindingAdapters.setVisible(this.scanHintGroup, showScan);
        }
        if ((dirtyFlags & 0x20) != 0) {
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                TextView view = this.descriptionText;
                // A fixed description built from two string resources, written only on a full
                // rebind.
                String description = view.getResources().getString(2131951656, this.descriptionText.getResources().getString(2131955397));
                view.setContentDescription(description);
            }
        }
        if ((dirtyFlags & 0x21) != 0) {
            TextViewBindingAdapter.setText(this.headingText, title);
            ViewBindingAdapters.setVisible(this.headingText, hasTitle);
        }
        if ((dirtyFlags & 0x28) != 0) {
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.hintText.setContentDescription(hintTextSubtitle);
            }
            // The visible text is the raw subtitle field, while the content description above is
            // the formatted version.
            TextViewBindingAdapter.setText(this.hintText, subtitle);
        }
        if ((dirtyFlags & 0x24) != 0) {
            // errorText shows the buttonLabel field and is refreshed on bit 0x4 or a full rebind.
            TextViewBindingAdapter.setText(this.errorText, buttonLabel);
        }
    }
}
