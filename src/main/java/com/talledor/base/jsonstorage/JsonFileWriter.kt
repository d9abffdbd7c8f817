/*
 * Serializes a whole key-value snapshot to JSON text, then overwrites the backing file with it as
 * UTF-8. The encoding runs before the lock is taken. The lock on the StorageFile object covers
 * creating the file and writing it, so writers that share that object never interleave their
 * bytes.
 */
package com.talledor.base.jsonstorage

import jsonutil.toJsonElement
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import java.io.FileOutputStream

class JsonFileWriter(
    val rawDataAccess: StorageFile
) {
    fun write(map: LinkedHashMap<String, Any>) {
        val snapshotJson = Json
            .encodeToString(
                JsonElement.serializer(),
                map.toJsonElement()
            )

        synchronized(
            rawDataAccess
        ) {
            if (!rawDataAccess.storageFile.exists()) {
                rawDataAccess.storageFile.parentFile?.mkdirs()
                rawDataAccess.storageFile.createNewFile()
            }

            // The stream opens without append, so the old content is truncated.
            FileOutputStream(
                rawDataAccess.storageFile
            ).use {
                it.write(
                    snapshotJson.toByteArray(
                        Charsets.UTF_8
                    )
                )
            }
        }
    }

}
