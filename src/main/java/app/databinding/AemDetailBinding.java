package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.model.AEMDetail;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.widgets.FixedRatioImageView;

/**
 * Abstract generated binding class for views that display aem content, and allow for a cta
 */
public abstract class AemDetailBinding extends ViewDataBinding {
    /**
     * Binding of the included content layout
     */
    @NonNull
    public final ImageRelativeBinding contentBinding;

    /**
     * Binding access to the hero image of the aem view
     */
    @NonNull
    public final FixedRatioImageView heroImage;

    /**
     * Binding access to the call to action button for the aem view
     */
    @NonNull
    public final Button ctaButton;

    /**
     * Bound aem content
     */
    @Bindable
    protected AEMDetail aemDetail;

    /**
     * Bound text style
     */
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener textStyle;

    /**
     * Bound position
     */
    @Bindable
    protected int position;


    /**
     * Concrete subclasses implement these setters for the bindable fields below, which are
     * protected so that subclasses can store into them.
     */
    public abstract void setAemDetail(@Nullable AEMDetail detail);

    public abstract void setTextStyle(TextAttributeAdapter.OnLinkClickListener style);

    public abstract void setPosition(int position);

    /**
     * localFieldCount passes straight to ViewDataBinding. The three views are final and NonNull
     * and are never reassigned after this point.
     */
    protected AemDetailBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull Button ctaButton, @NonNull FixedRatioImageView heroImage, @NonNull ImageRelativeBinding contentBinding) {
        super(bindingComponent, root, localFieldCount);
        this.ctaButton = ctaButton;
        this.heroImage = heroImage;
        this.contentBinding = contentBinding;
    }
}
