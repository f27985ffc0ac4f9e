/*
 * Picks a promotion at random from a weighted list, where weight is expressed as repeated entries
 * of the same promotion. setDynamicPromotionsList stores the queue and appends entries to the
 * list, and getCurrentDynamicPromotion returns null until that has added something. A draw first
 * decides between a list entry and no promotion, with the chance of no promotion shrinking as the
 * session ages. The queue's statistics for the current views path CRC can then replace the draw
 * with a second draw. That second draw yields either null or the promotion at the statistic's
 * stored index.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.model.Promotion2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DynamicPromotionPicker {

    /**
     * Statistics source, keyed by promotion id; stays null until setDynamicPromotionsList gets a
     * non-null queue.
     */
    private PromotionQueue dynamicData ;

    /**
     * Weighted pool holding one entry per weight unit; it is never cleared, so each call to
     * setDynamicPromotionsList appends to what is already there.
     */
    private ArrayList<Promotion2> promotions = new ArrayList<>();
    /**
     * Only its views path CRC is read, to match statistics to the current session path.
     */
    private AnalyticsTracker session = AnalyticsTracker.getInstance();


    /**
     * Returns null when the pool is empty, when the stretched draw lands past the list, when the
     * second draw fails, or when any exception is caught.
     */
    public Promotion2 getCurrentDynamicPromotion(){
        try
        {
            double currentSessionDuration  = DeviceInfo2.getInstance().getSessionDuration();
            double Ratio = DeviceInfo2.getInstance().getRatio();

            if( promotions.size() > 0 ){

                int maxIndex =  promotions.size() -1;

                long CurrentDiv = 0;
                if(Ratio > 0 && currentSessionDuration < Ratio )
                {
                    // Early in the session the random range is stretched past the list, so some
                    // draws return no promotion. Example: 10 promotions (maxIndex 9), duration 2
                    // and ratio 8 give (1 - 0.25) * 9 = 6.75, truncated to 6. Indices 10 to 15 of
                    // the 16 then return null. At or after the ratio the stretch is 0.
                    CurrentDiv = (long)((1-(currentSessionDuration/Ratio))*maxIndex);
                }

                Random rand = new Random();
                // The bound is at least 1 here because the pool is non-empty, so nextInt never
                // sees zero.
                int promotionIndex = rand.nextInt((int)(maxIndex+CurrentDiv+1));
                if(promotionIndex > maxIndex)
                {
                    return null;
                }

                // Duplicate entries share an id, so the same statistics list applies whichever
                // copy was drawn.
                long promotionID = promotions.get(promotionIndex).getPromotionId();

                String mySession = session.getViewsPathCrc();

                if( dynamicData != null ){
                    List<PromotionStats> list = dynamicData.getStatistics().get(promotionID) ;
                    if( list != null ){

                        for( PromotionStats prStat : list ){
                          // Only a matching stat whose duration is still ahead of the session
                          // decides the result; a matching stat already passed is skipped and the
                          // loop goes on.
                          if( prStat.getViewsPathCrc().contentEquals(mySession) ){
                                double queuepromotionDurtation = prStat.getDuration();
                                if( currentSessionDuration < queuepromotionDurtation) {
                                    // Session 2 against stat duration 8 gives (1 - 0.25) * 10 + 1
                                    // = 8.5, truncated to 8, so only draw 7 of 0 to 7 passes (1 in
                                    // 8). As the session nears the duration the range falls to 1
                                    // and the draw always passes.
                                    int range = (int)((1-(currentSessionDuration/queuepromotionDurtation))*10 +1) ;
                                    rand = new Random();
                                    int queueIndex = rand.nextInt(range);
                                    if(queueIndex != range - 1) {
                                        return null;
                                    }
                                    // The stat's stored index picks the entry, which need not be
                                    // the drawn one; an index outside the pool throws, and the
                                    // catch turns that into null.
                                    int dynamicListIndex = (int)prStat.getPromotionIndex();
                                    return promotions.get(dynamicListIndex);
                                }
                            }
                        }
                    }
                }
                // No deciding stat, so the first draw stands.
                return promotions.get(promotionIndex);
            }
        }
        catch (Exception e){
            Logger.error("===ERR getCurrentDynamicPromotion "+e.getLocalizedMessage());
        }
        return null;
    }


    /**
     * A null queue is logged and leaves both the stored queue and the pool unchanged.
     */
    public void setDynamicPromotionsList(PromotionQueue dynamicData) {

        Logger.verbose("setDynamicPromotionsList   ");
        try{

            if( dynamicData == null ){
                Logger.verbose("===ERR setDynamicPromotionsList  , data is null");
                return;
            }

            this.dynamicData = dynamicData;

            String mySession = session.getViewsPathCrc();

            for (Promotion2 p : this.dynamicData.getHappyMomentPromotions()){
                // Only promotions not yet displayed enter the pool.
                if(p.getDisplayCount() < 1){
                    int priorityMultiplier = 1;
                    List<PromotionStats> list = dynamicData.getStatistics().get(p.getPromotionId()) ;
                    if( list != null ){

                        for( PromotionStats prStat : list ){
                            // Every matching stat adds its share, so several matches accumulate.
                            if( mySession.contentEquals(prStat.getViewsPathCrc()) ){
                                // Weight 0.5 gives (0.5 - 0.1) * 10 = 4, so the multiplier grows
                                // by 4; a weight of 0.1 or less adds nothing.
                                int duration = (int)((prStat.getWeight() - 0.1)*10 ) ;
                                if( duration > 0 ){
                                    priorityMultiplier = priorityMultiplier + duration;
                                }

                            }
                        }
                    }
                    // One matching stat of weight 0.5 and priority 2 gives (1 + 4) * 2 = 10
                    // copies; a priority of 0 or below adds none.
                    priorityMultiplier =  priorityMultiplier * p.getPriority();

                    // each promotion is added once per weight unit so random picks favor heavier ones
                    for( int m = 0; m < priorityMultiplier ; m++){
                        this.promotions.add(p);
                    }
                }
            }
        } catch (Exception e){
            Logger.error("===ERR setDynamicPromotionsList "+e.getLocalizedMessage());
        }
    }
}
