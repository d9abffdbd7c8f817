/*
 * Shows an AlertMessage as a dialog: onCreate inflates the binding, fills the icon, title and
 * message (a String message is parsed as HTML), lets addCustomView fill the middle area, and adds
 * one button per present spec. Cancel and dismiss listeners come from the message, and the content
 * view is set last. runActionAndDismiss, which ClickDispatcher calls for kind 0, runs a button's
 * callback and then closes the dialog.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.common.contract.BaseDialog
import app.databinding.MessageDialogBinding
import com.zenberel.delivery.client.R
import ru.mibetec.base.utils.dpToPxFromContextOwner
import ru.mibetec.base.utils.fromHtml2
import ru.mibetec.base.utils.setTextOrHide

open class MessageDialog constructor(
	context: Context,
	val message: AlertMessage,
	val customView: View?
) : BaseDialog(context, R.style.Theme_Client_Dialog) {

	companion object {
		@JvmStatic
		fun runActionAndDismiss(button: AlertButtonSpec, dialog: MessageDialog) {
			// A spec without onClick still closes the dialog.
			button.onClick?.invoke()
			try {
				// Goes straight to the base dismiss, so the dismiss override here and in
				// subclasses is skipped; any exception is ignored.
				dialog.superDismiss()
			} catch (e: Exception) {
			}
		}
	}

	/**
	 * Set only in onCreate, so reading it earlier throws.
	 */
	lateinit var binding: MessageDialogBinding

	/**
	 * Subclasses override this to supply their own content; by default a null customView hides the
	 * container.
	 */
	open fun addCustomView(customViewContainer: FrameLayout) {
		if (this.customView != null) customViewContainer.addView(
			this.customView,
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		) else customViewContainer.visibility = View.GONE
	}

	override fun dismiss() {
		try {
			super.dismiss()
		} catch (e: Exception) {
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val inflater = LayoutInflater.from(context)
		this.binding = MessageDialogBinding.inflate(inflater, null)

		val icon = this.message.icon
		val isCancellable = this.message.isCancellable

		if (icon != null) {
			// The alert type's icon is shown above the title.
			this.binding.icon.setImageResource(icon.iconRes)
		} else {
			this.binding.icon.visibility = View.GONE
		}

		this.binding.titleView.setTextOrHide(this.message.title)
		this.binding.messageView.setTextOrHide(
			if (this.message.message is String) (this.message.message as String).fromHtml2() else this.message.message
		)

		// Makes links in the parsed HTML message clickable.
		this.binding.messageView.movementMethod = LinkMovementMethod.getInstance()

		addCustomView(this.binding.customViewContainer)

		// Buttons stack in this order, and absent specs are dropped: with only positive and
		// negative specs, two buttons are added.
		val listOf = listOfNotNull(
			this.message.positiveButtonSpec,
			this.message.neutralButtonSpec,
			this.message.negativeButtonSpec
		)

		if (listOf.isEmpty()) {
			this.binding.buttons.visibility = View.GONE
		} else {
			val dispatcher = MessageDialogButtonFactory(this@MessageDialog)
			listOf.forEach { spec ->
				val button = dispatcher.invoke(spec) as Button
				val layoutParams = LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
				).apply {
					// Each button gets an 8 dp top margin and keeps its other margins.
					this@apply.setMargins(
						this@apply.leftMargin,
						dpToPxFromContextOwner(this@MessageDialog, 8),
						this@apply.rightMargin,
						this@apply.bottomMargin
					)
				}
				this@MessageDialog.binding.buttons.addView(button, layoutParams)
			}
		}

		// One flag covers both the back key and touches outside the dialog.
		setCancelable(isCancellable)
		setCanceledOnTouchOutside(isCancellable)
		// Only a non-null cancel listener is set, but the dismiss listener is always set.
		this.message.onCancelListener?.let {
			setOnCancelListener(it)
		}
		setOnDismissListener(this.message.onDismissListener)

		setContentView(this.binding.root)
	}

	private fun superDismiss() {
		super.dismiss()
	}
}
