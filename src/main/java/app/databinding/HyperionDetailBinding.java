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
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class HyperionDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageContentView bottomImage;

    @NonNull
    public final ImageContentView closeIcon;

    @NonNull
    public final ImageContentView middleImage;

    @NonNull
    public final ImageView topImage;

    protected HyperionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ImageContentView bottomImage, ImageContentView closeIcon, ImageContentView middleImage, ImageView topImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bottomImage = bottomImage;
        this.closeIcon = closeIcon;
        this.middleImage = middleImage;
        this.topImage = topImage;
    }
}
