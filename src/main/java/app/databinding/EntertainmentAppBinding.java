/*
 * Binds a row layout made of an ImageView, a TextView and a LinearLayout, and keeps one
 * EntertainmentAppV2 variable. setApp stores it, sets bit 0x1 and requests a rebind.
 * executeBindings clears every bit without writing the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.EntertainmentAppV2;

/**
 * Binding of layout entertainment_app_row: the root is slot 0, the views of EntertainmentBinding
 * in slots 1 to 3. Each variable is kept for the screen and marks its own dirty bit; 0x2 is a full
 * rebind.
 */
public class EntertainmentAppBinding extends EntertainmentBinding {

    /**
     * The value -1 marks every bit until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public EntertainmentAppBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private EntertainmentAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type EntertainmentBinding expects, so construction throws
        // ClassCastException if a view in the layout has a different type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the app can be set only through setApp.
        return false;
    }

    /**
     * No notifyPropertyChanged call is made here; only the dirty bit and the rebind request follow
     * the store.
     */
    @Override
    public void setApp(@Nullable EntertainmentAppV2 app) {
        this.app = app;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
