package com.bravotro.messages

import com.bravotro.messages.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    @Test
    fun launcherStartShowsTheConversationList() {
        val activity = AppStart.launch(null).get()
        assertEquals("list", activity.navRoute)
        val screen = AppStart.screenText(activity)
        assertTrue(screen, screen.contains(activity.getString(R.string.app_name)))
        assertTrue(screen, screen.contains(activity.getString(R.string.inbox_empty_title)))
    }
}
