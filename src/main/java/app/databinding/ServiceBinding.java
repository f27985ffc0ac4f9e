/*
 * Drives a ConstraintLayout row from three inputs: a title formatted into a text view, a flag
 * stored as mEnabled that works with the title to set the text view's visibility, and an expanded
 * flag for the root's visibility. On a full refresh, Service.isPostpaid() decides whether the
 * parent's rootView is INVISIBLE or VISIBLE. The setters and invalidateAll set bits 0x1 for
 * enabled, 0x2 for title, 0x4 for expanded and 0x8 for a full refresh. executeBindings also sets
 * 0x10 and 0x20 in its local copy to record whether the title was null.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;


import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BindingAdapters;
import au.com.velnelor.express.moa.util.Service;

public class ServiceBinding extends OptionRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private final android.widget.TextView textView;

    /**
     * Every bit is set until invalidateAll narrows it to 0x8, so hasPendingBindings is true from
     * creation.
     */
    private long mDirtyFlags = -0x1L;

    public ServiceBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root at 0, the parent's rootView at 1 and the text view at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 /* 0 pending bindings... */, (android.view.View) bindings[1])
;
this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
this.root.setTag(null);
this.textView = (android.widget.TextView) bindings[2];
this.textView.setTag(null);
this.rootView.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // setHighlighted stores into mEnabled and setText stores into mTitle. Both Boolean ids
        // throw on a null value when it is unboxed.
        if (709 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (199 == variableId) {
            setText((String) variable);
        }
        else if (670 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(670);
        super.requestRebind();
    }
    public void setText(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    public void setHighlighted(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(709);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabled = mEnabled;
        java.lang.String title = mTitle;
        java.lang.String textViewTextTextTitleAndMessage = null;
        boolean expanded = mExpanded;
        boolean titleIsNotNull = false;
        boolean enabled_TextViewAndroidVisibilityInvisibleTextViewAndroidVisibilityGone = false;
        int postpaidViewVISIBILITYINVISIBLEVISIBILITYVISIBLE = 0;

        if ((dirtyFlags & 0xbL) != 0) {



                    // The text is reformatted only when the title changed or a full refresh is
                    // pending (0xa), not when only the enabled flag changed.
                    if ((dirtyFlags & 0xaL) != 0) {
                        // message text formatted with title
                        textViewTextTextTitleAndMessage = textView.getResources().getString(2131952919, title);
                    }


                    // read title != null
                    titleIsNotNull = title != null;

                // Records the title's null state in the local copy, 0x20 when present and 0x10
                // when null. These bits never reach mDirtyFlags.
                if((dirtyFlags & 0xbL) != 0) {
                    if(titleIsNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Only with a non-null title does visibility follow the flag, as its negation. For
        // example, a set title with mEnabled false gives true.
        if ((dirtyFlags & 0x20L) != 0) {

                // read !enabled
                enabled_TextViewAndroidVisibilityInvisibleTextViewAndroidVisibilityGone = !enabled;
        }
        // Otherwise the value is false. That covers a null title, and also passes where neither
        // title, flag nor full refresh is dirty, where the value then goes unused.
        if ((dirtyFlags & 0xbL) == 0 || !titleIsNotNull) {
                enabled_TextViewAndroidVisibilityInvisibleTextViewAndroidVisibilityGone = false;
        }
        // isPostpaid is evaluated only on a full refresh (0x8), so a change in its result shows
        // after the next invalidateAll, not after a setter.
        if ((dirtyFlags & 0x8L) != 0) {

                // read Service.isPostpaid()
                postpaidViewVISIBILITYINVISIBLEVISIBILITYVISIBLE = Service.isPostpaid()
                    ? android.view.View.INVISIBLE
                    : android.view.View.VISIBLE;
        }

        // Mask 0xc means expanded changed or a full refresh is pending.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.setVisible(this.root, expanded);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textViewTextTextTitleAndMessage);
        }
        // Mask 0xb matches the condition under which the visibility value was computed above.
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapters.setVisible(this.textView, enabled_TextViewAndroidVisibilityInvisibleTextViewAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootView.setVisibility(postpaidViewVISIBILITYINVISIBLEVISIBILITYVISIBLE);
        }
    }
}
