/*
 * Abstract binding that only exposes two child views of its layout, an animation view and a
 * message text view, which a concrete subclass passes in through the constructor; it declares no
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationMessageBinding extends ViewDataBinding {
    public final LottieAnimationView animation;
    public final TextView message;

    protected AnimationMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animation, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.message = message;
    }
}
