/*
 * Displays a countdown as three digit pairs for hours, minutes and seconds, plus a formatted
 * label, driven by an Android CountDownTimer. startCountdownWithInterval fixes the digit widths,
 * shows the starting time and replaces any running timer. Each tick redraws the digits and reports
 * the remaining percentage to the callback when it changes. updateDisplay calls formatDigit for
 * all six digits; formatDigit both writes one digit view, optionally through an up-then-down
 * animation, and returns the text used in the label. Digit views are addressed by ids equal to
 * TimerDigit ordinals, so assignDigitIds must run before any display update.
 */
package au.com.velnelor.express.views.layouts;

import core.AnimationIds;
import core.AppContext;
import res.LayoutIds;
import resources.StringIds;
import res.StyleableIds;

import app.binding2.TimerUnitsBinding;

import app.ui.TimeFormatter;

import app.ui.tabs.ViewHelper;

import ui.donut.AnimationEndAdvancer;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.concurrent.TimeUnit;

public class TimerLayout extends LinearLayout implements ViewHelper {

    private TimerUnitsBinding binding;
    private TimerCallback callback;
    private TimerType timerType;
    private int textAppearanceRes;
    private int backgroundRes;
    private int labelBackgroundRes;
    private boolean useLabels;
    private int digitWidth;
    /**
     * At most one timer is kept; starting a new countdown cancels the previous one.
     */
    private CountDownTimer countDownTimer;
    private boolean animate;

