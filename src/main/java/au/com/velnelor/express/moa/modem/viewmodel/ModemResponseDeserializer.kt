/*
 * Turns a raw modem JSON reply into a ModemResponse<Any> by reading uid, id and error from the
 * "reply" object, then decoding up to three typed Actions from fixed array positions. If the input
 * has no reply object, a fallback response is returned instead. Events are always left empty.
 */
package au.com.velnelor.express.moa.modem.viewmodel

import au.com.velnelor.express.moa.modem.model.Actions
import au.com.velnelor.express.moa.modem.model.DeviceInfoValue
import au.com.velnelor.express.moa.modem.model.Error
import au.com.velnelor.express.moa.modem.model.ModemResponse
import au.com.velnelor.express.moa.modem.model.Reply
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import reflect.GsonTypeToken
import java.lang.reflect.Type

class ModemResponseDeserializer : JsonDeserializer<ModemResponse<Any>> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ModemResponse<Any> {
        // Parsing goes ahead only when the input is an object with a "reply" object. Otherwise
        // control falls through to the fallback response below.
        json?.asJsonObject?.get("reply")?.asJsonObject?.let { reply ->
            val uid = reply["uid"]?.asInt ?: 0
            val id = reply["id"]?.asInt ?: 0
            // An error object must carry both "code" and "description". A reply with no error gets
            // defaultError, whose code is 0, so no actions are read.
            val error = reply["error"]?.asJsonObject?.let { jsonObject ->
                Error(jsonObject["code"].asInt, jsonObject["description"].asString)
            } ?: defaultError
            // Actions are only read when the error code is non-zero
            val actions = if (error.code == 0) {
                arrayListOf<Any>()
            } else {
                reply["actions"]?.asJsonArray?.let {
                    Gson().run {
                        // The entries are matched by position, so the array needs at least three
                        // entries in this order: device info, then Int, then Boolean.
                        val info: Actions<DeviceInfoValue> = fromJson(it[0].toString(), DeviceInfoActionsType().type)
                        val signalStrength: Actions<Int> = fromJson(it[1].toString(), IntegerActionsType().type)
                        val bandSteering: Actions<Boolean> = fromJson(it[2].toString(), BooleanActionsType().type)
                        arrayListOf<Any>(info, signalStrength, bandSteering)
                    }
                } ?: arrayListOf()
            }
            // The list holds Actions with three different value types, so it is cast unchecked to
            // fit Reply's field.
            return ModemResponse(
                    Reply(
                            uid = uid,
                            id = id,
                            error = error,
                            actions = actions as List<Actions<Any>>,
                            events = arrayListOf()
                    )
            )
        }

        return ModemResponse(
                Reply(
                        uid = 0,
                        id = 1,
                        error = defaultError,
                        actions = arrayListOf(),
                        events = arrayListOf()
                )
        )
    }

    /**
     * Used both for a reply without an error and for input without a reply.
     */
    private val defaultError = Error(code = 0, description = "JSON_PARSING_ERROR")

    /**
     * These subclasses keep their generic arguments at runtime, so Gson can build each Actions
     * with the right value type.
     */
    class DeviceInfoActionsType : GsonTypeToken<Actions<DeviceInfoValue>>()
    class IntegerActionsType : GsonTypeToken<Actions<Int>>()
    class BooleanActionsType : GsonTypeToken<Actions<Boolean>>()
}
