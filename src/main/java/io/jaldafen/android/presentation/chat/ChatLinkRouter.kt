package io.jaldafen.android.presentation.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.callbacks.MultiHolder
import appstate.AppStateHolder
import io.jaldafen.android.data.repositories.MessagesRepository
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The chat's files: each file's link state by its id. A file starts with nothing stored for it
 * ([LinkResolution.Missing]); [download] fetches it into the app's cache with the SDK's downloader
 * ([LinkResolution.Unknown] meanwhile), after which it opens from there ([LinkResolution.Url]).
 */
internal object ChatLinkRouter {

    private val states = ConcurrentHashMap<String, MutableStateFlow<LinkResolution>>()
    private val transfers = ConcurrentHashMap<String, Job>()

    /** The link state of the file [id], whose address is [url]. */
    fun resolveLink(url: String, id: String): StateFlow<LinkResolution> =
        states.getOrPut(id) { MutableStateFlow(LinkResolution.Missing) }

    /** The stored state of the file [rawUrl] names, else [attachment]. */
    fun resolve(rawUrl: String, attachment: LinkResolution): LinkResolution = states[rawUrl]?.value ?: attachment

    /** Fetches the files of the message [originalMessageId] that are not stored yet. */
    fun download(scope: CoroutineScope, originalMessageId: String, title: String?, snippet: String?) {
        val message = MessagesRepository.getInstance().getMessages().firstOrNull { it.id == originalMessageId } ?: return
        for (file in message.attachments.orEmpty()) {
            val id = file.id ?: continue
            val url = file.url ?: continue
            val state = resolveLink(url, id) as MutableStateFlow
            if (state.value is LinkResolution.Url || state.value is LinkResolution.Unknown) continue
            state.value = LinkResolution.Unknown(0f)
            transfers[id] = scope.launch(Dispatchers.IO) {
                val context = AppStateHolder.context
                val target = File(File(context.cacheDir, "chat_files/$id"), file.filename ?: id)
                // The SDK's file downloader; the address is absolute, so the base only has to be a valid one.
                val path = try {
                    MultiHolder(url.toHttpUrl().resolve("/")!!.toString()).downloadFile(target, url)
                } catch (e: IllegalArgumentException) {
                    null // not a web address
                } finally {
                    transfers.remove(id)
                }
                if (!isActive) return@launch
                state.value = if (path == null) {
                    LinkResolution.Missing
                } else {
                    LinkResolution.Url(FileProvider.getUriForFile(context, context.packageName + ".provider", target).toString())
                }
            }
        }
    }

    /** Opens [rawUrl] in the app the user picks. */
    fun open(context: Context, rawUrl: String, title: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(rawUrl)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, title))
    }

    /** A tap on a file under way stops its transfer. */
    fun report(attachmentId: String) {
        transfers.remove(attachmentId)?.cancel()
        states[attachmentId]?.value = LinkResolution.Missing
    }
}
