/*
 * Concrete list type that carries selected or pending packs to the order screen.
 */
package au.com.velnelor.express.moa.entertainment.intltalktext

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacks

class IntlTalkTextAddonList : ArrayList<AddonPacks>()
