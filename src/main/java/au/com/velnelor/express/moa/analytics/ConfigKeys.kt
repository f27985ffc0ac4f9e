/*
 * Provides a single string key through a companion function that returns a fixed literal on each
 * call.
 */
package au.com.velnelor.express.moa.analytics

class ConfigKeys {
    companion object {
        fun key(): String {
            return "<SECRET_KEY>"
        }
    }
}
