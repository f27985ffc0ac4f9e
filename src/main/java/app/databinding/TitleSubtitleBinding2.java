/*
 * Shows a label and a value in two text views, colors both by a Boolean flag and gives the root
 * layout a content description built from both strings. setText, setHint and setFlag store into
 * superclass fields mLabel, mValue and mFlag, set bits 4, 2 and 1 under the lock and request a
 * rebind. invalidateAll sets bit 8, which every mask includes. executeBindings copies and clears
 * the bits, then updates only the views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleSubtitleBinding2 extends TextValuesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TitleSubtitleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleSubtitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHint(String hint) {
        // The hint is stored as mValue, which becomes mboundView2's text and the second argument
        // of the content description.
        this.mValue = hint;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        // The text is stored as mLabel, which becomes mboundView1's text and the first argument of
        // the content description.
        this.mLabel = text;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public void setFlag(Boolean flag) {
        // A null flag is accepted here; executeBindings unboxes it with safeUnbox, which treats
        // null as false.
        this.mFlag = flag;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int colorFromResource;
        int colorFromResource2;
        String contentDescription;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean flag = this.mFlag;
        String value = this.mValue;
        String label = this.mLabel;
        // Mask 9 is the flag bit plus the full-rebind bit. Bits 16 or 32 and 64 or 128 record
        // which branch the flag took.
        long colorFlags = dirtyFlags & 9;
        int branchFlag = 0;
        if (colorFlags != 0) {
            boolean safeUnbox = ViewDataBinding.safeUnbox(flag);
            if (colorFlags != 0) {
                if (safeUnbox) {
                    dirtyFlags |= 32;
                    branchFlag = 128;
                } else {
                    dirtyFlags |= 16;
                    branchFlag = 64;
                }
                dirtyFlags |= (long) branchFlag;
            }
            TextView textView = this.mboundView2;
            // Example: setFlag(true) leaves the bits at 1; 1 & 9 is nonzero, so both views get the
            // first color resource. A false or null flag gives both the second.
            colorFromResource2 = safeUnbox ? ViewDataBinding.getColorFromResource(textView, 2131100442) : ViewDataBinding.getColorFromResource(textView, 2131100583);
            colorFromResource = safeUnbox ? ViewDataBinding.getColorFromResource(this.mboundView1, 2131100442) : ViewDataBinding.getColorFromResource(this.mboundView1, 2131100583);
        } else {
            colorFromResource2 = 0;
            colorFromResource = 0;
        }
        // Mask 14 covers hint, text and full rebind, so the description is rebuilt when either
        // string changes. It uses one format string resource with the label then the value.
        long descriptionFlags = 14 & dirtyFlags;
        if (descriptionFlags != 0) {
            contentDescription = this.mboundView0.getResources().getString(2131956431, label, value);
        } else {
            contentDescription = null;
        }
        if (descriptionFlags != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.mboundView0.setContentDescription(contentDescription);
        }
        // Mask 12 covers text and full rebind.
        if ((12 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, label);
        }
        if ((dirtyFlags & 9) != 0) {
            this.mboundView1.setTextColor(colorFromResource);
            this.mboundView2.setTextColor(colorFromResource2);
        }
        // Mask 10 covers hint and full rebind.
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, value);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than ORed; bit 8 is in every mask, so one pass rewrites
        // all three views.
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (189 == variableId) {
            setFlag((Boolean) variable);
        } else if (35 == variableId) {
            setHint((String) variable);
        } else if (175 != variableId) {
            return false;
        } else {
            setText((String) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
