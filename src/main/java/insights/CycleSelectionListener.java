/*
 * Callback contract for reporting that a bill cycle and an insights category were chosen together.
 */
package insights;

import au.com.velnelor.express.moa.insights.BillCycle;
import au.com.velnelor.express.moa.insights.InsightsCategory;

public interface CycleSelectionListener
{

    void onCycleCategorySelected(BillCycle cycle, InsightsCategory category);

}
