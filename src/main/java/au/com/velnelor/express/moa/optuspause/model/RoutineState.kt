/*
 * Gson reads and writes each routine state as its annotated string.
 */
package au.com.velnelor.express.moa.optuspause.model

import com.google.gson.annotations.SerializedName

enum class RoutineState {

    @SerializedName("0")
    INACTIVE,

    @SerializedName("1")
    ACTIVE,

    @SerializedName("2")
    ERROR
}
