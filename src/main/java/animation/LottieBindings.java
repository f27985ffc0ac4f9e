package animation;

import androidx.databinding.BindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding adapter of Lottie views: sets the raw animation resource bound to the view; 0 (no
 * animation, e.g. before the guide step is set) leaves the view as it is.
 */
public final class LottieBindings {

    private LottieBindings() {
    }

    @BindingAdapter("animationResource")
    public static void setAnimationResource(LottieAnimationView view, int animationRes) {
        if (animationRes != 0) {
            view.setAnimation(animationRes);
        }
    }
}
