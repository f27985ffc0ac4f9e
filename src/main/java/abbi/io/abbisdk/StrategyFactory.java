/*
 * Maps an integer type to a new PromotionRenderer instance on each call; types 0, 1 and any
 * unknown value all produce a ServerPromotionLoader.
 */
package abbi.io.abbisdk;

public class StrategyFactory {

    public static PromotionRenderer createStrategy(int type) {
        PromotionRenderer strategy;
        switch (type) {
            // Example: type 1 and type 99 both return a ServerPromotionLoader, while type 3
            // returns a StepWaitEvaluator.
            case 0:
            case 1:
                strategy = new ServerPromotionLoader();
                break;
            case 2:
                strategy = new DefaultStepConfig();
                break;
            case 3:
                strategy = new StepWaitEvaluator();
                break;
            case 4:
                strategy = new SetAttributeStep();
                break;
            case 5:
                strategy = new TabCaptureStrategy();
                break;
            case 6:
                strategy = new NoOpPromotionLoader();
                break;
            case 7:
                strategy = new NoOpPromotionHandler();
                break;
            default:
                strategy = new ServerPromotionLoader();
                break;
        }

        return strategy;
    }
}
