// Stand-in for Jetpack Compose's runtime (androidx.compose.runtime), which no registry here
// serves. Without the Compose compiler plugin a composable is a plain function.
package androidx.compose.runtime

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable
