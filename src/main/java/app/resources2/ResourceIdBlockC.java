/*
 * Holds a single compile-time int constant, resourceId, for other code.
 */
package app.resources2;

public final class ResourceIdBlockC
{
  
public static final int resourceId =  2132017420;
}
