/*
 * Registers an activity to open for the marketing preferences menu entry and supplies the ordered
 * list of main menu items.
 */
package app.navigation

import au.com.velnelor.express.gomo.marketing.MarketingPreferenceActivity
import au.com.velnelor.express.moa.navigation.ActivityNavAction
import au.com.velnelor.express.moa.navigation.Menu
import app.menu3.MenuRegistry
import java.util.ArrayList

object MainMenuNavigation : MenuRegistry() {
  /**
   * Runs once, on first access to the object; the action is keyed by the menu's id.
   */
  init {
    navActions[Menu.MARKETING_PREFERENCES.id] =
      ActivityNavAction(MarketingPreferenceActivity::class.java)
  }

  /**
   * Builds a new list of seven entries on each call, so a caller may change it freely.
   */
  fun getMainMenuItems(): ArrayList<Menu> {
    val menuItems = arrayListOf<Menu>()
    menuItems.add(Menu.ACTIVATE_PREPAID_SIM)
    menuItems.add(Menu.MARKETING_PREFERENCES)
    menuItems.add(Menu.CHECK_NETWORK_STATUS)
    menuItems.add(Menu.FAQS)
    menuItems.add(Menu.MESSAGE_US)
    menuItems.add(Menu.APP_SETTINGS)
    menuItems.add(Menu.PRIVACY_POLICY)

    return menuItems
  }
}
