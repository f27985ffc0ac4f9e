/*
 * Binds a layout with three rows of menu entries plus title, subtitle and footer text views.
 * firstItem, secondItem and thirdItem each fill their own row through
 * ViewGroupBindings.populateAdapter, using the shared click listener held in status. The item
 * counts of the first and second items decide whether the subtitle and title views are visible.
 * The bits are 0x1 third, 0x2 status, 0x4 first, 0x8 second and 0x10 all. Changing the listener
 * repopulates all three rows, because its bit is in each row mask. Fixed content descriptions are
 * set only on a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ViewBindingAdapters;
import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.adapters.MenuAdapter;
import swipe.ActionListener;

public class ServiceStatusBindingImpl extends ServiceStatusBindingBase  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_INTS = null;

    // views
    @NonNull
    private final LinearLayout root;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ServiceStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven tagged views. Six go to the superclass in the order its constructor takes them,
        // and index 0, the root layout, is kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, SPARSE_INTS));
    }
    private ServiceStatusBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            );
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // setRootTag below receives the constructor's root parameter, which shadows this field of
        // the same name.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.thirdRow.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (788 == variableId) {
            setThirdItem((MenuAdapter) variable);
        }
        else if (472 == variableId) {
            // Id 472 stores the click listener in the field named status. A value of another type
            // fails at the cast.
            setStatus((ViewGroupBindings.ItemClickListener) variable);
        }
        else if (44 == variableId) {
            setFirstItem((MenuAdapter) variable);
        }
        else if (127 == variableId) {
            setSecondItem((MenuAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThirdItem(@Nullable MenuAdapter ThirdItem) {
        this.thirdItem = ThirdItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(788);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable ViewGroupBindings.ItemClickListener Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(472);
        super.requestRebind();
    }
    @Override
    public void setFirstItem(@Nullable MenuAdapter FirstItem) {
        this.firstItem = FirstItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setSecondItem(@Nullable MenuAdapter SecondItem) {
        this.secondItem = SecondItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuAdapter thirdItem = this.thirdItem;
        ViewGroupBindings.ItemClickListener status = this.status;
        // The first and second items are held as ActionListener here, and getCount is called
        // through that type.
        ActionListener firstItem = this.firstItem;
        ActionListener secondItem = this.secondItem;
        int firstItemCount = 0;
        boolean firstItemHasValue = false;
        int secondItemCount = 0;
        boolean secondItemHasValue = false;

        if ((dirtyFlags & 0x14L) != 0) {

                if (firstItem != null) {
                    // read firstItem.count
                    firstItemCount = firstItem.getCount();
                }
                // A null item or a count of 0 leaves this false. Example: a count of 3 gives true.
                firstItemHasValue = (firstItemCount) > (0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (secondItem != null) {
                    // read secondItem.count
                    secondItemCount = secondItem.getCount();
                }
                secondItemHasValue = (secondItemCount) > (0);
        }
        // 0x16 is the first item bit, the listener bit or the all bit.
        if ((dirtyFlags & 0x16L) != 0) {

                ViewGroupBindings.populateAdapter(this.firstRow, firstItem, status);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                ViewGroupBindings.populateAdapter(this.secondRow, secondItem, status);
        }
        // Only the full-refresh bit sets these descriptions. Each one is a resource string
        // formatted around a second resource string.
        if ((dirtyFlags & 0x10L) != 0) {

                if (getBuildSdkInt() >= 4) {
                    // Each description is applied only when getBuildSdkInt() reports 4 or higher.
                    this.titleView.setContentDescription(this.titleView.getResources().getString(2131951658, this.titleView.getResources().getString(2131958243)));
                }
                if (getBuildSdkInt() >= 4) {
                    this.subtitleView.setContentDescription(this.subtitleView.getResources().getString(2131951658, this.subtitleView.getResources().getString(2131958245)));
                }
                if (getBuildSdkInt() >= 4) {
                    this.footerView.setContentDescription(this.footerView.getResources().getString(2131951658, this.footerView.getResources().getString(2131958248)));
                }
        }
        // Title visibility follows secondItem's count (mask 0x18), while the subtitle's visibility
        // below follows firstItem's count (mask 0x14).
        if ((dirtyFlags & 0x18L) != 0) {

                ViewBindingAdapters.setVisible(this.titleView, secondItemHasValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                ViewBindingAdapters.setVisible(this.subtitleView, firstItemHasValue);
        }
        // 0x13 is the third item bit, the listener bit or the all bit. No count is read for the
        // third row, and no view's visibility depends on it.
        if ((dirtyFlags & 0x13L) != 0) {

                ViewGroupBindings.populateAdapter(this.thirdRow, thirdItem, status);
        }
    }


}
