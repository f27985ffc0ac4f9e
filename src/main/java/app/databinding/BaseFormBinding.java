/*
 * Abstract binding base that holds two bindable variables, a link-click listener and an outage
 * detail model, plus a status TextView that the subclass constructor passes in. Subclasses
 * implement both setters, and each getter returns whatever that setter last stored, or null until
 * then.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.outage.ui.OutageAdapter;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public abstract class BaseFormBinding extends ViewDataBinding {
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener attributeAdapter;
    @Bindable
    protected OutageAdapter detailModel;
    @NonNull
    public final TextView statusText;

    public abstract void setDetailModel(@Nullable OutageAdapter outageAdapter);

    public abstract void setAttributeAdapter(@Nullable TextAttributeAdapter.OnLinkClickListener textStyle);

    /**
     * localFieldCount goes straight to ViewDataBinding, and statusText must be the view the
     * subclass found in its own layout.
     */
    protected BaseFormBinding(Object component, View root, int localFieldCount, TextView statusText) {
        super(component, root, localFieldCount);
        this.statusText = statusText;
    }

    @Nullable
    public OutageAdapter getDetailModel() {
        return detailModel;
    }

    @Nullable
    public TextAttributeAdapter.OnLinkClickListener getAttributeAdapter() {
        return attributeAdapter;
    }
}
