/*
 * Holds two compile-time int constants, firstResourceId and secondResourceId, differing by one.
 */
package app.resources2;

public final class ResourceIdBlockB
{
  
public static final int firstResourceId =  2131099838;
public static final int secondResourceId =  2131099839;
}
