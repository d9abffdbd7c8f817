package com.zenberel.delivery.client.ui.orders.details.map

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import androidx.core.content.FileProvider
import app.delivery.model.Address
import java.io.File
import ru.mibetec.model.order.local.OrderDetails

/** Google Maps directions through the order's points that have coordinates, the last one as destination. */
fun googleMapsRouteIntent(addresses: List<Address>): Intent {
    val points = addresses.filter { it.latitude != null && it.longitude != null }.map { "${it.latitude},${it.longitude}" }
    val url = Uri.parse("https://www.google.com/maps/dir/").buildUpon()
        .appendQueryParameter("api", "1")
        .appendQueryParameter("destination", points.lastOrNull().orEmpty())
        .apply { if (points.size > 1) appendQueryParameter("waypoints", points.dropLast(1).joinToString("|")) }
        .build()
    return Intent(Intent.ACTION_VIEW, url)
}

/** Writes the order's route, one address a line, to a PDF in the cache and views it through the app's file provider. */
fun routePdfIntent(context: Context, order: OrderDetails): Intent {
    val lines = listOf("#${order.orderId}") + order.addresses.mapIndexed { i, address -> "${i + 1}. ${address.addressString.orEmpty()}" }
    val document = PdfDocument()
    val page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, 1).create())
    val paint = Paint().apply { textSize = 12f }
    lines.forEachIndexed { i, line -> page.canvas.drawText(line, 40f, 60f + i * 20f, paint) }
    document.finishPage(page)
    val file = File(context.cacheDir, "route_${order.orderId}.pdf")
    file.outputStream().use(document::writeTo)
    document.close()
    val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    return Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
