package com.selvovo.rapid.drill.function.base

/**
 * View model base of the free-connect page and the 001 cleaner tab; it adds nothing to BaseViewModel.
 */
open class FreeWifiConnectViewModel : BaseViewModel()
