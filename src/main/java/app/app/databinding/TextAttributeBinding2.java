package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener;

/**
 * No view fields; the layout exposes only a TextStyle variable, named adapter.
 */
public abstract class TextAttributeBinding2 extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected TextStyle adapter;

    protected TextAttributeBinding2(Object bindingComponent, android.view.View root,
        int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setAdapter(@Nullable TextStyle textAttributeTextStyle);
}
