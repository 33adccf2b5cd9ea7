/*
 * Marks a transport whose MMSC transactions the platform runs itself, HTTP and acknowledgements
 * included.
 */
package com.bravotro.messages.mms.spi

interface PlatformTransaction
