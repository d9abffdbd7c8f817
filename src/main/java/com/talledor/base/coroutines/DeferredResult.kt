package com.talledor.base.coroutines

/**
 * Upgraded [Result], which can contain both data and error, in one object.
 */
internal data class DeferredResult(val data: Any?, val error: Exception?)
