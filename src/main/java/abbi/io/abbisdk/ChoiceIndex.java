/*
 * Maps a promotion step's yes or no choice to the index stored under "yes" or "no" in its
 * next-step map, or -1.
 */
package abbi.io.abbisdk;

public class ChoiceIndex implements PromotionMarker
{
    private PromotionStep promotion;
    private boolean isYes;
    public ChoiceIndex(PromotionStep promotion, boolean isYes)
    {
        this.isYes = isYes;
        this.promotion = promotion;
    }
    public int getIndex(){
        if(promotion.getNextStepMap()!=null){
            Integer index = promotion.getNextStepMap().get(isYes?"yes":"no");
            if(index!=null)
                return index.intValue();
        }
        return -1;
    }

}
