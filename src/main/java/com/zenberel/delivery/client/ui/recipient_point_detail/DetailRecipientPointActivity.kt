/*
 * Shows a recipient point's details. It inflates a layout with R.id.container and places a
 * DetailRecipientPointFlowFragment there as root, passing it the point id from the launching
 * intent.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail

import android.os.Bundle
import app.core.context.BaseFragmentActivity
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowFragment

class DetailRecipientPointActivity : BaseFragmentActivity() {
    override fun getContainerId(): Int = R.id.container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_recipient_point)

        // Skipped after recreation so the restored root fragment is kept.
        if (savedInstanceState == null) {
            val args = intent.extras
            // Throws if the intent has no extras; a missing key gives 0L.
            val recipientPointId = args!!.getLong("recipientPointIdKey")

            replaceRoot(
                DetailRecipientPointFlowFragment().apply {
                    arguments = Bundle().apply {
                        // Key differs from the intent's "recipientPointIdKey".
                        putLong("recipientPointId", recipientPointId)
                    }
                }
            )
        }
    }
}
