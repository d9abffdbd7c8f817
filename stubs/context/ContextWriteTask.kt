// Stand-in for the remote-config library's cache pieces, which no registry serves: a write task
// names the file store (context and file name) that a config value is written to.
package context

import android.content.Context

class ContextWriteTask(val registry: ContextFileStore)

class ContextFileStore(val context: Context, val key: String)

class ContextValue(val content: Any?)
