/*
 * Builds widget content at setup: it takes the repository from the application's container,
 * creates widget state, loads the initial messages on the IO dispatcher, and passes them, wrapped
 * with a fixed numeric key, to ReactionParser.provideContent.
 */
package unnamed

import android.content.Context
import com.bravotro.messages.MessagesApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppSetupAction : BaseSetupAction() {
    override suspend fun runSetup(context: Context) {
        val app = context.applicationContext as MessagesApplication
        val repository = app.getContainer().repository

        val state = WidgetStates.create(context, repository)

        val initialMessages = withContext(
            Dispatchers.IO,
            ConversationSuspendLambda(context, null, 6)
        )

        val messagesFlow = WidgetContent(state, initialMessages, 0)

        val group = CacheKey(1374654846, true, messagesFlow)
        ReactionParser.provideContent(group)
    }
}