    public TimerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        // In the layout editor the child views are not built, so binding stays null.
        if (!isInEditMode()) {
            initViews();
        }
    }

    public enum TimerType {
        HOUR,
        MINUTE,
        SECOND;
    }

    /**
     * Ordinals 0 to 5 double as the ids of the six digit views.
     */
    private enum TimerDigit {
        HOUR1,
        HOUR2,
        MIN1,
        MIN2,
        SEC1,
        SEC2;
    }

    /**
     * onProgress receives the remaining time as a percentage of totalMs, and onFinish runs when
     * the countdown ends.
     */
    public interface TimerCallback {
        void onFinish();

        void onProgress(int progress);
    }

    private void initViews() {
        // Inflated without attaching, so bindings and styling are set first; the root is added as
        // the last step.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutIds.timer_units, this, false);
        assignDigitIds();
        // A resource id of 0 means the attribute was absent, which leaves the icon or badge null.
        binding.setIcon(backgroundRes == 0 ? null : getResources().getDrawable(backgroundRes));
        binding.setBadge(labelBackgroundRes == 0 ? null : getResources().getDrawable(labelBackgroundRes));
        binding.setTimerType(timerType);
        if (useLabels) {
            binding.firstUnit.endLabel.setText(getContext().getString(StringIds.hour_label));
            binding.secondUnit.endLabel.setText(getContext().getString(StringIds.minute_label));
            binding.thirdUnit.endLabel.setText(getContext().getString(StringIds.second_label));
        }
        // Holds the six digit views, then three end labels, then three start labels, all styled
        // with the textAppearance resource.
        TextView[] textViews = new TextView[12];
        textViews[0] = binding.firstUnit.startOption.digit;
        textViews[1] = binding.firstUnit.endOption.digit;
        textViews[2] = binding.secondUnit.startOption.digit;
        textViews[3] = binding.secondUnit.endOption.digit;
        textViews[4] = binding.thirdUnit.startOption.digit;
        textViews[5] = binding.thirdUnit.endOption.digit;

        textViews[6] = binding.firstUnit.endLabel;
        textViews[7] = binding.secondUnit.endLabel;
        textViews[8] = binding.thirdUnit.endLabel;

        textViews[9] = binding.firstUnit.startLabel;
        textViews[10] = binding.secondUnit.startLabel;
        textViews[11] = binding.thirdUnit.startLabel;
        setTextStyleAll(textViews, textAppearanceRes);
        addView(binding.getRoot());
    }

    /**
     * Runs at the end of the up animation: it writes the new digit and plays the down animation on
     * the same view.
     */
    private void animateDigit(int id, int digit, TextView textView, Animation down) {
        setTextById(id, String.valueOf(digit));
        textView.startAnimation(down);
    }

    private void applyDigitWidths() {
        // Shows "0" in the first digit before measuring, which also leaves numeric text for
        // formatDigit to parse.
        binding.firstUnit.startOption.digit.setText("0");
        // Before the first layout pass getWidth returns 0, so the digitWidth attribute (12dp by
        // default) acts as a minimum; all six digits then take the same width.
        int genericWidth = Math.max(binding.firstUnit.startOption.digit.getWidth(), digitWidth);
        binding.firstUnit.startOption.digit.setWidth(genericWidth);
        binding.firstUnit.endOption.digit.setWidth(genericWidth);
        binding.secondUnit.startOption.digit.setWidth(genericWidth);
        binding.secondUnit.endOption.digit.setWidth(genericWidth);
        binding.thirdUnit.startOption.digit.setWidth(genericWidth);
        binding.thirdUnit.endOption.digit.setWidth(genericWidth);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.TimerLayout, defStyleAttr, 0);
        textAppearanceRes = a.getResourceId(StyleableIds.TimerLayout_textAppearance, 0);
        backgroundRes = a.getResourceId(StyleableIds.TimerLayout_background, 0);
        labelBackgroundRes = a.getResourceId(StyleableIds.TimerLayout_labelBackground, 0);
        useLabels = a.getBoolean(StyleableIds.TimerLayout_useLabels, false);
        digitWidth = (int) a.getDimension(StyleableIds.TimerLayout_digitWidth, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        // The displayUnit integer indexes TimerType.values(), so it must be 0 to 2; the default is
        // SECOND, index 2.
        timerType = TimerType.values()[a.getInt(StyleableIds.TimerLayout_displayUnit, TimerType.SECOND.ordinal())];
        animate = a.getBoolean(StyleableIds.TimerLayout_animate, false);
        a.recycle();
    }

    private void assignDigitIds() {
        binding.firstUnit.startOption.digit.setId(TimerDigit.HOUR1.ordinal());
        binding.firstUnit.endOption.digit.setId(TimerDigit.HOUR2.ordinal());
        binding.secondUnit.startOption.digit.setId(TimerDigit.MIN1.ordinal());
        binding.secondUnit.endOption.digit.setId(TimerDigit.MIN2.ordinal());
        binding.thirdUnit.startOption.digit.setId(TimerDigit.SEC1.ordinal());
        binding.thirdUnit.endOption.digit.setId(TimerDigit.SEC2.ordinal());
    }

    /**
     * Gets the digit's value from TimeFormatter for the matching unit, updates its view and
     * returns the text for the label. For the first digit of each pair, a value of 0 returns an
     * empty string while the view still shows "0".
     */
    private String formatDigit(TimerDigit digit, long ms) {
        int timeValue = 0;
        boolean removeZero = false;
        int id = 0;
        switch (digit) {
            case SEC1:
                timeValue = TimeFormatter.firstDigit(ms, TimeUnit.SECONDS);
                id = TimerDigit.SEC1.ordinal();
                removeZero = true;
                break;
            case SEC2:
                timeValue = TimeFormatter.secondDigit(ms, TimeUnit.SECONDS);
                id = TimerDigit.SEC2.ordinal();
                break;
            case MIN1:
                timeValue = TimeFormatter.firstDigit(ms, TimeUnit.MINUTES);
                id = TimerDigit.MIN1.ordinal();
                removeZero = true;
                break;
            case MIN2:
                timeValue = TimeFormatter.secondDigit(ms, TimeUnit.MINUTES);
                id = TimerDigit.MIN2.ordinal();
                break;
            case HOUR1:
                timeValue = TimeFormatter.firstDigit(ms, TimeUnit.HOURS);
                id = TimerDigit.HOUR1.ordinal();
                removeZero = true;
                break;
            case HOUR2:
                timeValue = TimeFormatter.secondDigit(ms, TimeUnit.HOURS);
                id = TimerDigit.HOUR2.ordinal();
        }
        final TextView view = (TextView) findChildView(id);
        if (view != null) {
            if (animate) {
                // Animates only when the shown digit differs from the new value, so unchanged
                // digits are left alone on each tick.
                if (Integer.parseInt(view.getText().toString()) != timeValue) {
                    Animation up = AnimationUtils.loadAnimation(AppContext.getContext(), AnimationIds.countdown_appear_up);
                    Animation down = AnimationUtils.loadAnimation(AppContext.getContext(), AnimationIds.countdown_appear_down);
                    // id and timeValue are reassigned in the switch, so the lambda needs these
                    // effectively final copies.
                    final int finalId = id;
                    final int finalTimeValue = timeValue;
                    up.setAnimationListener(new AnimationEndAdvancer(() -> animateDigit(finalId, finalTimeValue, view, down)));
                    view.startAnimation(up);
                }
            } else {
                setTextById(id, String.valueOf(timeValue));
            }
        }
        return removeZero && timeValue == 0 ? "" : Integer.toString(timeValue);
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setCallback(TimerCallback callback) {
        this.callback = callback;
    }

    public void startCountdown(long timeMs, final long totalMs) {
        startCountdownWithInterval(timeMs, totalMs, 1000);
    }

    public void startCountdownWithInterval(long timeMs, final long totalMs, int interval) {
        // A non-positive time does nothing, and any running timer keeps going.
        if (timeMs > 0) {
            applyDigitWidths();
            updateDisplay(timeMs);
            // Cancels the old timer only after the new starting time is shown.
            cancelTimer();
            countDownTimer = new CountDownTimer(timeMs, interval) {
                private int lastProgress;

                @Override
                public void onTick(long millisUntilFinished) {
                    updateDisplay(millisUntilFinished);
                    // Remaining time as a truncated whole percentage of totalMs: 45,500 ms left of
                    // 60,000 gives 75. lastProgress starts at 0, so a tick ratio of 0 is never
                    // reported.
                    int ratio = (int) (millisUntilFinished * 100.0 / totalMs);
                    if (lastProgress != ratio) {
                        lastProgress = ratio;
                        if (callback != null) {
                            callback.onProgress(ratio);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Shows all zeros before notifying the callback.
                    updateDisplay(0);
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            }.start();
        }
    }

    /**
     * Example: digit values 0 and 1 for hours, 0 and 5 for minutes, and 3 and 0 for seconds give
     * the label pieces "1", "5" and "30" for the hours_left string.
     */
    public void updateDisplay(long timeMs) {
        String hour = formatDigit(TimerDigit.HOUR1, timeMs) + formatDigit(TimerDigit.HOUR2, timeMs);
        String minute = formatDigit(TimerDigit.MIN1, timeMs) + formatDigit(TimerDigit.MIN2, timeMs);
        String second = formatDigit(TimerDigit.SEC1, timeMs) + formatDigit(TimerDigit.SEC2, timeMs);
        binding.setLabel(getContext().getString(StringIds.hours_left, hour, minute, second));
    }
}
