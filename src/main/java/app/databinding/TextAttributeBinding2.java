/*
 * Abstract binding whose only content is a bindable OnLinkClickListener held in the adapter field;
 * a subclass implements setAdapter, and null is accepted.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener;

/**
 * No view fields; the layout exposes only a OnLinkClickListener variable, named adapter.
 */
public abstract class TextAttributeBinding2 extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected OnLinkClickListener adapter;

    protected TextAttributeBinding2(Object bindingComponent, android.view.View root,
        int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * The parameter takes the same OnLinkClickListener type as the adapter field, despite its
     * different name.
     */
    public abstract void setAdapter(@Nullable OnLinkClickListener textAttributeTextStyle);
}
