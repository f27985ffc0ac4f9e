package au.com.velnelor.express.moa.entertainment.datapacks.allinone.model

import java.io.Serializable

/**
 * The result the order confirmation hands back to the chooser: place the order of the chosen
 * boosts.
 */
class OrderDataBoost : Serializable
