/*
 * Holds a single compile-time int constant, resourceId, for other code.
 */
package app.resources22;

public final class ResourceIdBlockD
{
  
public static final int resourceId = 2131364834;
}
