/*
 * Builds a ViewModel by matching the requested class against registered initializers and passing
 * the creation extras to the match; a class with no match raises IllegalArgumentException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider

internal class InitializerViewModelFactory(
  private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
    var viewModel: T? = null
    // every matching initializer is invoked; the last match wins
    initializers.forEach {
      // Matching needs the same class: a subclass or superclass of modelClass is not a match.
      if (it.clazz == modelClass) {
        viewModel = it.initializer.invoke(extras) as? T
      }
    }
    return viewModel
      ?: throw IllegalArgumentException(
        "No initializer set for given class ${modelClass.name}"
      )
  }
}
