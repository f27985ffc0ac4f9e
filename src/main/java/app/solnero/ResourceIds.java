/*
 * Exposes two generated view ids as constants.
 */
package app.solnero;

public final class ResourceIds
{
	public static final int viewIdFirst = R.id.first;

	public static final int viewIdSecond = R.id.second;
}
