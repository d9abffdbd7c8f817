package io.jaldafen.android.data.db.files

/** A chat attachment saved on the device: its id, local copy and remote address (table `SavedFile`). */
class SavedFile(var id: String?) {
    var localUri: String? = null
    var url: String? = null
}
