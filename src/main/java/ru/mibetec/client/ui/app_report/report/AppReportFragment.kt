/*
 * Runs the report form screen. The fragment sends each user action to AppReportPresenter: back,
 * submit, screenshot pick or removal, topic tap and comment edits. The presenter calls back
 * through setters to fill texts, show or hide errors, switch between progress and the submit
 * button, and show the screenshot preview. A picked screenshot comes in through an activity-result
 * contract. It later comes back as base64 text, which the fragment decodes into a bitmap with
 * rounded corners. A topic tap opens a bottom panel, and the chosen topic goes back to the
 * presenter.
 */
package ru.mibetec.client.ui.app_report.report

import android.os.Bundle
import android.util.Base64
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import ru.mibetec.base.utils.RoundedCornersTransformation
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.BottomPanelItem
import ru.mibetec.base.utils.BottomPanelSelectionView
import ru.mibetec.base.utils.ScrollEdgeChangeListener
import ru.mibetec.base.utils.ScrollEdgeListener
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.app_report.databinding.FragmentAppReportBinding
import snackbar.showFragmentSnackbar

class AppReportFragment : BasePresenterFragment<AppReportPresenter>(), AppReportView {

    companion object {
        val instance = { AppReportFragment() }
    }

    /**
     * The cast assumes presenterProvider yields an AppReportPresenter; any other type throws
     * ClassCastException when the presenter is first used.
     */
    override val presenter: AppReportPresenter by moxyPresenter { presenterProvider.get() as AppReportPresenter }

    override fun createPresenter() = presenter

    private val binding by viewBindingOf(FragmentAppReportBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            buttonBack.setOnClickListener {
                presenter.backClick()
            }
            submitButton.setOnClickListener {
                presenter.submitClick()
            }
            screenshotButtonTextView.setOnClickListener {
                presenter.screenshotButtonClick()
            }
            buttonRemoveScreenshot.setOnClickListener {
                presenter.deleteScreenshotClick()
            }
            details.setOnClickListener {
                presenter.topicClick()
            }
            // Fires on every edit, so the presenter gets the whole current text after each
            // keystroke, not only the change.
            commentView.addTextChangedListener { presenter.commentChanged(it.toString()) }

            // Toggles the edge shadows while the content scrolls
            val showTopShadow = { binding.appBar.isActivated = true }
            // These four lambdas only flip isActivated on the app bar and bottom container; they
            // are passed to the scroll listeners as bottom show/hide, then top show/hide
            // callbacks.
            val hideTopShadow = { binding.appBar.isActivated = false }
            val showBottomShadow = { binding.bottomContainer.isActivated = true }
            val hideBottomShadow = { binding.bottomContainer.isActivated = false }
            scrollView.setOnScrollChangeListener(
                ScrollEdgeChangeListener(scrollView, showBottomShadow, hideBottomShadow, showTopShadow, hideTopShadow)
            )
            scrollView.setOnScrollChangeListener(
                ScrollEdgeListener(showBottomShadow, hideBottomShadow, showTopShadow, hideTopShadow)
            )
        }
    }

    override fun setTitleText(text: String) {
        binding.titleTextView.text = text
    }

    override fun setScreenshotButtonText(text: String) {
        binding.screenshotButtonTextView.text = text
    }

    override fun setScreenshotTitle(text: String) {
        binding.screenshotTitle.text = text
    }

    override fun setSubmitButtonText(text: String) {
        binding.submitButton.text = text
    }

    override fun setTopicText(text: String) {
        binding.topic.text = text
    }

    override fun showScreenshotPreview() {
        binding.screenshotContainer.show()
    }

    override fun hideScreenshotPreview() {
        binding.screenshotContainer.hide()
    }

    override fun showScreenshotButton() {
        binding.screenshotButtonTextView.show()
    }

    override fun hideScreenshotButton() {
        binding.screenshotButtonTextView.hide()
    }

    override fun setSubmitProgressVisible(visible: Boolean) {
        binding.submitProgress.setVisible(visible)
    }

    override fun setSubmitButtonVisible(visible: Boolean) {
        binding.submitButton.setVisible(visible)
    }

    /**
     * Precondition: the text must be base64 of an image BitmapFactory can decode. Bad base64 makes
     * Base64.decode throw IllegalArgumentException. Bytes that are not an image make
     * decodeByteArray return null, and the !! below then throws.
     */
    override fun setScreenshotPreview(base64Image: String) {
        val bytes = Base64.decode(base64Image, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        // The corner radius is given as 32 dp and converted through dpToPx, so it scales with
        // screen density.
        val roundedImage = RoundedCornersTransformation(requireContext().dpToPx(32))
        val transformed = roundedImage.transform(bitmap!!)

        binding.screenshotImage.setImageBitmap(transformed)
    }

    override fun setCommentHint(text: String) {
        binding.commentView.hint = text
    }

    /**
     * The view is shown before its text is set. hideCommentError only hides it, so stale text
     * stays until the next show call.
     */
    override fun showCommentError(text: String) {
        binding.commentError.show()
        binding.commentError.text = text
    }

    override fun hideCommentError() {
        binding.commentError.hide()
    }

    override fun showTopicError(text: String) {
        binding.topicError.show()
        binding.topicError.text = text
    }

    override fun hideTopicError() {
        binding.topicError.hide()
    }

    /**
     * Each call builds and shows a new panel. Every topic string becomes an unselected item, and
     * the panel's pick is handed unchanged to presenter.topicSelected.
     */
    override fun showTopicSelection(topics: List<String>) {
        BottomPanelSelectionView(
            requireContext(),
            ArrayList(topics.map { BottomPanelItem(false, it, null) }),
            { presenter.topicSelected(it) }
        ).show()
    }

    override fun openScreenshotChooser() {
        // The contract takes no input, so Unit is passed; the result arrives in the callback
        // registered on imagePickerLauncher.
        imagePickerLauncher.launch(Unit)
    }

    /**
     * Registered in a property initializer, so it runs while the fragment is constructed, as
     * registerForActivityResult requires before the fragment is created. A null result, such as a
     * cancelled pick, is dropped; any other result goes to screenshotSelected.
     */
    private val imagePickerLauncher =
        registerForActivityResult(PickImageContract(this)) { it?.let(presenter::screenshotSelected) }

    /**
     * Presenter errors appear as a snackbar with the ERROR style rather than inline.
     */
    override fun showError(text: String) {
        showFragmentSnackbar(text, style = SnackbarStyle.ERROR)
    }
}
