/*
 * A coroutine context element that, once added to a scope, receives uncaught coroutine failures
 * and records them with the view model's application.
 */
package com.bravotro.messages

import android.app.Application
import com.bravotro.messages.crash.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Routes uncaught coroutine failures into the crash reporter.
 */
class AppExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: AppViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The exception is only recorded here and is not rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.record(model.getApplication<Application>(), exception)
    }
}
