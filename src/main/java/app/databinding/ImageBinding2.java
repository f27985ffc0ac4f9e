/*
 * Binds a DataValue pair onto an ImageContentView: the first element becomes the icon resource and
 * the second becomes the description. setValue marks bit 0x1 and invalidateAll marks bit 0x2.
 * executeBindings clears both bits under the lock before writing to the image view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.model.DataValue;
import au.com.velnelor.express.views.layouts.ImageContentView;

public class ImageBinding2 extends DataValueBinding3 {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        includedLayouts =  null;
        viewIds =  null;
    }

    private final LinearLayout container;

    private final ImageContentView imageView;

    private long dirtyFlags;

    public ImageBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's two views: the container at slot 0 and the image view at slot 1.
        this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    private ImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0);
        this.dirtyFlags =  0xffffffffffffffffL;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag( null);
        this.imageView = (ImageContentView) bindings[1];
        this.imageView.setTag( null);
        setRootTag( root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full refresh; the single mask 0x3 in executeBindings treats
                // it the same as a value change.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 159 is the same id that setValue notifies. The variable must be a DataValue or null,
        // otherwise the cast throws a ClassCastException.
        if (159 == variableId) {
                setValue((DataValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

     @Override
    public void setValue(DataValue Value) {
        this.value = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits in one locked step means a setValue call made during
            // this pass is not lost.
            this.dirtyFlags = 0;
        }
        DataValue value = this.value;
        Integer iconResourceDtaValue = null;
        String iconDescriptionDtaValue = null;
        String valueSecond = null;
        Integer valueFirst = null;
        if ((dirtyFlags & 0x3L) != 0L) {
            // With a null value both parts stay null, so the icon resource and description are set
            // to null. The casts require getFirst to return an Integer and getSecond to return a
            // String; any other type throws a ClassCastException.
            if(value != null) {
                valueFirst = (Integer) value.getFirst();
                valueSecond = (String) value.getSecond();
            }
            iconResourceDtaValue = valueFirst;
            iconDescriptionDtaValue = valueSecond;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            this.imageView.setIconResource(iconResourceDtaValue);
            this.imageView.setDescription(iconDescriptionDtaValue);
        }
    }
}
