/*
 * Builds BubbleState objects that set up the floating bubble layout, overlay, action view, hint
 * and overlay view for each editor mode. Every factory method returns an anonymous subclass of
 * BaseBubbleState, whose default apply methods hide each view they receive. Subclasses that call
 * super first start from that blank slate, while those that skip super change only the views they
 * touch and leave the rest as they were. Several states read the PromotionController and
 * AppInspector singletons and the ViewUtils partial-overlay and popup flags when apply runs, so
 * the same state object can render differently when applied later.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.model.Promotion2;
import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

public class BubbleStateFactory
{
    // Hint text longer than this is truncated
    private static int maxTextLength = 50;

    /**
     * Adds nothing to the base class, so applying it hides every view it is given and clears the
     * layout transition.
     */
    public static BubbleState createEmptyState()
    {
        return new BaseBubbleState();
    }

    /**
     * Shows a success-colored main bubble; when state is null, the action view and overlay view
     * stay hidden by the base calls.
     */
    public static BubbleState createWalkthroughState(final PreviewState state)
    {
        return new BaseBubbleState()
        {
            @Override
            public void apply(WalkMeBubbleLayout layout)
            {
                // super hides every bubble part first, so nothing left over from the previous
                // state stays on screen before this method reveals the main bubble.
                super.apply(layout);
                MainBubbleView view = layout.getMainBubbleView();
                view.setVisibility(View.VISIBLE);
                view.setMainBubbleState(4);
                ViewUtils.setViewBackground(view, createCircle(UiDefaults.successColor));

                Promotion2 promotion = PromotionController.getInstance().getCurrentPromotion();
                // The secondary bubble appears only when all five checks pass: a current
                // walkthrough promotion exists, and the preview state is non-null, visible and not
                // SWT; otherwise it stays hidden from super.
                if ((promotion != null) && promotion.isWalkthrough() && (state != null) && state.isVisible() && (state.getKind() != ExperienceType.SWT))
                {
                    StateBubbleView secondaryBubbleView = layout.getSecondaryBubbleView();
                    secondaryBubbleView.setVisibility(View.VISIBLE);
                    secondaryBubbleView.setState(3);
                }

            }

            @Override
            public void apply(ActionView actionView)
            {
                super.apply(actionView);
                if (state != null)
                {
                    if (state.getKind() == ExperienceType.SWT)
                    {
                        // INVISIBLE keeps the action view's layout space for SWT previews, unlike
                        // the GONE set by super.
                        actionView.setVisibility(View.INVISIBLE);
                    } else
                    {
                        actionView.setVisibility(View.VISIBLE);
                        if (state.isLocked())
                        {
                            // Locking happens before bind, so bind sees an already locked view.
                            actionView.lock();
                        }
                        actionView.bind(state);
                    }
                }
            }

            @Override
            public void apply(OverlayView overlayView)
            {
                super.apply(overlayView);
                if (state != null)
                {
                    // A null state leaves the overlay view at GONE from super, while a disabled or
                    // SWT state gets an explicit hide call.
                    if (state.isEnabled() && (state.getKind() != ExperienceType.SWT))
                    {
                        overlayView.bind(state);
                        overlayView.show();
                    } else
                    {
                        overlayView.hide();
                    }
                }
            }
        };
    }

    /**
     * Skips super for the layout, so the layout transition and the main bubble's enabled flag
     * carry over from the previous state.
     */
    public static BubbleState createNavigateState(final boolean expanded)
    {
        return new BaseBubbleState()
        {
            @Override
            public void apply(WalkMeBubbleLayout layout)
            {
                MainBubbleView view = layout.getMainBubbleView();
                StateBubbleView secondaryView = layout.getSecondaryBubbleView();
                NavigateBubbleView navigateView = layout.getNavigateBubbleView();

                view.setVisibility(View.VISIBLE);
                layout.getEditWtBadge()
                        .setVisibility(View.GONE);
                layout.getPreciseCaptureButtonsLayout()
                        .setPreciseCaptureButtonsState(0);
                layout.getPreciseCaptureButtonsLayout()
                        .setVisibility(View.GONE);

                int state;
                // Example: expanded true gives navigate state 3 and main bubble code 10; false
                // gives 2 and 9.
                if (expanded)
                {
                    navigateView.setState(3);
                    state = 10;
                } else
                {
                    navigateView.setState(2);
                    state = 9;
                }

                view.setMainBubbleState(state);
                ViewUtils.setViewBackground(view, createCircle(UiDefaults.whiteColor));

                secondaryView.setVisibility(View.VISIBLE);
                secondaryView.setState(2);
            }

            @Override
            public void apply(OverlayLayout overlay)
            {
                // The overlay shows only in full-overlay mode with the navigator collapsed.
                // layoutDialog runs either way, so expanded true in full mode gives GONE and still
                // lays out the dialog.
                boolean show = !ViewUtils.isPartialOverlay() && !expanded;

                overlay.setVisibility(show ? View.VISIBLE : View.GONE);
                overlay.layoutDialog();
            }

            @Override
            public void apply(HintView hintView)
            {
                // INVISIBLE keeps the hint's layout space while the navigator is expanded.
                hintView.setVisibility(expanded ? View.INVISIBLE : View.VISIBLE);
            }

        };
    }

    /**
     * active picks an enabled danger-colored bubble over a disabled white one; dismissible true
     * makes the hint inactive.
     */
    public static BubbleState createTextState(final boolean active, final String text, final boolean dismissible)
    {
        return new BaseBubbleState()
        {
            @Override
            public void apply(WalkMeBubbleLayout layout)
            {
                MainBubbleView bubbleView = layout.getMainBubbleView();
                StateBubbleView secondaryBubbleView = layout.getSecondaryBubbleView();
                NavigateBubbleView navigateBubbleView = layout.getNavigateBubbleView();

                navigateBubbleView.setVisibility(View.VISIBLE);
                navigateBubbleView.setState(2);

                bubbleView.setVisibility(View.VISIBLE);
                layout.getEditWtBadge()
                        .setVisibility(View.GONE);
                layout.getPreciseCaptureButtonsLayout()
                        .setPreciseCaptureButtonsState(0);

                // In partial-overlay mode active is ignored: the bubble always gets code 2 on the
                // danger color. Because super is not called, the layout transition stays whatever
                // it was before.
                if (ViewUtils.isPartialOverlay())
                {
                    bubbleView.setMainBubbleState(2);
                    ViewUtils.setViewBackground(bubbleView, createCircle(UiDefaults.dangerColor));
                    secondaryBubbleView.setVisibility(View.GONE);
                } else
                {
                    bubbleView.setMainBubbleState(active ? 6 : 9);
                    ViewUtils.setViewBackground(bubbleView, createCircle(active ? UiDefaults.dangerColor : UiDefaults.whiteColor));
                    bubbleView.setEnabled(active);

                    secondaryBubbleView.setVisibility(View.VISIBLE);
                    secondaryBubbleView.setState(2);
                    // A fresh LayoutTransition animates later visibility changes inside the layout
                    // until BaseBubbleState.apply sets it back to null.
                    layout.setLayoutTransition(new LayoutTransition());
                }
            }

            @Override
            public void apply(OverlayLayout overlay)
            {
                if (ViewUtils.isPartialOverlay())
                {
                    overlay.setVisibility(View.GONE);
                } else
                {
                    overlay.setVisibility(View.VISIBLE);
                    // An active state only makes the overlay visible; layoutDialog runs just for
                    // the inactive case.
                    if (!active)
                    {
                        overlay.layoutDialog();
                    }
                }
            }

            @Override
            public void apply(HintView hintView)
            {
                hintView.setVisibility(View.VISIBLE);
                hintView.setActive(!dismissible);
                // Example: a 60-character text shows its first 50 characters, and a 50-character
                // text shows unchanged.
                hintView.setText(text.length() > maxTextLength ?
                        text.substring(0, maxTextLength) : text);
            }
        };
    }

    /**
     * showBadge adds a "!" badge; urgent picks main bubble code 1 instead of 8.
     */
    public static BubbleState createBadgeState(final boolean showBadge, final boolean urgent)
    {
        return new BaseBubbleState()
        {
            @Override
            public void apply(WalkMeBubbleLayout layout)
            {
                super.apply(layout);
                MainBubbleView view = layout.getMainBubbleView();
                view.setVisibility(View.VISIBLE);
                ViewUtils.setViewBackground(view, createCircle(UiDefaults.successColor));

                TextView badgeView = layout.getEditWtBadge();
                if (urgent)
                {
                    view.setMainBubbleState(1);
                } else
                {
                    view.setMainBubbleState(8);
                }

                if (showBadge)
                {
                    badgeView.setVisibility(View.VISIBLE);
                    badgeView.setTextColor(Color.parseColor(UiDefaults.amberColor));
                    badgeView.setTypeface(null, Typeface.BOLD);
                    badgeView.setText("!");

                    GradientDrawable gd = new GradientDrawable();
                    // A radius of 100 rounds any small badge into a pill or circle shape.
                    gd.setCornerRadius(100);
                    gd.setColor(Color.parseColor(UiDefaults.blackGrayColor));

                    badgeView.setBackground(gd);
                } else
                {
                    badgeView.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * captureState values 8 and 10 get special handling in both the layout and overlay methods; 8
     * alone also reveals the navigate bubble.
     */
    public static BubbleState createPreciseCaptureState(final boolean enabled, final boolean qmark, final String text, final int captureState, final boolean noText)
    {
        return new BaseBubbleState()
        {
            @Override
            public void apply(WalkMeBubbleLayout layout)
            {
                MainBubbleView bubbleView = layout.getMainBubbleView();
                StateBubbleView secondaryBubbleView = layout.getSecondaryBubbleView();
                bubbleView.setVisibility(View.VISIBLE);

                NavigateBubbleView navigateBubbleView = layout.getNavigateBubbleView();
                // The navigate bubble is visible only for captureState 8, but its state is set to
                // 2 in every case.
                navigateBubbleView.setVisibility(captureState == 8 ?
                        View.VISIBLE : View.GONE);
                navigateBubbleView.setState(2);

                // The reduced branch needs partial mode with no popup. With a popup showing in
                // partial mode, the full branch runs here, yet apply(OverlayLayout) still hides
                // the overlay because it checks only partial mode.
                if (ViewUtils.isPartialOverlay() && !ViewUtils.isPopupShowing())
                {
                    bubbleView.setMainBubbleState(3);
                    ViewUtils.setViewBackground(bubbleView, createCircle(UiDefaults.dangerColor));
                    secondaryBubbleView.setVisibility(View.GONE);
                    layout.getPreciseCaptureButtonsLayout()
                            .setVisibility(View.GONE);
                } else
                {
                    // enabled false gives a white, non-clickable bubble with code 9.
                    bubbleView.setMainBubbleState(enabled ? 3 : 9);
                    bubbleView.setEnabled(enabled);
                    ViewUtils.setViewBackground(bubbleView, createCircle(enabled ? UiDefaults.dangerColor : UiDefaults.whiteColor));

                    if (qmark)
                    {
                        secondaryBubbleView.setVisibility(View.VISIBLE);
                        secondaryBubbleView.setState(2);
                    } else
                    {
                        secondaryBubbleView.setVisibility(View.GONE);
                    }

                    layout.setLayoutTransition(new LayoutTransition());

                    layout.getPreciseCaptureButtonsLayout()
                            .setPreciseCaptureButtonsState(captureState);

                    // Only captureState 8 or 10 forces the levels state to 4; other values leave
                    // it as it was.
                    if ((captureState == 8) ||
                            (captureState == 10))
                    {
                        layout.getPreciseCaptureButtonsLayout()
                                .setPreciseCaptureLevelsState(4);
                    }
                }
            }

            @Override
            public void apply(OverlayLayout overlay)
            {
                if (ViewUtils.isPartialOverlay())
                {
                    overlay.setVisibility(View.GONE);
                } else
                {
                    // Example: captureState 5 shows the overlay without a relayout, while 8 or 10
                    // hides it and calls layoutDialog.
                    if ((captureState != 8) &&
                            (captureState != 10))
                    {
                        overlay.setVisibility(View.VISIBLE);

                    } else
                    {
                        overlay.setVisibility(View.GONE);
                        overlay.layoutDialog();
                    }

                }
            }

            @Override
            public void apply(HintView hintView)
            {
                // noText true makes the hint inactive, but it is still shown with the truncated
                // text.
                hintView.setActive(!noText);
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(text.length() > maxTextLength ?
                        text.substring(0, maxTextLength) : text);
            }
        };
    }

    /**
     * Hides each view by default. The private constructor means only code inside
     * BubbleStateFactory, through its factory methods, can create instances.
     */
    static class BaseBubbleState implements BubbleState
    {

        private BaseBubbleState()
        {
        }

        @Override
        public void apply(WalkMeBubbleLayout layout)
        {
            layout.getMainBubbleView()
                    .setVisibility(View.GONE);
            // Re-enables the main bubble, because the text and precise-capture states can disable
            // it; states that call super therefore start enabled.
            layout.getMainBubbleView()
                    .setEnabled(true);
            layout.getSecondaryBubbleView()
                    .setVisibility(View.GONE);
            layout.getNavigateBubbleView()
                    .setVisibility(View.GONE);
            layout.getEditWtBadge()
                    .setVisibility(View.GONE);
            layout.getPreciseCaptureButtonsLayout()
                    .setVisibility(View.GONE);
            // Removes any LayoutTransition set by the text or precise-capture states, so later
            // changes in the new state are not animated by it.
            layout.setLayoutTransition(null);
        }

        @Override
        public void apply(OverlayLayout overlay)
        {
            overlay.setVisibility(View.GONE);
        }

        @Override
        public void apply(ActionView actionView)
        {
            actionView.setVisibility(View.GONE);
        }

        @Override
        public void apply(HintView hintView)
        {
            hintView.setVisibility(View.GONE);
        }

        @Override
        public void apply(OverlayView overlayView)
        {
            overlayView.setVisibility(View.GONE);
        }

        /**
         * Builds an oval filled with the given color string; Color.parseColor throws
         * IllegalArgumentException for a string it cannot parse.
         */
        protected GradientDrawable createCircle(String bgColor)
        {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setColor(Color.parseColor(bgColor));
            return gd;
        }

    }

    /**
     * Shows a primary-colored main bubble with code 0 and keeps the action view hidden and locked.
     */
    public static BubbleState createStartState()
    {
        return new BaseBubbleState()
        {
            @Override
            public void apply(WalkMeBubbleLayout layout)
            {
                super.apply(layout);

                MainBubbleView view = layout.getMainBubbleView();
                view.setVisibility(View.VISIBLE);
                view.setMainBubbleState(0);
                ViewUtils.setViewBackground(view, createCircle(UiDefaults.primaryColor));
            }

            @Override
            public void apply(ActionView actionView)
            {
                super.apply(actionView);

                // The lock is applied after super has set the action view to GONE, so it is locked
                // while hidden.
                actionView.lock();
            }
        };
    }

    /**
     * Shows a rose bubble. For a current non-SWT walkthrough promotion it adds the secondary
     * bubble, an edited-step count badge and the bound action view.
     */
    public static BubbleState createPromotionState(final PreviewState state)
    {
        return new BaseBubbleState()
        {
            @Override
            public void apply(WalkMeBubbleLayout layout)
            {
                super.apply(layout);
                MainBubbleView view = layout.getMainBubbleView();
                view.setVisibility(View.VISIBLE);
                view.setMainBubbleState(7);
                ViewUtils.setViewBackground(view, createCircle(UiDefaults.roseColor));

                Activity activity = AppInspector.getInstance()
                        .getActivity();
                final TextView badgeView = layout.getEditWtBadge();
                // Inside WMPromotionsActivity the badge stays hidden, and the secondary bubble
                // keeps the hidden state set by super.
                if (activity instanceof WMPromotionsActivity)
                {
                    badgeView.setVisibility(View.GONE);
                } else
                {
                    Promotion2 promotion = PromotionController.getInstance()
                            .getCurrentPromotion();
                    if ((promotion != null) && promotion.isWalkthrough() && (promotion.getCls() != ExperienceType.SWT))
                    {
                        StateBubbleView secondaryBubbleView = layout.getSecondaryBubbleView();
                        secondaryBubbleView.setVisibility(View.VISIBLE);
                        secondaryBubbleView.setState(4);

                        // The cast needs the current walkthrough promotion to be a StepPromotion,
                        // since any other Promotion2 type throws ClassCastException here. A count
                        // of zero leaves the badge hidden.
                        final int count = ((StepPromotion) promotion).getEditedStepCount();
                        if (count > 0)
                        {

                            GradientDrawable gd = new GradientDrawable();
                            gd.setCornerRadius(100);
                            gd.setColor(Color.WHITE);

                            badgeView.setTextColor(Color.parseColor(UiDefaults.roseColor));
                            badgeView.setBackground(gd);
                            badgeView.setVisibility(View.VISIBLE);

                            // The text is posted to the main looper, so the badge becomes visible
                            // at once but gets its count on a later main-thread pass; count is
                            // final so the Runnable can capture it.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    badgeView.setText(String.valueOf(count));
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void apply(ActionView actionView)
            {
                super.apply(actionView);
                Promotion2 promotion = PromotionController.getInstance()
                        .getCurrentPromotion();
                // Uses the same promotion check as the layout method and also needs a non-null
                // state; otherwise the action view stays hidden from super.
                if ((promotion != null) && promotion.isWalkthrough() && (promotion.getCls() != ExperienceType.SWT) && (state != null))
                {
                    actionView.setVisibility(View.VISIBLE);
                    actionView.bind(state);
                }
            }

            @Override
            public void apply(OverlayView overlayView)
            {
                super.apply(overlayView);

                if (state != null)
                {
                    // Unlike the walkthrough state, SWT states are not excluded, so any enabled
                    // state shows the overlay view.
                    if (state.isEnabled())
                    {
                        overlayView.bind(state);
                        overlayView.show();
                    } else
                    {
                        overlayView.hide();
                    }
                }
            }
        };
    }

    /**
     * Skips super for the layout and action view, so only the main bubble and the action view's
     * full or compact mode change. The inherited OverlayLayout and HintView methods still hide
     * those views.
     */
    public static BubbleState createCaptureState(final boolean full)
    {
        return new BaseBubbleState()
        {
            @Override
            public void apply(WalkMeBubbleLayout layout)
            {
                layout.getMainBubbleView()
                        .setVisibility(View.VISIBLE);
            }

            @Override
            public void apply(ActionView actionView)
            {
                if (full)
                {
                    actionView.showFull();
                } else
                {
                    actionView.showCompact();
                }
            }

            @Override
            public void apply(OverlayView overlayView)
            {
            }
        };
    }

    /**
     * Matches createNavigateState(true) for the layout and hint, but the overlay is always GONE;
     * layoutDialog still runs.
     */
    public static BubbleState createHiddenNavigateState()
    {
        return new BaseBubbleState()
        {

            @Override
            public void apply(WalkMeBubbleLayout layout)
            {
                MainBubbleView view = layout.getMainBubbleView();
                StateBubbleView secondaryView = layout.getSecondaryBubbleView();
                NavigateBubbleView navigateView = layout.getNavigateBubbleView();

                view.setVisibility(View.VISIBLE);
                layout.getEditWtBadge()
                        .setVisibility(View.GONE);
                layout.getPreciseCaptureButtonsLayout()
                        .setPreciseCaptureButtonsState(0);
                layout.getPreciseCaptureButtonsLayout()
                        .setVisibility(View.GONE);

                int state;

                navigateView.setState(3);
                state = 10;
                view.setMainBubbleState(state);
                ViewUtils.setViewBackground(view, createCircle(UiDefaults.whiteColor));

                secondaryView.setVisibility(View.VISIBLE);
                secondaryView.setState(2);
            }

            @Override
            public void apply(OverlayLayout overlay)
            {
                boolean show = false;

                overlay.setVisibility(show ? View.VISIBLE : View.GONE);
                overlay.layoutDialog();
            }

            @Override
            public void apply(HintView hintView)
            {
                hintView.setVisibility(View.INVISIBLE);
            }

        };
    }

    /**
     * Sets code 1 without a background, so the main bubble keeps its previous circle. The empty
     * ActionView override leaves the action view unchanged.
     */
    public static BubbleState createIdleState()
    {
        return new BaseBubbleState()
        {
            @Override
            public void apply(ActionView actionView)
            {
            }

            @Override
            public void apply(WalkMeBubbleLayout layout)
            {
                super.apply(layout);

                MainBubbleView view = layout.getMainBubbleView();
                view.setVisibility(View.VISIBLE);
                view.setMainBubbleState(1);
            }
        };
    }

    /**
     * Uses code 6 on the primary color, and the empty override leaves the action view unchanged.
     */
    public static BubbleState createReadyState()
    {
        return new BaseBubbleState()
        {
            @Override
            public void apply(ActionView actionView)
            {
            }

            @Override
            public void apply(WalkMeBubbleLayout layout)
            {
                super.apply(layout);

                MainBubbleView view = layout.getMainBubbleView();
                view.setVisibility(View.VISIBLE);
                view.setMainBubbleState(6);
                ViewUtils.setViewBackground(view, createCircle(UiDefaults.primaryColor));
            }
        };
    }

    /**
     * Uses the same code 6 as the ready state but on rose, and the inherited ActionView method
     * hides the action view.
     */
    public static BubbleState createActiveState()
    {
        return new BaseBubbleState()
        {
            @Override
            public void apply(WalkMeBubbleLayout layout)
            {
                super.apply(layout);

                MainBubbleView view = layout.getMainBubbleView();
                view.setVisibility(View.VISIBLE);
                view.setMainBubbleState(6);
                ViewUtils.setViewBackground(view, createCircle(UiDefaults.roseColor));
            }
        };
    }

    /**
     * Uses code 1 on the success color; the ActionView override only calls super, so it acts like
     * the base method.
     */
    public static BubbleState createFocusState()
    {
        return new BaseBubbleState()
        {
            @Override
            public void apply(WalkMeBubbleLayout layout)
            {
                super.apply(layout);

                MainBubbleView view = layout.getMainBubbleView();
                view.setVisibility(View.VISIBLE);
                view.setMainBubbleState(1);
                ViewUtils.setViewBackground(view, createCircle(UiDefaults.successColor));
            }

            @Override
            public void apply(ActionView actionView)
            {
                super.apply(actionView);
            }
        };
    }

    /**
     * Uses code 5 on the success color, with every other part hidden by super.
     */
    public static BubbleState createCompleteState()
    {
        return new BaseBubbleState()
        {
            @Override
            public void apply(WalkMeBubbleLayout layout)
            {
                super.apply(layout);

                MainBubbleView view = layout.getMainBubbleView();
                view.setVisibility(View.VISIBLE);
                view.setMainBubbleState(5);
                ViewUtils.setViewBackground(view, createCircle(UiDefaults.successColor));
            }
        };
    }
}
