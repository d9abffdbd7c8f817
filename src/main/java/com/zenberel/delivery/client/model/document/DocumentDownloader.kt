package com.zenberel.delivery.client.model.document

import io.reactivex.Single
import java.io.File

/** Downloads an order's document by its URL into a local file. */
interface DocumentDownloader {
    fun downloadDocument(url: String): Single<File>
}
