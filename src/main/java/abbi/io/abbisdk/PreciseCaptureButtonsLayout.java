/*
 * A white, pill-shaped toolbar of six image buttons for precise region capture: cancel, start, a
 * greyed start, narrow, expand and confirm. Every button starts hidden.
 * setPreciseCaptureButtonsState controls the non-level buttons and setPreciseCaptureLevelsState
 * the two level buttons; each setter hides its own group and then shows the buttons for the given
 * state. Cancel, start and confirm call the CaptureEventListener set later, while narrow and
 * expand call the BubbleActionListener from the constructor.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public class PreciseCaptureButtonsLayout extends LinearLayout {
    private static String LEVEL_UP_KEY = "levelUp";
    private static String LEVEL_DOWN_KEY = "levelDown";
    private static String START_PRECISE_KEY = "startPrecise";
    private static String START_PRECISE_GREYED_KEY = "startPreciseGreyed";
    private static String X_KEY = "x";
    private static String V_KEY = "v";

    /**
     * Buttons by key; the "level" prefix of two keys is what splits the buttons into the two
     * groups the state setters manage.
     */
    private HashMap<String, ImageButton> buttons = new HashMap<>();
    private CaptureEventListener captureListener;
    private WalkMeBubbleLayout.BubbleActionListener bubbleListener;

    public PreciseCaptureButtonsLayout(Context context, WalkMeBubbleLayout.BubbleActionListener bubbleListener,int height, int marginSize) {
        super(context);
        // height arrives in dp and is used in px from here on, both for this bar and for each
        // square button.
        height = ViewUtils.dpToPx(height);
        this.bubbleListener = bubbleListener;
        this.setClickable(false);
        this.setFocusable(false);
        LinearLayout.LayoutParams preciseCaptureButtonsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
        preciseCaptureButtonsParams.leftMargin = ViewUtils.dpToPx(marginSize);
        preciseCaptureButtonsParams.rightMargin = ViewUtils.dpToPx(marginSize);

        this.setLayoutParams(preciseCaptureButtonsParams);

        try {
            // Forcing left-to-right keeps the order in which buttons are added on screen in any
            // locale; any throwable here is only logged.
            this.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } catch  (Throwable e) {
            Logger.error(e.getMessage());
        }

        this.setOrientation(LinearLayout.HORIZONTAL);
        ViewCompat.setElevation(this, 12);
        // Create circular background
        GradientDrawable circle = new GradientDrawable();
        // Any bar height up to 200 px gets fully round ends from this 100 px radius.
        circle.setCornerRadius(100);
        circle.setColor(Color.WHITE);

        ViewUtils.setViewBackground(this, circle);


        // One params object is shared by all six buttons, each height by height px.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(height, height);
        ImageButton xButton = new ImageButton(context);
        AssetsCache.getInstance().loadImage(ImageAssets.captureRegionCancelPath, xButton);
        xButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Clicks before setPreciseCaptureListener is called are ignored.
                if (captureListener != null) {
                    captureListener.onCaptureCancelled();
                }

            }
        });

        this.buttons.put(X_KEY, xButton);
        // Views are added in this order, which is their left-to-right order on screen; the
        // HashMap's order matters only for the styling loop below.
        this.addView(xButton);
        ImageButton startPreciseButton = new ImageButton(context);
        AssetsCache.getInstance().loadImage(ImageAssets.preciseIconActivePath, startPreciseButton);
        startPreciseButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (captureListener != null) {
                    captureListener.onCaptureStarted();
                }

            }
        });
        this.buttons.put(START_PRECISE_KEY, startPreciseButton);
        this.addView(startPreciseButton);
        ImageButton startPreciseGreyedButton = new ImageButton(context);
        AssetsCache.getInstance().loadImage(ImageAssets.preciseIconInactivePath, startPreciseGreyedButton);
        startPreciseGreyedButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // nothing for greyed button
            }
        });
        this.buttons.put(START_PRECISE_GREYED_KEY, startPreciseGreyedButton);
        this.addView(startPreciseGreyedButton);
        ImageButton levelDownButton = new ImageButton(context);
        AssetsCache.getInstance().loadImage(ImageAssets.captureRegionNarrowPath, levelDownButton);
        levelDownButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Narrow calls onLevelDown and expand calls onLevelUp.
                if(bubbleListener != null) {
                    bubbleListener.onLevelDown();
                }
            }
        });
        this.buttons.put(LEVEL_DOWN_KEY, levelDownButton);
        this.addView(levelDownButton);
        ImageButton levelUpButton = new ImageButton(context);
        AssetsCache.getInstance().loadImage(ImageAssets.captureRegionExpandPath, levelUpButton);
        levelUpButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if(bubbleListener != null) {
                    bubbleListener.onLevelUp();
                }
            }
        });
        this.buttons.put(LEVEL_UP_KEY, levelUpButton);
        this.addView(levelUpButton);
        ImageButton vButton = new ImageButton(context);
        AssetsCache.getInstance().loadImage(ImageAssets.captureRegionConfirmPath, vButton);
        vButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (captureListener != null) {
                    captureListener.onCaptureEnded();
                }
            }
        });
        this.buttons.put(V_KEY, vButton);
        this.addView(vButton);
        // Gives every button the same square size and a centred image, drops the default button
        // background, and hides it until a state setter shows it.
        Iterator entryIterator = this.buttons.entrySet().iterator();

        while(entryIterator.hasNext()) {
            Entry<String, ImageButton> entry = (Entry)entryIterator.next();
            entry.getValue().setScaleType(ScaleType.CENTER);
            entry.getValue().setLayoutParams(buttonParams);
            entry.getValue().setBackgroundResource(0);
            entry.getValue().setVisibility(GONE);
        }

    }
    public void setPreciseCaptureButtonsState(int state) {
        // State 0 leaves the bar's own visibility as it is; neither state setter ever hides the
        // bar itself.
        if (state != 0) {
            this.setVisibility(VISIBLE);
        }

        Iterator entryIterator = this.buttons.entrySet().iterator();

        while(entryIterator.hasNext()) {
            Entry<String, ImageButton> entry = (Entry) entryIterator.next();
            // Only the four non-level buttons are reset, so the level buttons keep what
            // setPreciseCaptureLevelsState chose.
            if (!entry.getKey().startsWith("level")) {
                entry.getValue().setVisibility(GONE);
            }
        }

        switch (state) {
            // 8 shows start and falls into the break; 7 and any unknown state leave the group
            // hidden; 9 shows greyed start and cancel; 10 shows greyed start only; 11 shows cancel
            // and confirm.
            case 8:
                if (this.buttons.get(START_PRECISE_KEY) != null) {
                    this.buttons.get(START_PRECISE_KEY).setVisibility(VISIBLE);
                }
            case 7:
            default:
                break;
            case 9:
                if (this.buttons.get(START_PRECISE_GREYED_KEY) != null) {
                    this.buttons.get(START_PRECISE_GREYED_KEY).setVisibility(VISIBLE);
                }

                if (this.buttons.get(X_KEY) != null) {
                    this.buttons.get(X_KEY).setVisibility(VISIBLE);
                }
                break;
            case 10:
                if (this.buttons.get(START_PRECISE_GREYED_KEY) != null) {
                    this.buttons.get(START_PRECISE_GREYED_KEY).setVisibility(VISIBLE);
                }
                break;
            case 11:
                if (this.buttons.get(X_KEY) != null) {
                    this.buttons.get(X_KEY).setVisibility(VISIBLE);
                }

                if (this.buttons.get(V_KEY) != null) {
                    this.buttons.get(V_KEY).setVisibility(VISIBLE);
                }
                break;
        }

    }
    /**
     * Works independently of the other setter; the two never touch each other's buttons, so
     * callers set both groups.
     */
    public void setPreciseCaptureLevelsState(int state) {
        Iterator entryIterator = this.buttons.entrySet().iterator();

        while(entryIterator.hasNext()) {
            Entry<String, ImageButton> entry = (Entry)entryIterator.next();
            // Mirrors the loop above, for the two level buttons only.
            if (entry.getKey().startsWith("level")) {
                entry.getValue().setVisibility(GONE);
            }
        }

        // State 4 hides both level buttons without making the bar visible.
        if (state != 4) {
            this.setVisibility(VISIBLE);
        }

        switch (state) {
            // 5 shows expand; 6 falls through to also show narrow; 7 shows narrow only; other
            // states leave both hidden.
            case 5:
                if (this.buttons.get(LEVEL_UP_KEY) != null) {
                    this.buttons.get(LEVEL_UP_KEY).setVisibility(VISIBLE);
                }
                break;
            case 6:
                if (this.buttons.get(LEVEL_UP_KEY) != null) {
                    this.buttons.get(LEVEL_UP_KEY).setVisibility(VISIBLE);
                }
            case 7:
                if (this.buttons.get(LEVEL_DOWN_KEY) != null) {
                    this.buttons.get(LEVEL_DOWN_KEY).setVisibility(VISIBLE);
                }
        }

    }

    /**
     * Click handlers read this field at click time, so the newest listener set receives the
     * events.
     */
    public void setPreciseCaptureListener(CaptureEventListener captureListener) {
        this.captureListener = captureListener;
    }
}
