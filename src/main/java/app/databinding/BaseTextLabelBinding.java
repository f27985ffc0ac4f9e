package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class BaseTextLabelBinding extends ViewDataBinding {
    protected BaseTextLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
