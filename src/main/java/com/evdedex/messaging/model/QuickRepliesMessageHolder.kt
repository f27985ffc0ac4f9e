package com.evdedex.messaging.model

import android.content.Context
import com.evdedex.infra.Infra

/**
 * The quick replies offered under the last message of each brand's conversation, kept in
 * preferences. Replies the agent sent win over the brand's welcome replies.
 */
object QuickRepliesMessageHolder {
    private fun prefs() = Infra.instance.applicationContext.getSharedPreferences("lp_quick_replies", Context.MODE_PRIVATE)

    @JvmStatic
    fun deleteFromSharedPreferences(brandId: String) {
        prefs().edit().remove("${brandId}_json").remove("${brandId}_from_agent").apply()
    }

    @JvmStatic
    fun containsQuickRepliesFromAgent(brandId: String) = prefs().getBoolean("${brandId}_from_agent", false)

    /** The brand's own replies (welcome message); ignored while the agent's are kept. */
    @JvmStatic
    fun updateQuickReplies(brandId: String, json: String?) {
        if (containsQuickRepliesFromAgent(brandId)) return
        prefs().edit().putString("${brandId}_json", json).apply()
    }

    @JvmStatic
    fun updateAgentQuickReplies(brandId: String, json: String?) {
        prefs().edit().putString("${brandId}_json", json).putBoolean("${brandId}_from_agent", json != null).apply()
    }

    @JvmStatic
    fun getQuickReplies(brandId: String): String? = prefs().getString("${brandId}_json", null)
}
