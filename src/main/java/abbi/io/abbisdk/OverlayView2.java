/*
 * A RelativeLayout overlay that centres itself in its parent, animates itself and its content in,
 * and on hide animates them out and detaches itself from its parent. animateIn stores its
 * animation config so that hide can reuse it for the content view, while the overlay itself is
 * always animated with a null config. Removal happens in an animator's end callback, or at once
 * when no animator is produced or creating one throws.
 */
package abbi.io.abbisdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

@SuppressLint("ViewConstructor")
public class OverlayView2 extends RelativeLayout {

    protected RelativeLayout.LayoutParams layoutParams;
    protected CloseAction listener;
    protected AnimationConfig callback;

    protected FrameLayout backdropView;
    protected AccessibilityMarkerView contentView;

    public OverlayView2(Context context, RelativeLayout.LayoutParams layoutParams) {
        super(context);

        setLayoutParams(layoutParams);
        // The rule is added to the same params object that was just set, so it takes effect
        // through the shared reference; -1 is the value of RelativeLayout.TRUE.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        this.layoutParams = layoutParams;

        setTag("WALKME_VIEW");
    }

    private void removeSelf() {
        try {
            // The parent check makes a second call harmless: hide starts two out-animations, and
            // each one ends by calling this method.
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(OverlayView2.this);
            }
        } catch (Exception ex) {
            Logger.log(ex.getMessage());
        }
    }

    /**
     * The end callback removes this whole overlay, not just v, so whichever out-animation finishes
     * first detaches everything.
     */
    private void animateOut(View v, AnimationConfig config) {
        try {
            ObjectAnimator anim = AnimationFactory.createAnimator(v, config, false);
            if (anim != null) {
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeSelf();
                    }
                });
                anim.start();
            } else {
                removeSelf();
            }
        }
        catch (Exception ex) {
            Logger.log(ex.getMessage());
            removeSelf();
        }
    }

    protected void animateIn(AnimationConfig config){
        this.callback = config;
        // The overlay itself animates in with a null config; the backdrop animates only when a
        // content view exists.
        animateViewIn(this, null);
        if(contentView != null) {
            animateViewIn(contentView, config);
            if(backdropView != null) {
                animateViewIn(backdropView, config);
            }
        }
    }

    protected void animateViewIn(View v, AnimationConfig config){
        try{
            ObjectAnimator anim = AnimationFactory.createAnimator(v, config, true);
            if (anim != null) {
                anim.start();
            }
        }catch (Exception ex){
            Logger.log(ex.getMessage());
        }
    }

    public void onHidden() {

    }

    public void hide() {
        if(contentView != null) {
            animateOut(contentView, callback);
        }
        // If animateIn never ran, callback is still null and the content view animates out with a
        // null config.
        animateOut(this, null);
    }

    public void setListener(CloseAction listener) {
        this.listener = listener;
    }
}
