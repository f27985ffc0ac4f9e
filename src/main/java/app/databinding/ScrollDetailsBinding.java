/*
 * Binds a scrolling details layout. A footer string becomes the text of titleView, a title is
 * formatted into a disclaimer string resource for footerText, and two ActionListener values fill
 * buttonsContainer and listContainer through ViewGroupBindings.populateAdapter. The setters for
 * those four values OR a dirty bit into mDirtyFlags under a lock, notify their property id and
 * request a rebind. invalidateAll sets bit 512, which every mask in executeBindings includes.
 * executeBindings takes a snapshot of the flags, clears them, and updates only the views whose
 * bits are present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.R;
import app.binding.ViewGroupBindings;
import swipe.ActionListener;

public class ScrollDetailsBinding extends UsageSummaryBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two ids map to slots 5 and 6 of the mapBindings array.
        sViewsWithIds.put(R.id.list_container, 5);
        sViewsWithIds.put(R.id.scroll_container, 6);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final LinearLayout listContainer;
    @NonNull
    private final NestedScrollView scrollContainer;

    public ScrollDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots are mapped, then split between this class and the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ScrollDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,  (android.widget.TextView) bindings[5], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3]);
        this.buttonsContainer.setTag((Object)null);
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag((Object)null);
        this.listContainer = (LinearLayout) bindings[2];
        this.listContainer.setTag((Object)null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag((Object)null);
        this.footerText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 512 alone covers all four views, because each mask in executeBindings includes
            // it.
            this.mDirtyFlags = 512L;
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
        // Boolean ids are unboxed with (boolean), so a null value there throws
        // NullPointerException. Other recognised ids are cast to String or ActionListener, and
        // unknown ids return false.
        switch(variableId) {
            case 405:
                this.setShowDisclaimer((boolean) variable);
                return true;
            case 800:
                this.setFooter((String)variable);
                return true;
            case 230:
                this.setPrimaryUsage((ActionListener) variable);
                return true;
            case 206:
                this.setTitle((String)variable);
                return true;
            case 426:
                this.setShowTotal((boolean) variable);
                return true;
            case 330:
                this.setShowAlert((boolean) variable);
                return true;
            case 585:
                this.setSummary((String)variable);
                return true;
            case 318:
                this.setSecondaryUsage((ActionListener) variable);
                return true;
            case 412:
                this.setShowButtons((boolean) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setShowAlert(boolean showAlert) {
        this.mShowAlert = showAlert;
    }

    @Override
    public void setShowTotal(boolean showTotals) {
        this.mShowTotal = showTotals;
    }

    @Override
    public void setSummary(String summary) {
        this.mSummary = summary;
    }

    @Override
    public void setShowDisclaimer(boolean showDisclaimer) {
        this.mShowDisclaimer = showDisclaimer;
    }

    @Override
    public void setShowButtons(boolean showButtons) {
        this.mShowButtons = showButtons;
    }

    /**
     * Bit 128 triggers repopulating buttonsContainer.
     */
    @Override
    public void setSecondaryUsage(ActionListener secondaryUsage) {
        this.mSecondaryUsage = secondaryUsage;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(318);
        super.requestRebind();
    }

    /**
     * Bit 2 updates titleView with the footer text.
     */
    @Override
    public void setFooter(@Nullable String footer) {
        this.mFooter = footer;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(800);
        super.requestRebind();
    }

    /**
     * Bit 8 formats the disclaimer string for footerText again.
     */
    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(206);
        super.requestRebind();
    }

    /**
     * Bit 4 triggers repopulating listContainer.
     */
    @Override
    public void setPrimaryUsage(@Nullable ActionListener primaryUsage) {
        this.mPrimaryUsage = primaryUsage;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(230);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so this always reports no change.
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

        String footer = this.mFooter;
        ActionListener primaryUsage = this.mPrimaryUsage;
        String title = this.mTitle;
        ActionListener secondaryUsage = this.mSecondaryUsage;
        // Masks 514, 516, 520 and 640 each pair one setter bit (2, 4, 8 or 128) with the refresh
        // bit 512.
        long dirtyFootertextWithFortyState = dirtyFlags & 514L;
        long dirtyListcontainerPrimaryusageFortyState = dirtyFlags & 516L;
        long dirtyTitleviewTitleFortyState = dirtyFlags & 520L;
        String stringValueOfTitleviewTitleString = null;
        if (dirtyTitleviewTitleFortyState != 0L) {
            // The title is passed as the format argument of the disclaimer resource, resolved
            // through footerText's resources. Example: setTitle("X") gives flags 8; 8 & 520 is
            // nonzero, so the string is built and set on footerText, while 8 & 514, 8 & 516 and 8
            // & 640 are all 0, so no other view changes.
            stringValueOfTitleviewTitleString = this.footerText.getResources().getString(R.string.cbe_disclaimer_hint, title);
        }

        if ((dirtyFlags & 640L) != 0L) {
            // Runs when the secondary listener changes or on a full refresh.
            app.binding.ViewGroupBindings.populateAdapter(this.buttonsContainer, secondaryUsage, null);
        }

        if (dirtyListcontainerPrimaryusageFortyState != 0L) {
            app.binding.ViewGroupBindings.populateAdapter(this.listContainer, primaryUsage, null);
        }

        if (dirtyFootertextWithFortyState != 0L) {
            TextViewBindingAdapter.setText(this.titleView, footer);
        }

        if (dirtyTitleviewTitleFortyState != 0L) {
            TextViewBindingAdapter.setText(this.footerText, stringValueOfTitleviewTitleString);
        }

    }
}
