/*
 * Checks that numbers normalise to E.164 and are displayed according to the region. It also checks
 * that the blocked-number export turns two spellings of one number into a single E.164 entry.
 * Region codes are given in lower case ("gb", "us") and upper case ("GB", "US").
 */
package com.bravotro.messages.data

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberUtilsTest {
    @Test
    fun normalisesToE164AndFormatsByRegion() {
        // The national trunk 0 is dropped and +44 is added.
        assertEquals("+442079460000", PhoneNumberUtils.formatE164("(020) 7946 0000", "gb"))
        // Letters or too few digits are not a number.
        assertNull(PhoneNumberUtils.formatE164("CALL-ME", "gb"))
        assertNull(PhoneNumberUtils.formatE164("123", "us"))
        // National within its own region, international elsewhere; +1 counts for NANP regions.
        assertEquals("020 7946 0000", PhoneNumberUtils.formatNumber("+442079460000", "GB"))
        assertEquals("+44 20 7946 0000", PhoneNumberUtils.formatNumber("+442079460000", "US"))
        // Both spellings normalise to +442079460000, so only one entry is exported.
        assertEquals(listOf("+442079460000"), BlockedNumberTransfer.exportEntries(
            listOf("020 7946 0000", "+44 20 7946 0000"), "GB"))
    }
}
