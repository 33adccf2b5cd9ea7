/*
 * A plain value holder for one SMS row: system id, body, timestamp, type and subscription id.
 */
package com.bravotro.messages.data

data class SysSms(
    val sysId: Long,
    val body: String,
    val date: Long,
    val type: Int,
    val subId: Int
)
