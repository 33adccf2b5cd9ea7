package com.bravotro.messages

/** Logcat tag for transfer logging. */
private const val TRANSFER_LOG_TAG = "TransferLog"
