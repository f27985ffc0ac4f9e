/*
 * Each check compares one constant's ordinal with the layout-size index read from resources
 * through AppContext. The declaration order SMALL, MEDIUM, LARGE therefore fixes the meaning of 0,
 * 1 and 2, and any other value makes all three checks false.
 */
package au.com.velnelor.express.views.util;

import common.IntegerIds;
import core.AppContext;

public enum LayoutSize {
  SMALL,
  MEDIUM,
  LARGE;

  public static boolean isLarge() {
    return LARGE.ordinal()
        == AppContext.get()
            .getResources()
            .getInteger(IntegerIds.layoutSizeIndex);
  }

  public static boolean isMedium() {
    return MEDIUM.ordinal()
        == AppContext.get()
            .getResources()
            .getInteger(IntegerIds.layoutSizeIndex);
  }

  public static boolean isSmall() {
    return SMALL.ordinal()
        == AppContext.get()
            .getResources()
            .getInteger(IntegerIds.layoutSizeIndex);
  }
}
