/*
 * Builds Android view trees for the grouped widgets of a promotion. createView is the only public
 * entry: it casts the widget to WidgetGroup, parses its style once with StyleParser, and picks a
 * builder by group type. Unknown or null types fall through to a plain RelativeLayout holding each
 * child. Lists become a ScrollListView fed by an adapter, carousels a PromotionPager, and item and
 * survey groups a RelativeLayout of children built through ViewLayoutHelper.createElementView. An
 * exception thrown anywhere in that path is logged and turns into a null result.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;

import abbi.io.abbisdk.model.Promotion2;

public class ElementViewFactory {

    /**
     * Wraps a scrolling list in a RelativeLayout along with an optional text view and an optional
     * horizontal progress bar, and hands both to CompletedListAdapter; the list is anchored below
     * the bar if there is one, else below the text, else at the container's top.
     */
    private static View createOnboardingList(Context context,
                                             Promotion2 promotion, WidgetGroup widget,
                                             RelativeLayout.LayoutParams layoutParams,
                                             CallToAction.CtaListener listener, ElementProperties properties) {
        View element;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        ViewLayoutHelper.applyBackground(relativeLayout, layoutParams, properties);
        relativeLayout.setLayoutParams((RelativeLayout.LayoutParams) relativeLayout.getLayoutParams());
        TextView onBoardingTextView = null;
        boolean hasProgressBar = false;
        boolean hasText = false;
        int margin = 0;
        ProgressBar progressBar = null;
        try {
            // optBoolean and optInt default to false and 0, so a missing progressBar object or key
            // means no text, no bar and no offset. Example:
            // {"show":true,"showText":false,"bar_offset":12} gives a bar and a list 12 pixels
            // below it.
            JSONObject jsonObject = widget.getProperties().optJSONObject("progressBar");
            if (jsonObject != null) {
                hasProgressBar = jsonObject.optBoolean("show");
                hasText = jsonObject.optBoolean("showText");
                margin = jsonObject.optInt("bar_offset");
            }
        } catch (Exception e) {
            // A failure here, such as null properties, is only logged and the defaults above stay
            // in force.
            Logger.log("failed to get progress Bar params " + e.getMessage());
        }
        if (hasText) {
            onBoardingTextView = new TextView(context);
            // The ViewIds ids let the BELOW rules further down name these views.
            onBoardingTextView.setId(ViewIds.abbi_walk_onBoarding_text);
            relativeLayout.addView(onBoardingTextView);
        }
        if (hasProgressBar) {
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setId(ViewIds.abbi_walk_onBoarding_progressBar);
            relativeLayout.addView(progressBar);
        }
        // Margins in LayoutParams are pixels, so bar_offset is used as raw pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = margin;
        if (progressBar != null) {
            params.addRule(RelativeLayout.BELOW, progressBar.getId());
        } else if (onBoardingTextView != null) {
            params.addRule(RelativeLayout.BELOW, onBoardingTextView.getId());
        }
        element = new ScrollListView(context);

        // Scroll setup has its own catch: a failure, for example a null direction from
        // getDirection(), is logged, the remaining steps here are skipped, and the list is still
        // built. Any direction other than exactly "rtl" puts the scrollbar on the right.
        try {
            Drawable dividerDrawable = properties.getDivider();
            if (dividerDrawable != null) {
                ((ScrollListView) element).setDivider(dividerDrawable);
            }
            ((ScrollListView) element).setVerticalScrollBarEnabled(true);
            ((ScrollListView) element).setVerticalScrollbarPosition(!promotion.getDirection().equals("rtl")
                    ? View.SCROLLBAR_POSITION_RIGHT : View.SCROLLBAR_POSITION_LEFT);
        } catch (Throwable th) {
            Logger.log(th.getMessage());
        }
        ViewLayoutHelper.applyBackground(element, layoutParams, properties);

        // The adapter receives the list's layout params as they stand now, before the wrap-content
        // params below replace them; the text view and bar passed in may be null. With no children
        // the list gets no adapter.
        if (widget.getWidgets() != null) {
            ((ScrollListView) element).setAdapter(new CompletedListAdapter(context, widget.getWidgets(), promotion,
                    ((RelativeLayout.LayoutParams) element.getLayoutParams()), listener, onBoardingTextView, progressBar
                    , widget.getProperties()));
        }

        // Overrides the params applyBackground gave the list, so its size and position come only
        // from the wrap-content params and the BELOW rule.
        element.setLayoutParams(params);
        relativeLayout.addView(element);

        return relativeLayout;
    }

    /**
     * Callers must handle null, which comes back when the widget is not a WidgetGroup or when any
     * builder throws.
     */
    public static View createView(Context context,
                                  Promotion2 promotion, Widget widget,
                                  RelativeLayout.LayoutParams layoutParams,
                                  CallToAction.CtaListener listener)  {
        try {
            WidgetGroup groupNode = (WidgetGroup) widget;
            ElementProperties elementProperties = StyleParser.parse(groupNode.getProperties());
            // A null group type becomes "", since switching on a null String throws; "" matches no
            // case and takes the default branch.
            String type = "";
            if (groupNode.getGroupType() != null) {
                type = groupNode.getGroupType();
            }
            switch (type) {
                case "carousel":
                    return createCarousel(context, promotion, groupNode, layoutParams,
                            listener, elementProperties);
                case "list":
                    return createList(context, promotion, groupNode, layoutParams,
                            listener, elementProperties);
                case "list-header":
                case "list-item":
                case "onboarding-list-item":
                    return createListItems(context, promotion, groupNode, layoutParams,
                            listener, elementProperties);
                case "onboarding-list":
                    return createOnboardingList(context, promotion, groupNode, layoutParams,
                            listener, elementProperties);
                case "survey-item":
                    return createSurveyItem(context, promotion, groupNode, layoutParams,
                            listener, elementProperties);
                default:
                    // Children are added in list order, each built with the container's current
                    // params as its parent params; a child that builds to null is skipped.
                    RelativeLayout relativeLayout = new RelativeLayout(context);
                    ViewLayoutHelper.applyBackground(relativeLayout, layoutParams, elementProperties);
                    List<Widget> children = groupNode.getWidgets();
                    if (children != null) {
                        for (Widget node : children) {
                            View element = ViewLayoutHelper.createElementView(context,
                                    promotion,
                                    node, (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams(),
                                    false, listener);
                            if (element != null) {
                                relativeLayout.addView(element);
                            }
                        }
                    }
                    return relativeLayout;
            }
        }
        catch (Exception ex){
            Logger.log(ex.getMessage());
        }
        return null;
    }

    /**
     * Same ScrollListView setup as the onboarding list, but returned bare with the params
     * applyBackground set, fed by CampaignItemAdapter, and with no text, bar or offset.
     */
    private static View createList(Context context,
                                   Promotion2 promotion, WidgetGroup widget,
                                   RelativeLayout.LayoutParams layoutParams,
                                   CallToAction.CtaListener listener,
                                   ElementProperties properties) {
        View element;
        element = new ScrollListView(context);
        try {
            Drawable dividerDrawable = properties.getDivider();
            if (dividerDrawable != null) {
                ((ScrollListView) element).setDivider(dividerDrawable);
            }
            ((ScrollListView) element).setVerticalScrollBarEnabled(true);
            ((ScrollListView) element).setVerticalScrollbarPosition(!promotion.getDirection().equals("rtl")
                    ? View.SCROLLBAR_POSITION_RIGHT : View.SCROLLBAR_POSITION_LEFT);
        } catch (Throwable th) {
            Logger.log(th.getMessage());
        }
        ViewLayoutHelper.applyBackground(element, layoutParams, properties);
        if (widget.getWidgets() != null) {
            ((ScrollListView) element).setAdapter(new CampaignItemAdapter(context, widget.getWidgets(), promotion,
                    ((RelativeLayout.LayoutParams) element.getLayoutParams()), listener));
        }
        return element;
    }

    private static View createListItems(Context context,
                                        Promotion2 promotion, WidgetGroup widget,
                                        RelativeLayout.LayoutParams layoutParams,
                                        CallToAction.CtaListener listener,
                                        ElementProperties properties) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        ViewLayoutHelper.applyBackground(relativeLayout, layoutParams, properties);

        // Clears all four margins on the params applyBackground left on the container; if those
        // params are null this throws and createView returns null.
        RelativeLayout.LayoutParams _layoutParams = (RelativeLayout.LayoutParams)
                relativeLayout.getLayoutParams();
        _layoutParams.setMargins(0, 0, 0, 0);
        relativeLayout.setLayoutParams(_layoutParams);

        List<Widget> children = widget.getWidgets();
        if (children != null) {
            for (Widget node : children) {
                // Each child is styled from its own properties rather than the group's, and that
                // style is applied with the container's params after the child view exists.
                ElementProperties elementProperties = StyleParser.parse(node.getProperties());
                View element = ViewLayoutHelper.createElementView(context, promotion,
                        node, (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams(),
                        false, listener);
                if (element != null) {
                    ViewLayoutHelper.applyBackground(element,
                            (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams(), elementProperties);
                    relativeLayout.addView(element);
                }
            }
        }
        return relativeLayout;
    }

    /**
     * Unlike plain items, margins stay as applyBackground set them and child styles are not
     * applied again.
     */
    private static View createSurveyItem(Context context,
                                         Promotion2 promotion, WidgetGroup widget,
                                         RelativeLayout.LayoutParams layoutParams,
                                         CallToAction.CtaListener listener,
                                         ElementProperties properties) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        ViewLayoutHelper.applyBackground(relativeLayout, layoutParams, properties);

        List<Widget> children = widget.getWidgets();
        if (children != null) {
            for (Widget node : children) {
                // survey inputs take the group's id from their containing item
                if (node instanceof SurveyInputElement) {
                    // Set before the view is built, so createElementView already sees the id;
                    // other child types keep their own group id.
                    node.setGroupId(widget.getGroupId());
                }
                View element = ViewLayoutHelper.createElementView(context, promotion, node,
                        (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams(),
                        false, listener);
                if (element != null) {
                    relativeLayout.addView(element);
                }
            }
        }
        return relativeLayout;
    }

    private static View createCarousel(Context context,
                                       Promotion2 promotion, WidgetGroup widget,
                                       RelativeLayout.LayoutParams layoutParams,
                                       CallToAction.CtaListener listener,
                                       ElementProperties properties) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        ViewLayoutHelper.applyBackground(relativeLayout, layoutParams, properties);

        // A carousel group that is not a CarouselNode throws ClassCastException here, and
        // createView returns null.
        CarouselNode carouselInfo = (CarouselNode) widget;

        PromotionPager mPager = new PromotionPager(context, promotion.getDirection(), carouselInfo, listener);

        relativeLayout.addView(mPager);

        if (carouselInfo.getWidgets() != null) {
            // The adapter gets the same direction the pager was built with; the pager is already
            // in the container, and with no children it has no adapter.
            mPager.setAdapter(new StepPagerAdapter(context, carouselInfo.getWidgets(), promotion,
                    (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams(), listener,
                    promotion.getDirection()));
        }
        return relativeLayout;
    }
}
