package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-style base of the binding of one layout; the text and its setter are TextBinding2's,
 * the type that the layouts including the badge hold it as.
 */
public abstract class RechargeDiscountBadgeBinding extends TextBinding2 {

    protected RechargeDiscountBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
