/*
 * Abstract binding for an empty-state layout. It holds fixed references to an action button, a
 * Lottie animation and title and subtitle text views, plus bindable heading, icon and description
 * values. The heading and description setters are abstract.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieEmptyBinding extends ViewDataBinding {

    public final Button actionButton;
    public final LottieAnimationView animation;
    public final TextView titleText;
    public final TextView subtitleText;

    @Bindable
    protected String heading;

    /**
     * icon has no setter or getter here.
     */
    @Bindable
    protected Drawable icon;

    @Bindable
    protected String description;

    /**
     * The TextView parameters named heading and subheading are stored as titleText and
     * subtitleText. They are not the String field heading.
     */
    protected LottieEmptyBinding(Object bindingComponent, View root, int localFieldCount,
            Button button, LottieAnimationView animation, TextView heading, TextView subheading) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = button;
        this.animation = animation;
        this.titleText = heading;
        this.subtitleText = subheading;
    }

    public abstract void setHeading(String heading);

    public abstract void setDescription(String description);

}
