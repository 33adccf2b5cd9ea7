/*
 * Records coroutine exceptions that nothing else handles as crash reports. As a context element
 * keyed by CoroutineExceptionHandler, it receives the throwable, formats it with device info, app
 * info and a timestamp, and saves it through the application context.
 */
package com.bravotro.messages

import android.app.Application

import com.bravotro.messages.crash.CrashReportFormatter
import com.bravotro.messages.crash.CrashReportStore
import com.bravotro.messages.crash.CrashReporter

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Saves a crash report for exceptions that escape the view model's coroutines.
 */
class CrashReportHandler(
    private val model: AppViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // runCatching swallows any failure while formatting or saving, so the handler itself never
        // throws. The clock is read twice, so the two timestamps may differ slightly.
        runCatching {
            CrashReportStore.save(
                model.getApplication<Application>(),
                CrashReportFormatter.format(
                    exception,
                    CrashReporter.deviceInfo(),
                    CrashReporter.appInfo(model.getApplication<Application>()),
                    System.currentTimeMillis(),
                ),
                System.currentTimeMillis(),
            )
        }
    }
}
