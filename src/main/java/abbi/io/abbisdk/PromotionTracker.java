/*
 * Singleton that keeps impression-capping counters and runs a sampling timer which calls the
 * promotion controller's decide once a second. startSampling and stopSampling post their work to a
 * background handler, so they run one after the other on that thread. decide itself runs on the
 * Timer's own thread. updateLastImpressionTimestamp is the place where impressions get counted,
 * and cappedUntil holds the cooldown end in seconds.
 */
package abbi.io.abbisdk;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PromotionTracker {
	/**
	 * 60 * 1000 * 60 * 12 = 43,200,000 ms, or 12 hours. This still fits in int arithmetic before
	 * it is widened to long.
	 */
	public static long capWindowMillis = 60 * 1000 * 60 * 12;
	private static final PromotionTracker INSTANCE = new PromotionTracker();

	public static synchronized PromotionTracker getInstance() {
		return INSTANCE;
	}

	private final BackgroundHandler executor;
	/**
	 * resetCapping replaces this whole object, so a reference taken earlier from getCapping keeps
	 * the old counts.
	 */
	private ImpressionCapState capping;
	private PromotionController promotionDecider;
	private Timer samplingTimer;
	private boolean bypassRealtime;

	public PromotionTracker() {
		executor = new BackgroundHandler("ABRealtimeData");
		capping = new ImpressionCapState();
	}

	private void incrementImpressions(long promoId, TriggerType triggerType) {

		// Other trigger types skip these two totals and only raise the per-promotion count below.
		if (triggerType == TriggerType.STATIC) {
			capping.staticImpressions++;
			Logger.debugFormat("increaseImpressionsCounter() -- promotion : %d , static, increase capping. cap= %d", promoId,
					capping.staticImpressions);
		} else if (triggerType == TriggerType.HAPPY_MOMENT) {
			capping.happyImpressions++;
			Logger.debugFormat("increaseImpressionsCounter() -- promotion : %d , happy, increase capping. cap= %d", promoId,
					capping.happyImpressions);
		}

		// Per-promotion count: if promotion 7 maps to 2, it becomes 3. A promotion seen for the
		// first time starts at 0 and becomes 1.
		int promoImpressions = 0;
		if (capping.getImpressionsByPromotion().containsKey(promoId)) {
			promoImpressions = capping.getImpressionsByPromotion().get(promoId);
		}
		capping.getImpressionsByPromotion().put(promoId, promoImpressions + 1);
	}

	private synchronized void startTimer() {
		// The synchronized null check keeps repeated starts from creating a second timer.
		if (samplingTimer == null) {
			samplingTimer = new Timer();
			samplingTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					if (promotionDecider != null) {
						promotionDecider.decide();
					}
				}
			}, new Date(), 1000);
		}
	}

	public void setCappedUntil(long seconds) {
		// Absolute time in seconds: the current time plus the given delay.
		capping.cappedUntil = ViewUtils.currentTimeSeconds() + seconds;
	}

	public void updateLastImpressionTimestamp(long promoId, TriggerType triggerType) {
		capping.lastImpression = ViewUtils.currentTimeSeconds();
		Logger.debugFormat("updateLastImpressionTimestamp() new timestamp: %s", capping.lastImpression);
		incrementImpressions(promoId, triggerType);
	}

	public void resetCapping() {
		capping = new ImpressionCapState();
	}

	public BackgroundHandler getExecutor() {
		return this.executor;
	}

	public ImpressionCapState getCapping() {
		return this.capping;
	}

	public void startSampling() {
		getExecutor().post(new Runnable() {
			@Override
			public void run() {
				try {
					if (PromotionTracker.this.promotionDecider == null) {
						// Fetched lazily on the executor thread the first time sampling starts.
						PromotionTracker.this.promotionDecider = PromotionController.getInstance();
					}
					Logger.debug("startSampling() called.");
					PromotionTracker.this.startTimer();
				} catch (Exception e) {
					Logger.debug("startSampling#run() error: " + e.getMessage());
				}
			}
		});
	}

	/**
	 * The posted task runs later and cancels the timer first, after any pending start task.
	 * Counters survive; only the three timestamps are zeroed, and the executor quits as the task's
	 * last step.
	 */
	public void stopSampling() {

		getExecutor().post(new Runnable() {
			@Override
			public void run() {
				try {
					synchronized (PromotionTracker.this) {
						if (samplingTimer != null) {
							samplingTimer.cancel();
							samplingTimer = null;
						}
					}
					if (PromotionTracker.this.promotionDecider != null) {
						PromotionTracker.this.promotionDecider.release();
						Logger.debug("stopSampling() called. Stopping PromotionDecider.");
					} else {
						Logger.debug("stopSampling() called. Couldn't stop PromotionDecider because it wasn't initialized.");
					}

					PromotionTracker.this.capping.cappedUntil = 0L;
					PromotionTracker.this.capping.sessionStart = 0L;
					PromotionTracker.this.capping.lastImpression = 0L;
					PromotionTracker.this.executor.quit();
				} catch (Exception e) {
					Logger.error("stopSampling#run() error: " + e.getMessage());
				}
			}
		});
	}

	public void bypassRealtimeAlgo() {
		bypassRealtime = true;
		Logger.info("bypassRealtimeAlgo TRUE");
	}

	public void resetCooldown() {
		// Sets cappedUntil to the current time plus 0, not to 0.
		setCappedUntil(0);
	}

	public void markSessionStart(){
		capping.sessionStart = ViewUtils.currentTimeSeconds();
	}

	/**
	 * Created only by the enclosing tracker, because the constructor is private; the tracker's
	 * methods change its fields directly.
	 */
	public static class ImpressionCapState {
		private int staticImpressions;
		private int happyImpressions;
		private long cappedUntil;
		private long lastImpression;
		private long sessionStart;
		private Map<Long, Integer> impressionsByPromotion;

		private ImpressionCapState() {
			this.impressionsByPromotion = new HashMap<>();
		}

		public Map<Long, Integer> getImpressionsByPromotion() {
			return this.impressionsByPromotion;
		}

		public int getStaticImpressions() {
			return this.staticImpressions;
		}

		public int getHappyImpressions() {
			return this.happyImpressions;
		}

		public long getCappedUntil() {
			return this.cappedUntil;
		}

		public long getSessionStart() {
			return this.sessionStart;
		}
	}

	public boolean isBypassed() {
		return bypassRealtime;
	}

	/**
	 * Zeroes the counters but keeps the timestamps, the opposite of what stopSampling resets.
	 */
	public void clearCapping() {
		capping.staticImpressions = 0;
		capping.happyImpressions = 0;
		capping.getImpressionsByPromotion().clear();
	}
}
