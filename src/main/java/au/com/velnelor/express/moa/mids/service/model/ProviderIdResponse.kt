/*
 * Holds a provider id, an app and a channel, where providerId and channel are read-only from
 * outside and app stays private. The fields are lateinit with no constructor, so they must be
 * filled before equals, hashCode or toString runs.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

class ProviderIdResponse : Serializable {
    lateinit var providerId: String
        private set
    private lateinit var app: String
    lateinit var channel: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderIdResponse) return false

        if (providerId != other.providerId) return false
        if (app != other.app) return false
        if (channel != other.channel) return false

        return true
    }

    /**
     * Folds the three fields together with the factor 31 in declaration order, and throws
     * UninitializedPropertyAccessException if any field is unset.
     */
    override fun hashCode(): Int {
        var result = providerId.hashCode()
        result = 31 * result + app.hashCode()
        result = 31 * result + channel.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProviderIdResponse(providerId=$providerId, app=$app, channel=$channel)"
    }
}
