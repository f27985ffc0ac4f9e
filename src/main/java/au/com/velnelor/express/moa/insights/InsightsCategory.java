/*
 * A usage category that also carries a legend colour, picked by its slot index, and a locked flag.
 * The copying constructor makes an unlocked entry with name, description and percentage. The other
 * constructor builds the locked remainder entry, which has no description.
 */
package au.com.velnelor.express.moa.insights;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.portal.express.mobileapi.model.bigdata.UsageCategory;

public class InsightsCategory extends UsageCategory {
    private int color;
    private boolean locked;

    public InsightsCategory(int index, UsageCategory usageCategory) {
        color = resolveColor(index);
        setName(usageCategory.getName());
        setDescription(usageCategory.getDescription());
        setPercentage(usageCategory.getPercentage());
    }

    public InsightsCategory(int index, String name, float percentage) {
        locked = true;
        color = resolveColor(index);
        setName(name);
        setPercentage(percentage);
    }

    private static int resolveColor(int index) {
        // An index outside zero to five throws ArrayIndexOutOfBoundsException.
        return AppUtils.getColor(CategoryUsageViewModel.colors[index]);
    }

    public int getColor() {
        return color;
    }

    public boolean isLocked() {
        return locked;
    }
}
