/*
 * Lets Room store Date fields as JSON text: a default Gson writes them, and JsonUtils reads them
 * back.
 */
package au.com.velnelor.express.common.database

import androidx.room.TypeConverter
import com.google.gson.GsonBuilder
import app.logging.JsonUtils
import java.util.Date

class Converters {
    @TypeConverter
    fun fromJson(json: String): Date {
        val value = JsonUtils.fromJson(json, Date::class.java, true)
        return value
    }

    @TypeConverter
    fun toJson(date: Date): String {
        val json = GsonBuilder().create().toJson(date)
        return json
    }
}
