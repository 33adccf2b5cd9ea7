/*
 * Two suspend entry points: one marks a conversation read in response to a broadcast, the other
 * builds an MMS sending pipeline and sends one message. MarkReadJob finds the thread for an
 * address and marks it read on the store's IO dispatcher. It then refreshes the unread count,
 * clears the thread's notification and cancels the posted one, and it always finishes the
 * broadcast's pending result. MmsSendJob wires a transport registry, attachment fitter,
 * auto-download policy and carrier profile into an Mms instance and returns the result of its
 * send.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.net.Uri

import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.mms.Mms
import com.bravotro.messages.mms.OutgoingMessage
import com.bravotro.messages.mms.RoamingAwareAutoDownload
import com.bravotro.messages.mms.fit.DefaultAttachmentFitter
import com.bravotro.messages.mms.net.CarrierProfileStore
import com.bravotro.messages.mms.transport.SmsManagerMmsPlatform
import com.bravotro.messages.mms.transport.SystemMmsTransport
import com.bravotro.messages.mms.transport.TransportRegistry

/**
 * The caller hands over a broadcast's pending result, which is finished once, in the finally
 * block, whether the steps succeed or throw.
 */
internal suspend fun MarkReadJob(
  context: Context,
  address: String,
  notificationId: Int,
  result: BroadcastReceiver.PendingResult
) {
  try {
    val store = (context.applicationContext as MessagesApplication).messageStore()
    val threadId = store.findThreadId(address)
    val latestId = if (threadId == null) {
      null
    } else {
      withContext(store.ioDispatcher) { store.markThreadRead(threadId) }
    }
    // A null latest id skips every follow-up step; it comes from an unknown address or from
    // markThreadRead returning null.
    if (latestId != null) {
      store.launchUpdate { store.refreshUnreadCount(latestId) }
      // The thread's notification is left in place while that thread is the active one.
      if (threadId != null && threadId != store.activeThreadId) {
        store.clearThreadNotification(threadId)
      }
      try {
        NotificationCanceller(context).cancel(notificationId, null)
      } catch (e: SecurityException) {
        // Missing notification permission is ignored
      }
    }
  } catch (e: Exception) {
    // Failures are ignored; the broadcast is always finished below
  } finally {
    result.finish()
  }
}

internal suspend fun MmsSendJob(
  context: Context,
  messageIds: ArrayList<Long>,
  attachments: List<Uri>,
  subject: String,
  payload: ArrayList<String>,
  subscriptionId: Int
): Any? {
  val baseDiagnostics = MmsStoreProvider.getDiagnostics()
  val observer = MmsSendObserver(context, messageIds)
  // Diagnostics reach both the store's sink and an observer bound to these message ids.
  val diagnostics = MmsDiagnosticsPair(baseDiagnostics, observer)

  val applicationContext = context.applicationContext
  val store = MmsStoreProvider.profileStore(applicationContext)
  val fitter = DefaultAttachmentFitter()
  // The registry holds a single transport, which shares files through a fileprovider authority
  // derived from the app's package name.
  val registry = TransportRegistry(
    Objects2.listOf(
      SystemMmsTransport(
        authority = "${applicationContext.packageName}.fileprovider",
        cacheDir = applicationContext.cacheDir,
        passive = AlignmentNames.PASSIVE,
        store = store,
        platform = SmsManagerMmsPlatform(applicationContext),
        diagnostics = diagnostics
      )
    )
  )
  val policy = RoamingAwareAutoDownload(
    roaming = ValueMapper(28.toByte()),
    displayName = CalendarNameResolver(applicationContext, 6.toByte())
  )
  val carrierProfile = CarrierProfileStore.platformSource(applicationContext)

  val mms = Mms(
    resolver = MmsStoreProvider.resolver(applicationContext),
    registry = registry,
    fitter = fitter,
    store = store,
    autoDownload = policy,
    connectivity = ComposeIcon(applicationContext),
    carrierProfile = carrierProfile,
    diagnostics = diagnostics
  )

  // The message addresses come from payload; the message ids only reach the observer.
  val message = OutgoingMessage(
    attachments = attachments,
    subject = subject,
    addresses = payload,
    subscriptionId = subscriptionId
  )
  // The send result is returned unchanged and untyped.
  return mms.send(message)
}
