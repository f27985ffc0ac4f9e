/*
 * Named list type for the SelectAddon entries passed to OnAddonSelectListener.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.model

class SelectAddons : ArrayList<SelectAddon>()
