/*
 * Binds a hint string, a text string and a link click listener to a layout with two header views,
 * a text view and a message view. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings takes and clears the mask, formats the text into a resource
 * string for one header, gives the hint to the other header, and passes the listener with a fixed
 * resource string to TextAttributeAdapter for the message view. Content descriptions are written
 * only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ContactActionsBinding extends EditableTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 5 is found by view id; the constructor passes slots 5 and 4 to the superclass.
        sViewsWithIds.put(2131364087, 5);
    }

    /**
     * Bits: 0x1 hint, 0x2 text, 0x4 link listener, 0x8 full rebind; the -1 start is replaced by
     * 0x8 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final au.com.velnelor.express.views.layouts.HeaderContentAppearanceView mboundView2;
    @NonNull
    private final au.com.velnelor.express.views.layouts.HeaderContentAppearanceView mboundView3;

    public ContactActionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array for slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContactActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (au.com.velnelor.express.views.layouts.HeaderContentAppearanceView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (au.com.velnelor.express.views.layouts.HeaderContentAppearanceView) bindings[3];
        this.mboundView3.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask executeBindings tests (0x9, 0xa, 0xc and 0x8 itself),
                // so one full invalidation refreshes every bound view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on ids 36, 100 and 518; a value of the wrong type makes the cast throw
        // ClassCastException, while null passes through to all three setters.
        if (36 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (100 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (518 == variableId) {
            setAttribute((au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setAttribute(@Nullable au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener Attribute) {
        this.mAttribute = Attribute;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(518);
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
        java.lang.String hint = mHint;
        java.lang.String text = mText;
        java.lang.String formattedText = null;
        au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener attribute = mAttribute;
        // Each mask pairs a variable's bit with the full-rebind bit 0x8: 0x9 hint, 0xa text, 0xc
        // listener. Example: after only setText, dirtyFlags is 0x2, so only textFlags is non-zero
        // and only mboundView2's label changes.
        long hintFlags = 0x9L & dirtyFlags;
        long textFlags = 0xaL & dirtyFlags;
        if (textFlags != 0L) {
            // The text is the format argument of string 2131952870, and the formatted result, not
            // the raw text, becomes mboundView2's label.
            formattedText = this.mboundView2.getResources().getString(2131952870, text);
        }
        long attributeFlags = 0xcL & dirtyFlags;
        // The descriptions depend on no variable, so they are set only when the full-rebind bit is
        // present.
        if ((dirtyFlags & 0x8L) != 0L && getBuildSdkInt() >= 4) {
            this.mboundView1.setContentDescription(this.mboundView1.getResources().getString(2131951658,
                    this.mboundView1.getResources().getString(2131956376)));
            // Both headers get the same description, built from the same three string resources.
            this.mboundView2.setContentDescription(this.mboundView2.getResources().getString(2131956403,
                    this.mboundView2.getResources().getString(2131956554),
                    this.mboundView2.getResources().getString(2131956553)));
            this.mboundView3.setContentDescription(this.mboundView3.getResources().getString(2131956403,
                    this.mboundView3.getResources().getString(2131956554),
                    this.mboundView3.getResources().getString(2131956553)));
        }
        if (textFlags != 0L) {
            this.mboundView2.setLabel(formattedText);
        }
        if (hintFlags != 0L) {
            this.mboundView3.setLabel(hint);
        }
        if (attributeFlags != 0L) {
            // The message string is a fixed resource on every pass; only the listener changes
            // between passes, and it may be null.
            TextAttributeAdapter.setTextValue(this.messageView, this.messageView.getResources().getString(2131956392), attribute);
        }
    }
}
