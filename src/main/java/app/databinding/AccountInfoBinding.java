/*
 * Binds three nullable strings (a title, a subtitle and a message) onto an account-info layout
 * whose views are split between the superclass and four private fields. Each setter stores its
 * value, sets a bit in dirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock and updates only the views whose inputs changed. The
 * constructor ends with invalidateAll, so the first pass writes every view, including the fixed
 * strike-through and action text.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.R;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class AccountInfoBinding extends ScreenTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions go into slots 5 to 8 of the bindings
        // array; slots 0 to 4 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionButton, 5);
        sViewsWithIds.put(R.id.logoWrapper, 6);
        sViewsWithIds.put(R.id.accountInfo, 7);
        sViewsWithIds.put(R.id.fullPrice, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView actionText;
    @NonNull
    private final android.widget.TextView detailText;
    @NonNull
    private final android.widget.TextView firstText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks the message, 0x2 the subtitle, 0x4 the title and 0x8 a full refresh. Starting
     * at -1 keeps every bit set until invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1L;

    public AccountInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AccountInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (FrameLayout) bindings[5]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[6]
        );
        this.labelView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.actionText = (TextView) bindings[4];
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the initial -1, means executeBindings has pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 508, 504 and 190 reach the three setters, and any other id returns false with nothing
     * changed. A value of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (508 == variableId) {
                setMessage((java.lang.String) variable);
            }
            else if (504 == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else if (190 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Each setter follows the same steps: store the value, mark its bit, notify property
        // listeners with the same id, then schedule executeBindings.
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(504);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.message = Message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(508);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass re-marks its bit for the next pass, so the change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String message = this.message;
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;
        java.lang.String availableCreditText = null;
        boolean titleNull = false;
        boolean titleNotEmpty = false;
        java.lang.String titleOrSubtitle = null;

        // Mask 0xa means the subtitle changed or a full refresh is due; the detail text is a
        // resource string formatted with the subtitle.
        if ((dirtyFlags & 0xaL) != 0) {
                    availableCreditText = detailText.getResources().getString(2131958156, subtitle);
        }
        // Mask 0xe covers title, subtitle or full refresh, because the label depends on both
        // strings. Emptiness is only worked out when the title or everything changed.
        if ((dirtyFlags & 0xeL) != 0L) {
                if ((dirtyFlags & 0xcL) != 0) {
                        titleNotEmpty = !TextUtils.isEmpty(title);
                }
                // Only null falls back to the subtitle, while an empty title stays empty. For
                // example, with title null and subtitle "Plan A" the label shows "Plan A"; with
                // title "" it shows nothing.
                titleNull = (title) == (null);
                if (titleNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // falls back to the subtitle while no title is set
                titleOrSubtitle = titleNull ? subtitle : title;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, titleOrSubtitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, message);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.detailText, availableCreditText);
        }
        // Only a full refresh applies the strike-through and the fixed action string, since no
        // variable feeds them.
        if ((dirtyFlags & 0x8L) != 0) {
            TextAttributeAdapter.setStrikeThrough(this.detailText, true);
            TextAttributeAdapter.setTextValue(this.actionText, this.actionText.getResources().getString(2131958153), null);
        }
        // This step is guarded by 0xc because titleNotEmpty is only computed under that mask. With
        // only the subtitle bit set it would still be false and hide detailText. A title of "Gold"
        // shows detailText; "" or null hides it.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.setVisible(this.detailText, titleNotEmpty);
        }
    }
}
