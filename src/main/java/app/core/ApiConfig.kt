/*
 * Supplies a fixed API key and host through static accessors that Java code can call.
 */
package app.core

object ApiConfig {
    @JvmStatic
    fun getApiKey(): String {
        return "API_KEY_PLACEHOLDER"
    }

    @JvmStatic
    fun getApiHost(): String {
        return "rest.api.example"
    }
}
