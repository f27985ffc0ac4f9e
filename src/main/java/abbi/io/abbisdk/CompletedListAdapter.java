/*
 * Adapter for an onboarding checklist that marks completed items and shows overall progress. The
 * constructor reads progress-bar styling from data and counts the onboarding list-item groups. It
 * records one completed flag per item by asking the goals manager whether the item's completion
 * goal has valid goals, and sends a goal event for each completed item that has a goal id. It then
 * styles the optional label as a percentage and the optional bar from those counts. createHolder
 * builds each item view and, for completed items holding a button, applies strikethrough, faded
 * text, the done icon and an accessibility label.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import abbi.io.abbisdk.model.Promotion2;

public class CompletedListAdapter extends CampaignItemAdapter {
    private Context context;
    private Promotion2 promotion;
    private RelativeLayout.LayoutParams layoutParams;
    private CallToAction.CtaListener itemListener;
    private List<Widget> items;
    /**
     * Number of items that are groups of type onboarding-list-item. It is the denominator for the
     * percentage and the progress bar maximum.
     */
    private int listItemCount = 0;
    /**
     * Number of items of any kind whose completion goal has valid goals; it is not limited to
     * list-item groups.
     */
    private int completedCount = 0;
    /**
     * One flag per item in item order, read by the same index that createHolder takes from
     * viewType.
     */
    private List<Boolean> completedFlags;
    public CompletedListAdapter(Context context, List<Widget> items, Promotion2 promotion,
                                RelativeLayout.LayoutParams params, CallToAction.CtaListener listener,
                                TextView completedLabelTv, ProgressBar bar, JSONObject data) {
        super(context, items, promotion, params, listener);
        this.context = context;
        this.promotion = promotion;
        this.layoutParams = params;
        this.itemListener = listener;
        this.items = items;
        this.completedFlags = new ArrayList<>(items.size());

        // Defaults used when data has no progressBar object. Once that object exists, optString
        // returns an empty string for each missing key, and that empty string replaces the
        // default.
        String labelProgressBarBackground = "#C2EDD1";
        String labelProgressBarColor = "#00A132";
        String labelProgressBarHeight = "8px";
        String labelProgressBarTextColor = "#000000";
        String labelProgressBarTextSize = "16px";
        String labelProgressBarFontFamily = "";

        try {
            JSONObject labelProgressBar = data.optJSONObject("progressBar");
            if (labelProgressBar != null) {
                labelProgressBarBackground = labelProgressBar.optString("background-color");
                labelProgressBarColor = labelProgressBar.optString("color");
                labelProgressBarHeight = labelProgressBar.optString("height");

                JSONObject labelProgressBarTextProperties = labelProgressBar.optJSONObject("textProperties");
                if (labelProgressBarTextProperties != null) {
                    labelProgressBarTextColor = labelProgressBarTextProperties.optString("color");
                    labelProgressBarTextSize = labelProgressBarTextProperties.optString("font-size");
                    labelProgressBarFontFamily = labelProgressBarTextProperties.optString("font-family");
                }
            }
        } catch (Exception e) {
            Logger.error("failed to get progress Bar params " + e.getMessage());
        }

        // Only groups whose group type is onboarding-list-item count toward the total.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                String type = items.get(i) instanceof WidgetGroup && ((WidgetGroup) items.get(i)).getGroupType() != null ?
                        ((WidgetGroup) items.get(i)).getGroupType() : null;
                if (type != null && type.equals("onboarding-list-item")) {
                    listItemCount++;
                }
            }
        }

        // Adds exactly one flag per position, so completedFlags.get(i) lines up with items.get(i).
        // An item with no properties, or whose completionGoal (empty when absent) has no valid
        // goals, is marked not completed.
        if (items != null) {
            for (int i = 0; i < items.size(); i++){
                JSONObject properties = items.get(i) != null && items.get(i).getProperties() != null?
                        items.get(i).getProperties(): null;
                if (properties != null){
                    String goalId = properties.optString("completionGoal", "");
                    if (GoalsManager.getInstance().countValidGoals(goalId, "any", null, null, null) > 0){
                        completedFlags.add(i, true);
                        String instanceId = items.get(i) != null && items.get(i).getGoalId() != null ?
                                items.get(i).getGoalId() : null;
                        if (instanceId != null) {
                            // The goal event is sent only for completed items that carry a goal
                            // id.
                            GoalsManager.getInstance().sendObGoal(promotion.getPromotionId(), goalId, instanceId);
                        }
                        completedCount++;
                    }
                    else{
                        completedFlags.add(i, false);
                    }
                 }
                 else{
                     completedFlags.add(i, false);
                 }
            }
        }

        if (completedLabelTv != null){
            bindCompletedLabel(context, completedLabelTv, labelProgressBarTextColor, labelProgressBarTextSize, labelProgressBarFontFamily);
        }
        if (bar != null){
            styleProgressBar(bar, completedLabelTv, labelProgressBarBackground, labelProgressBarColor, labelProgressBarHeight);
        }
    }

    /**
     * Centers the label and sets it to "Completed N%", where N is completedCount*100/listItemCount
     * in integer arithmetic: 1 of 3 gives 33. With no list items it shows 0%. Text size is parsed
     * from the pixel string, converted to dp and applied as sp. A custom font that fails to load
     * is logged and the default typeface is kept.
     */
    private void bindCompletedLabel(final Context context, TextView completedLabelTv, String completedLabelColor,
                                    String completedLabelSize, String completedLabelFontFamily) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        completedLabelTv.setLayoutParams(params);
        int completedFlagsCount = listItemCount > 0 ? (completedCount*100)/listItemCount : 0;
        completedLabelTv.setText("Completed " + completedFlagsCount + "%");
        // Color.parseColor throws on an empty or malformed string, and nothing here catches it.
        completedLabelTv.setTextColor(Color.parseColor(completedLabelColor));
        int completedLabelTextPixels = SdkUtils.parseDimension("fontSize", completedLabelSize, 1);
        completedLabelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.pxToDp(completedLabelTextPixels));
        try {
            if (!(TextUtils.isEmpty(completedLabelFontFamily))) {
                completedLabelTv.setTypeface(FontManager.getInstance().loadTypeface(context,completedLabelFontFamily));
            }
        }
        catch (Exception e) {
            Logger.info("==ERR Failed to apply custom font [" + completedLabelFontFamily + "] ==> Default Font" + e.getLocalizedMessage());
        }

    }

    /**
     * Builds a full-width bar of the parsed height, placed under the label when there is one. The
     * bar is also scaled vertically by height/14, so a parsed height of 28 doubles it. Its maximum
     * is listItemCount and its progress is advanced by completedCount.
     */
    private void styleProgressBar(ProgressBar indicatorBar, TextView completedLabelTv,
                                  String labelProgressBarBackground, String labelProgressBarColor, String labelProgressBarHeight) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                SdkUtils.parseDimension("height", labelProgressBarHeight, 1));
        if(completedLabelTv != null) {
            params.addRule(RelativeLayout.BELOW, completedLabelTv.getId());
        }
        indicatorBar.setScaleY(SdkUtils.parseDimension("height", labelProgressBarHeight, 1) / 14f);
        indicatorBar.setLayoutParams(params);
        indicatorBar.setMax(listItemCount);
        // Expects the progress drawable to be a LayerDrawable with at least three layers. Layer 0
        // is tinted as the track with SRC, and layer 2 as the filled part with SRC_IN.
        LayerDrawable progressDrawable = (LayerDrawable)indicatorBar.getProgressDrawable();
        Drawable backgroundDrawable = progressDrawable.getDrawable(0);
        Drawable progressDrawableFinal = progressDrawable.getDrawable(2);
        backgroundDrawable.setColorFilter(Color.parseColor(labelProgressBarBackground), PorterDuff.Mode.SRC);
        progressDrawableFinal.setColorFilter(Color.parseColor(labelProgressBarColor), PorterDuff.Mode.SRC_IN);
        indicatorBar.incrementProgressBy(completedCount);
    }

    @NonNull
    @Override
    public ItemViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewLayoutHelper.createElementView(context, promotion, items.
                get(viewType), layoutParams, false, itemListener);
        if (completedFlags.get(viewType) == true && view instanceof  RelativeLayout){
            RelativeLayout viewCasted = (RelativeLayout)view;
            if (viewCasted.getChildAt(0) instanceof ButtonView){
                ButtonView buttonItem = (ButtonView) viewCasted.getChildAt(0);
                try {
                    SpannableString spannablecontent = new SpannableString(buttonItem.getText());
                    ElementProperties doneStyle = (items != null && items.get(viewType) instanceof DoneStyledWidget)
                            ? ((DoneStyledWidget)items.get(viewType)).getDoneStyle() : null;
                    // Strikethrough is applied unless the item is a done-styled widget whose done
                    // style exists and turns strikethrough off.
                    if (items == null || !(items.get(viewType) instanceof DoneStyledWidget) || doneStyle == null || doneStyle.isStrikethrough()) {
                        spannablecontent.setSpan(new StrikethroughSpan(), 0, spannablecontent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    buttonItem.setText(spannablecontent);
                    DoneStyledWidget doneStyledWidget = (items != null && items.get(viewType) instanceof DoneStyledWidget)
                            ? (DoneStyledWidget) items.get(viewType) : null;

                    // Opacity comes from the done style when set, otherwise 0.5, and is applied as
                    // the alpha of the button's current text color.
                    float opacity = ( doneStyledWidget != null && doneStyledWidget.getDoneStyle() != null  && doneStyledWidget.getDoneStyle().getOpacity() != null)
                            ? doneStyledWidget.getDoneStyle().getOpacity() : 0.5f;
                    buttonItem.setTextColor(ViewUtils.withAlpha(buttonItem.getCurrentTextColor(), opacity));
                } catch (Exception e) {
                    Logger.error("failed to get done params " + e.getMessage());
                }
                try {
                    if (items != null) {
                        JSONObject properties = null;
                        JSONObject icon = null;
                        // For a group, the icon comes from its first child widget's properties;
                        // otherwise it comes from the item's own properties.
                        if (items.get(viewType) instanceof WidgetGroup) {
                            WidgetGroup itemToCheckRes = (WidgetGroup)items.get(viewType);
                            if (itemToCheckRes.getWidgets() != null && itemToCheckRes.getWidgets().size() > 0 &&
                            itemToCheckRes.getWidgets().get(0).getProperties() != null){
                                properties = itemToCheckRes.getWidgets().get(0).getProperties();
                                icon = properties.optJSONObject("icon");
                            }
                        }
                        else{
                            properties = items.get(viewType) != null && items.get(viewType).getProperties() != null ? items.get(viewType).getProperties() : null;
                            icon = properties!= null ? properties.optJSONObject("icon") : null;
                        }

                        if (icon != null) {
                            // The doneUrl image is loaded into the button once the item is
                            // complete.
                            String newIconUrl = icon.optString("doneUrl");
                            AssetsCache.getInstance().loadImage(newIconUrl, buttonItem);
                            if (items.get(viewType) instanceof WidgetGroup) {
                                WidgetGroup itemToCheckRes = (WidgetGroup)items.get(viewType);
                                if (itemToCheckRes.getWidgets() != null && itemToCheckRes.getWidgets().size() > 0){
                                    // The translated doneAccessibilityLabel wins; otherwise the
                                    // icon's own value is used, and an empty result leaves the
                                    // description unchanged. Only groups get this label.
                                    String translatedACText = Translator2.getInstance().translate(itemToCheckRes.getWidgets().get(0).getTranslationData(), "doneAccessibilityLabel");
                                    String defaultACText = TextUtils.isEmpty(translatedACText) ? icon.optString("doneAccessibilityLabel") : translatedACText;
                                    if (!TextUtils.isEmpty(defaultACText)) {
                                        buttonItem.setContentDescription(defaultACText);
                                    }
                                }
                            }
                        }
                    }
                }
                catch(Exception e){
                    Logger.error("failed to get new img " + e.getMessage());
                }
            }
        }
        return new ItemViewHolder(view);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView entry point; all the work is in createHolder.
        return createHolder(parent, viewType);
    }
}
