package ru.mibetec.client.ui.app_report.report;

import java.util.List;

import moxy.MvpView;

/**
 * Calls made through AppReportViewState are recorded as commands as well as forwarded, so an
 * implementation may receive them again when it reattaches. The show/hide pairs for topic error,
 * comment error, screenshot button and screenshot preview are separate calls, and the caller must
 * keep each pair consistent. The element type of the topics list is not fixed here.
 */
public interface AppReportView extends MvpView {

    /**
     * Sets a hint for the comment field.
     *
     * @param hint The hint
     */
    void setCommentHint(String hint);

    /**
     * Opens a screenshot chooser.
     */
    void openScreenshotChooser();

    /**
     * Sets the screenshot preview.
     *
     * @param previewPath The preview
     */
    void setScreenshotPreview(String previewPath);

    /**
     * Toggles the visibility of the submit button.
     *
     * @param submitButtonVisible Is visible
     */
    void setSubmitButtonVisible(boolean submitButtonVisible);

    /**
     * Sets the topic text.
     *
     * @param topicText The text to set
     */
    void setTopicText(String topicText);

    /**
     * Hides the topic error.
     */
    void hideTopicError();

    /**
     * Shows the screenshot button.
     */
    void showScreenshotButton();

    /**
     * Shows the topic selection.
     *
     * @param topics The topics
     */
    void showTopicSelection(List<String> topics);

    /**
     * Shows the screenshot preview.
     */
    void showScreenshotPreview();

    /**
     * Hides the screenshot preview.
     */
    void hideScreenshotPreview();

    /**
     * Hides the comment error.
     */
    void hideCommentError();

    /**
     * Sets the screenshot title.
     *
     * @param title The title
     */
    void setScreenshotTitle(String title);

    /**
     * Shows an error message.
     *
     * @param message The message
     */
    void showError(String message);

    /**
     * Toggles the visibility of the submit progress.
     *
     * @param submitProgressVisible Is progress visible
     */
    void setSubmitProgressVisible(boolean submitProgressVisible);

    /**
     * Sets the text of the screenshot button.
     *
     * @param screenshotButtonText The text
     */
    void setScreenshotButtonText(String screenshotButtonText);

    /**
     * Shows the comment error.
     *
     * @param errorText Text of the error
     */
    void showCommentError(String errorText);

    /**
     * Sets the title text.
     *
     * @param titleText Title text
     */
    void setTitleText(String titleText);

    /**
     * Hides the screenshot button.
     */
    void hideScreenshotButton();

    /**
     * Sets the text of the submit button.
     *
     * @param submitButtonText The text
     */
    void setSubmitButtonText(String submitButtonText);

    /**
     * Shows the topic error.
     *
     * @param errorText Text of the error
     */
    void showTopicError(String errorText);
}
