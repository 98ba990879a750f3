package com.solrenix.util.lifecycle.viewmodel

/**
 * The common base of the app's view models.
 */
abstract class BaseViewModel : ScopedViewModel()
