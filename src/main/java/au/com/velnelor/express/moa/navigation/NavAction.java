package au.com.velnelor.express.moa.navigation;

/**
 * What a menu entry does when chosen: open an activity, a browser page or a sub-menu
 * (MenuRegistry.navigate picks the handling by its type).
 */
public interface NavAction extends java.io.Serializable {
}
