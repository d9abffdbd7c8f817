/*
 * Copies the text typed in the custom-url dialog into the fragment's customUrl and rebuilds its
 * list, so the row with that domain becomes selected.
 */
package com.zenberel.delivery.client.ui.test_utils.api_url

import android.content.DialogInterface
import android.widget.EditText

class CustomUrlClickListener(
	private val fragment: ApiUrlFragment,
	private val editText: EditText
) : DialogInterface.OnClickListener {

	override fun onClick(dialog: DialogInterface?, which: Int) {
		fragment.apply {
			customUrl = editText.text.toString()
			adapter!!.items =
				buildUrlOptions().apply {
					forEach {
						it.selected = it.domain == customUrl
					}
				}

			adapter!!.notifyDataSetChanged()
		}
	}

}
