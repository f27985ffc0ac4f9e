package res;

import app.R;

/**
 * Icon sizes of the error message layout.
 */
public final class DimenIds {
    public static final int iconSize = R.dimen.error_icon_size;
    public static final int iconSizeCompact = R.dimen.error_icon_size_compact;
}
