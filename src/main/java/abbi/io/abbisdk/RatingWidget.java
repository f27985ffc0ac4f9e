/*
 * Wraps one of three rating controls (stars, numeric or smileys) in a LinearLayout and exposes it
 * as a survey call-to-action of type "rate". init builds the control and registers this widget as
 * its listener. Each rating change updates the rated flag, which isValid checks when the element
 * is mandatory, and notifies a tracker listener and a survey input element. Both of these are held
 * through weak references, so the widget does not keep them alive.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import java.lang.ref.WeakReference;

public class RatingWidget extends LinearLayout implements CtaElement, RatingBar.OnRatingBarChangeListener {

    private RatingControl ratingInput;
    private boolean mandatory = false;
    private WeakReference<TrackerEventListener> listener;
    private WeakReference<SurveyInputElement> widgetCallback;
    private long ctaId;

    /**
     * Becomes true once a positive rating arrives or a value other than -1 is set. It matters only
     * when the widget is mandatory.
     */
    private boolean rated = false;

    public RatingWidget(Context context) {
        super(context);
    }

    public void init(String ratingType, int ctaId, int containerHash, int elementHash, int size, ElementProperties appearance) {
        // An unrecognised ratingType adds nothing and leaves ratingInput null. getValue then
        // returns null and no listener is attached.
        switch (ratingType) {
            case "stars":
                StarRatingControl starsControl = new StarRatingControl(getContext(), appearance);
                starsControl.configure(5, elementHash, size);
                ratingInput = starsControl;
                addView(starsControl);
                break;
            case "numeric":
                NumericRatingControl numbersControl = new NumericRatingControl(getContext(), appearance);
                ratingInput = numbersControl;
                addView(numbersControl, new androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                numbersControl.configure(ctaId, containerHash, elementHash, size);
                break;
            case "smileys":
                ratingInput = new SmileyRatingControl(getContext(), containerHash);
                addView((View) ratingInput, new androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                break;
        }
        if (ratingInput != null)
            ratingInput.setListener(this);
    }

    @Override
    public boolean isValid() {
        // An optional widget is always valid, while a mandatory one needs rated to be true.
        return !mandatory || rated;
    }

    @Override
    public long getCtaId() {
        return ctaId;
    }

    @Override
    public String getType() {
        return "rate";
    }

    @Override
    public Object getValue() {
        if (ratingInput != null)
            return ratingInput.getValue();
        return null;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // A null ratingBar counts as rated; otherwise only ratings above zero do, so going back to
        // 0 makes a mandatory widget invalid again.
        rated = ratingBar == null || rating > 0;
        // The tracker is told the error is cleared even when the new rating is zero.
        if (listener != null && listener.get() != null)
            listener.get().onErrorCleared(this);
        if (widgetCallback != null && widgetCallback.get() != null)
            widgetCallback.get().onValueChanged(getValue());
    }

    public void setCtaId(long ctaId) {
        this.ctaId = ctaId;
    }

    @Override
    public void setListener(TrackerEventListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    @Override
    public void setValue(Object value) {
        // Accepts any object whose string form parses as an integer, and -1 marks the widget
        // unrated. A null value changes nothing, and input that doesn't parse is logged and
        // ignored.
        if (value == null)
            return;
        try {
            int ratingValue = Integer.parseInt(value.toString());
            rated = ratingValue != -1;
            if (ratingInput != null)
                ratingInput.setValue(ratingValue);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    @Override
    public void setWidget(SurveyInputElement widget) {
        this.widgetCallback = new WeakReference<>(widget);
    }
}
