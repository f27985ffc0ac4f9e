/*
 * Declares the views and bindable values of a detail layout: an action button, three
 * ImageContentViews and a close icon. Every setter is left abstract for a subclass. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * stores each view once in a final field. The protected fields hold the values that a subclass's
 * setters write and its bindings read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.model.HyperionDetail;
import au.com.velnelor.express.moa.model.HyperionType;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ImageContentView;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class HyperionDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    /**
     * bottomImage, topImage and middleImage share a type, so only the constructor's argument order
     * decides which view each one holds.
     */
    @NonNull
    public final ImageContentView bottomImage;

    @NonNull
    public final ImageContentView topImage;

    @NonNull
    public final ImageContentView middleImage;

    @NonNull
    public final ImageView closeIcon;

    @Bindable
    protected boolean active;

    @Bindable
    protected HyperionDetail detail;

    @Bindable
    protected String footnote;

    @Bindable
    protected String headline;

    @Bindable
    protected String price;

    @Bindable
    protected String actionText;

    @Bindable
    protected String description;

    @Bindable
    protected String badgeText;

    @Bindable
    protected HyperionType hyperionType;

    protected HyperionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ImageContentView bottomImage, ImageContentView topImage, ImageContentView middleImage, ImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bottomImage = bottomImage;
        this.topImage = topImage;
        this.middleImage = middleImage;
        this.closeIcon = closeIcon;
    }

    /**
     * The setter names do not match the field names one to one (for example setShowDetails and
     * active). Which field each setter writes is fixed only in the subclass.
     */
    public abstract void setShowDetails(boolean ShowDetails);

    public abstract void setDetail(@Nullable HyperionDetail Detail);

    public abstract void setHeading(@Nullable String Heading);

    public abstract void setMessage(@Nullable String Message);

    public abstract void setTitleText(@Nullable String TitleText);

    public abstract void setButtonText(@Nullable String ButtonText);

    public abstract void setSubheading(@Nullable String Subheading);

    public abstract void setDescription(@Nullable String Description);

    public abstract void setType(@Nullable HyperionType Type);
}
