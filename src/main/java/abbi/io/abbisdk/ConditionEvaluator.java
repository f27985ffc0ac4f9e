/*
 * Evaluates a condition string whose element tokens are replaced by true or false, and reports the
 * resulting string with the caller's tag through a callback. The condition is resolved once in the
 * constructor. evaluate collects the ids of every visibility and existence token into pendingIds,
 * then checks each element, either synchronously or through an async finder. Every answer goes to
 * storeResult, which fires the callback only when resultsById covers every pending id, and then
 * substitutes the stored values into the template. Exceptions are caught and become either a false
 * result for one element or a plain "false" result.
 */
package abbi.io.abbisdk;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConditionEvaluator {
    /**
     * Held weakly, so once the listener has been collected no result is reported.
     */
    private WeakReference<ResultCallback> callback;
    private String template;
    private String tag;
    private static String visibleToken = "STEP_ELEMENT_VISIBLE", existsToken = "STEP_ELEMENT_EXISTS";
    /**
     * Ids the template refers to; a result is reported only once each of them has an entry in
     * resultsById. Filled by evaluateTokens and never cleared here.
     */
    private ArrayList<Integer> pendingIds = new ArrayList<>();
    private HashMap<Integer, Boolean> resultsById = new HashMap<>();

    public ConditionEvaluator(String condition, String tag, ResultCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.tag = tag;
        // An empty or null condition leaves the template empty, which evaluate reports as "false".
        this.template = !TextUtils.isEmpty(condition) ? ExpressionResolver.resolveExpression(condition) : "";
    }

    /**
     * Ids with no stored result count as false, so a token whose element was never checked
     * resolves to false.
     */
    private Boolean getResult(Integer uuid) {
        if (!resultsById.containsKey(uuid)) {
            return false;
        }

        return resultsById.get(uuid);
    }

    /**
     * Replaces each token with its stored result. With resultsById {12: true},
     * "STEP_ELEMENT_VISIBLE(12) && STEP_ELEMENT_EXISTS(7)" becomes "true && false", since 7 has no
     * entry.
     */
    private String resolveTokens(String expression) {
        if (expression.contains(visibleToken)) {
            String pattern = visibleToken + "\\((.*?)\\)";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(expression);

            while (m.find()) {
                String token = m.group();
                // Skips the token name and its opening parenthesis: for "STEP_ELEMENT_VISIBLE(12)"
                // this is substring(21, 23), giving "12". Text that is not an integer throws
                // NumberFormatException.
                String idStr = token.substring(visibleToken.length() + 1, token.lastIndexOf(')'));
                Integer elementId = Integer.valueOf(idStr);

                // The matcher walks the original string while replaceFirst edits the copy. Because
                // tokens are replaced left to right, the first remaining match is always the one
                // just found.
                expression = expression.replaceFirst(pattern, String.valueOf(getResult(elementId)));
            }
        }

        if (expression.contains(existsToken)) {
            String pattern = existsToken + "\\((.*?)\\)";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(expression);

            while (m.find()) {
                String token = m.group();
                String idStr = token.substring(existsToken.length() + 1, token.lastIndexOf(')'));
                Integer elementId = Integer.valueOf(idStr);

                expression = expression.replaceFirst(pattern, String.valueOf(getResult(elementId)));
            }
        }

        return expression;
    }

    /**
     * Steps come from the registry while recording and from PromoManager otherwise. A missing step
     * or element stores "false" for that id.
     */
    private void evaluateElement(final long promotionId, final Integer elementId, final boolean isVisible) {
        PromotionStep step = null;
        StepPromotion promotion = (StepPromotion) (FlowManager.getInstance().isRecordingState() ?
                PromotionRegistry.getInstance().findPromotionById(promotionId) :
                PromoManager.getInstance().getPromotionById(promotionId));

        step = promotion.getStepById(elementId);
        if (step == null || step.getElement() == null) {
            storeResult(elementId, false);
            return;
        }

        // Elements without a config are looked up synchronously.
        boolean isAsyncEnabled = step.getElement().getConfig() != null ?
                step.getElement().getConfig().isAsync() : false;
        if (isAsyncEnabled) {
            evaluateElementAsync(step, isVisible);
        } else {
            evaluateElementNow(step, isVisible);
        }
    }

    private void evaluateElementNow(final PromotionStep step, final boolean isVisible) {
        ElementStep element = step.getElement();

        if (element == null) {
            return;
        }

        boolean result = false;

        try {
            WidgetHolder holder = ElementFinder.findElement(AppInspector.getInstance().getActivity(),
                    element, !step.hasScroll(), isVisible);

            // An existence check needs only a found view; a visibility check also needs the holder
            // to report it as selected.
            result = holder != null && holder.getView() != null &&
                    (!isVisible || holder.isSelected());
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        // Stored under the step's uuid, which is the key storeResult checks against pendingIds.
        storeResult(step.getStepUuid(), result);
    }

    private void storeResult(Integer stepUuid, Boolean result) {
        try {
            resultsById.put(stepUuid, result);

            // the template is resolved only once every pending step has a result
            for (Integer id : pendingIds) {
                if (!resultsById.containsKey(id)) {
                    return;
                }
            }

            // The callback may be gone by the time an async result arrives; in that case nothing
            // is reported.
            if (callback.get() != null) {
                callback.get().onResult(resolveTokens(template), tag);
            }
        } catch (Exception e) {
            // Any failure while storing or resolving reports "false" instead of a partly resolved
            // template.
            if (callback.get() != null) {
                callback.get().onResult(String.valueOf(false), tag);
            }
        }
    }

    /**
     * Parses the integer id out of every tokenName(...) occurrence in the template, in order,
     * keeping duplicates.
     */
    private List<Integer> ids(String tokenName) {
        List<Integer> ids = new ArrayList<>();
        Matcher m = Pattern.compile(tokenName + "\\((.*?)\\)").matcher(template);
        while (m.find()) {
            String token = m.group();
            ids.add(Integer.valueOf(token.substring(tokenName.length() + 1, token.lastIndexOf(')'))));
        }
        return ids;
    }

    private void evaluateTokens(long promotionId) {
        List<Integer> visibleIds = ids(visibleToken);
        List<Integer> existsIds = ids(existsToken);
        // All ids are collected before any is evaluated, so a synchronous result checks every
        // pending id.
        pendingIds.addAll(visibleIds);
        pendingIds.addAll(existsIds);

        for (Integer elementId : visibleIds) {
            evaluateElement(promotionId, elementId, true);
        }
        for (Integer elementId : existsIds) {
            evaluateElement(promotionId, elementId, false);
        }
    }

    private void evaluateElementAsync(final PromotionStep step, final boolean isVisible) {
        try {
            ElementStep elementStep = step.getElement();
            if (elementStep != null) {
                ElementFinder.ResultCallback callback = new ElementFinder.ResultCallback() {
                    @Override
                    public void onResult(WidgetHolder widgetHolder) {
                        // Same rule as the synchronous path, except that only the holder, not its
                        // view, must be non-null.
                        boolean IsElementFound = widgetHolder != null && (!isVisible || widgetHolder.isSelected());

                        storeResult(step.getStepUuid(), IsElementFound);
                    }
                };

                ElementFinder.findElementAsync(elementStep, !step.hasScroll(), callback);
            }
        } catch (Exception e) {
            // A failure before the lookup is queued still records false, so the pending set can
            // complete.
            storeResult(step.getStepUuid(), false);
            Logger.exception(e);
        }
    }

    /**
     * Needs a live callback; otherwise nothing runs. A template without element tokens is reported
     * as it stands.
     */
    public void evaluate(long promotionId) {
        if (callback.get() != null) {
            try {
                if (!TextUtils.isEmpty(template)) {
                    if (template.contains(visibleToken) || template.contains(existsToken)) {
                        evaluateTokens(promotionId);
                    } else {
                        callback.get().onResult(template, tag);
                    }
                } else {
                    callback.get().onResult(String.valueOf(false), tag);
                }
            } catch (Exception ex) {
                callback.get().onResult(String.valueOf(false), tag);
            }
        }
    }

    public interface ResultCallback {
        void onResult(String result, String tag);
    }
}
