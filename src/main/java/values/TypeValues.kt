package values

/** The two type values that util.getTypeValue chooses between. */
object TypeValues {
    @JvmStatic
    fun primary(): Int = 0

    @JvmStatic
    fun secondary(): Int = 1
}
