package app.request

/**
 * Empty subclass of [ObservableModel]
 */
open class ModelHolder<Model> : ObservableModel<Model>()
