// Stand-in for Jetpack Compose's runtime (androidx.compose.runtime), which no registry here
// serves: the parent of a composition, here only handed on.
package androidx.compose.runtime

abstract class CompositionContext
