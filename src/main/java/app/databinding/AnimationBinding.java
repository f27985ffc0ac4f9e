/*
 * Binding whose only exposed child is a Lottie animation view; the constructor forwards the shared
 * arguments and keeps that view as a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;

    protected AnimationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
    }
}
