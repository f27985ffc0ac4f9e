/*
 * Binds a menu adapter and an item click listener to a small layout that holds a container, a
 * title text and a root list layout. Each setter sets one bit in mDirtyFlags, announces the change
 * and asks for a rebind. executeBindings takes and clears those bits under the object lock and
 * then updates only the views that the set bits cover. The constructor calls invalidateAll, which
 * sets bit 0x4, so the first pass sets the content descriptions and fills the list. setVariable
 * sends variable ids 16 and 450 to the two typed setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.adapters.MenuAdapter;
import app.binding.ViewGroupBindings;

public class ContentBindingImpl extends BaseContentBinding {

    // Field parameters ----------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Null means no view is looked up by id, so every slot in the bindings array is found through
     * the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView titleView;

    /**
     * Bits: 0x1 adapter changed, 0x2 listener changed, 0x4 full refresh. The starting value of -1
     * never reaches executeBindings, because the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;


    // Constructor ---------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------

    public ContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views: slot 0 is contentLayout, slot 1 is titleView and slot 2
        // is the list layout that goes to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
        );
        this.contentLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.contentLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        rootLayout.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }


    // Field Accessors -----------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------

    @Override
    public void setAdapter(@Nullable MenuAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // The flag is written under the same lock that executeBindings uses to read and clear
            // it, so a change made during a pass stays pending for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setListItem(@Nullable ViewGroupBindings.ItemClickListener listItem) {
        this.listItem = listItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MenuAdapter adapter = this.adapter;
        ViewGroupBindings.ItemClickListener listItem = this.listItem;
        // Mask 0x7 covers both variables and the full-refresh bit. For example, after only
        // setListItem the flags are 0x2, 0x2 & 0x7 is nonzero, and populateAdapter runs with the
        // current adapter as well.
        long dirtyFlagsAndVariables = dirtyFlags & 0x7L;

        // The descriptions come only from resources, so they are set on a full refresh and nowhere
        // else; setContentDescription needs API level 4.
        if ((dirtyFlags & 0x4L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            // The outer resource is a format string whose argument is a second resource string.
            titleView.setContentDescription(titleView.getResources().getString(2131951658,
                    titleView.getResources().getString(2131951939)));
            rootLayout.setContentDescription(rootLayout.getResources().getString(2131951656,
                    rootLayout.getResources().getString(2131952491)));
        }

        if (dirtyFlagsAndVariables != 0L) {
            // The adapter and the listener are always passed together, even when only one of them
            // changed; either may be null.
            app.binding.ViewGroupBindings.populateAdapter(this.rootLayout, adapter, listItem);
        }
    }

    /**
     * @param variableId the variable id
     * @param variable   the variable
     * @return true if the variable was set, else false
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this layout has no such variable.
        if (16 == variableId) {
            setAdapter((MenuAdapter) variable);
        }
        else if (450 == variableId) {
            setListItem((ViewGroupBindings.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing, which drops other pending bits. Bit 0x4 alone
            // already passes every mask in executeBindings, so no update is skipped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
