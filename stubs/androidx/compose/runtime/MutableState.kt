// Stand-in for Jetpack Compose's runtime (androidx.compose.runtime), which no registry here
// serves: a state holder; without a composition nothing is recomposed when it changes.
package androidx.compose.runtime

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

private class SimpleMutableState<T>(override var value: T) : MutableState<T>

fun <T> mutableStateOf(value: T): MutableState<T> = SimpleMutableState(value)
