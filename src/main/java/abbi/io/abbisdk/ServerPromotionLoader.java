/*
 * Locates the on-screen element for a promotion step and reports the outcome to a step search
 * callback held weakly. bindPromotion stores the callback and picks a path. Steps whose data
 * carries a web element description go through an asynchronous search; the match's description is
 * copied into the step's data before a final synchronous lookup. Other steps go straight to the
 * synchronous lookup. Misses and exceptions report onAttemptFinished, and otherwise onResult
 * receives the holder.
 */
package abbi.io.abbisdk;

import java.lang.ref.WeakReference;

/**
 * Finds the element of a promotion step and reports the result to the step search callback.
 */
public class ServerPromotionLoader implements PromotionRenderer {

    /**
     * A weak reference, so this loader does not keep the callback alive. Every report checks the
     * callback is still there and is skipped if it was collected.
     */
    private WeakReference<DelayedStepRunner.StepSearchCallback> listener;

    /**
     * Synchronous element search.
     */
    private void deliverSynchronous(PromotionStep step) {
        try {
            ElementStep newStep = step.getElement();
            // When the step has no element, nothing is reported to the callback.
            if (newStep != null) {
                WidgetHolder holder =
                        ElementFinder.findElement(AppInspector.getInstance().getActivity(), newStep, !step.hasScroll(), true);
                // Only a holder marked selected counts as found.
                if (holder != null && holder.isSelected()) {
                    if (listener != null && listener.get() != null) {
                        listener.get().onResult(holder);
                    }

                } else {
                    if (listener != null && listener.get() != null) {
                        listener.get().onAttemptFinished();
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(e.toString());
            if (listener != null && listener.get() != null) {
                listener.get().onAttemptFinished();
            }
        }

    }

    /**
     * Async element search; copies the found web element description into the promotion before the final search.
     */
    private void deliverAsync(final PromotionStep step) {
        final CampaignData promotion = step.getElement();
        if (promotion == null) return;

        ElementFinder.findElementAsync(promotion, !step.hasScroll(), new ElementFinder.ResultCallback() {
            @Override
            public void onResult(WidgetHolder holder) {
                try {
                    if (holder != null) {
                        // An unselected holder ends the attempt without copying anything.
                        if (!holder.isSelected()) {
                            if (listener != null && listener.get() != null) {
                                listener.get().onAttemptFinished();
                            }

                        } else {
                            ElementDescription desc = promotion.getData();
                            ElementDescription newDesc = holder.getWidget().getData();
                            if (desc != null && newDesc != null) {
                                // Copies the found web element description into the step's data,
                                // so the lookup below searches with it.
                                desc.setWebElemDesc(newDesc.getWebElemDesc());
                            }
                            ElementStep newStep = step.getElement();
                            if (newStep != null) {
                                WidgetHolder h = ElementFinder.findElement(AppInspector.getInstance().getActivity(),
                                        newStep, !step.hasScroll(), true);
                                if (listener != null && listener.get() != null) {
                                    // The final holder is passed on as returned, with no selected
                                    // check and even when null.
                                    listener.get().onResult(h);
                                }
                            }
                        }
                    } else {
                        if (listener != null && listener.get() != null) {
                            listener.get().onAttemptFinished();
                        }
                    }
                }
                //catch any exceptions so run can continue
                catch (Exception e) {
                    if (listener != null && listener.get() != null) {
                        listener.get().onAttemptFinished();
                    }
                }
            }
        });
    }

    public ServerPromotionLoader() {

    }

    @Override
    public int getViewType() {
        return 40;
    }

    @Override
    public void bindPromotion(PromotionStep step, DelayedStepRunner.StepSearchCallback callback) {

        // Each bind replaces the stored callback, so reports from an earlier bind still in
        // progress go to the newest callback.
        this.listener = new WeakReference<>(callback);

        CampaignData obj = step.getElement();

        if (obj != null) {
            ElementDescription desc = obj.getData();
            // A step whose element has no data or no web description takes the synchronous path; a
            // step with no element at all gets no report.
            if ((desc != null && desc.hasWebElemDesc())) {
                deliverAsync(step);
            } else {
                deliverSynchronous(step);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 500;
    }
}
