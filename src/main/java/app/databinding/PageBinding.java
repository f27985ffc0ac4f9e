/*
 * Abstract binding base for a layout bound to a content Page. It keeps the bindable page field but
 * exposes no views and declares no setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.content.Page;

public abstract class PageBinding extends ViewDataBinding {
    
    // BINDING FIELDS
    
    @Bindable
    protected Page page;
    
    /**
     * It only forwards to the base, because there are no view fields to assign.
     */
    protected PageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }
    
}
