/*
 * Gathers class-to-initializer registrations in order and turns them into an
 * InitializerViewModelFactory; registering a class twice keeps both, and the later one wins.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

internal class ViewModelFactoryBuilder {
  private val initializers = mutableListOf<ViewModelInitializer<*>>()

  fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (extra: CreationExtras) -> T) {
    initializers.add(ViewModelInitializer(clazz.java, initializer))
  }

  fun build(): ViewModelProvider.Factory {
    // The list is copied to an array, so later additions don't reach this factory.
    return InitializerViewModelFactory(*initializers.toTypedArray())
  }
}
