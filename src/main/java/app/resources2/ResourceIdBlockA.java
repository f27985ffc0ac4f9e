/*
 * Holds a single compile-time int constant, resourceId, for other code.
 */
package app.resources2;

public final class ResourceIdBlockA
{
  
public static final int resourceId =  2130968759;
}
