package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class LottieImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieAnimationView;

    protected LottieImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView, com.airbnb.lottie.LottieAnimationView lottieAnimationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.lottieAnimationView = lottieAnimationView;
    }
}
