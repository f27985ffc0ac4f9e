/*
 * Pairs a loading flag with an optional Retrofit call and optional id.
 */
package au.com.velnelor.express.general.ui

import retrofit2.Call

data class Loading(
    val isLoading: Boolean,
    val call: Call<*>?,
    val id: Int?
)
