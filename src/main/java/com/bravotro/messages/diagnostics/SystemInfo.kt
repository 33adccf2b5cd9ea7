package com.bravotro.messages.diagnostics

/** Point-in-time device + app facts for diagnostics. */
data class SystemInfo(
    val memoryTotalBytes: Long = 0,
    val memoryAvailBytes: Long = 0,
    val lowMemory: Boolean = false,
    val heapMaxBytes: Long = 0,
    val heapUsedBytes: Long = 0,
    val storageTotalBytes: Long = 0,
    val storageFreeBytes: Long = 0,
    val batteryLevel: Int = -1,
    val batteryCharging: Boolean = false,
    val dbSizeBytes: Long = 0,
    val conversationCount: Int = 0,
    val messageCount: Int = 0,
    val pendingCrashReports: Int = 0,
)
