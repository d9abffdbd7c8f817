/*
 * Fills the accessibility node of a CustomTextInputLayout from its typed text, hint, helper text,
 * error and placeholder. The hint and one message are joined into a single string that becomes the
 * node's hint text and, when the field is empty, also its text.
 */
package app.ui;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import ru.mibetec.base.ui.views.CustomTextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final CustomTextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(CustomTextInputLayout customTextInputLayout) {
        this.textInputLayout = customTextInputLayout;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        String hint;
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.unwrap();
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        CustomTextInputLayout customTextInputLayout = this.textInputLayout;
        EditText editText = customTextInputLayout.getEditText();
        Editable text = editText != null ? editText.getText() : null;
        CharSequence hintText = customTextInputLayout.getHint();
        CharSequence helperText = customTextInputLayout.getHelperText();
        CharSequence error = customTextInputLayout.getError();
        CharSequence placeholderText = customTextInputLayout.getPlaceholderText();
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hintText);
        boolean hintCollapsed = customTextInputLayout.hintCollapsed;
        boolean hasHelperText = !TextUtils.isEmpty(helperText);
        boolean hasError = !TextUtils.isEmpty(error);
        if (hintEmpty) {
            hint = "";
        } else {
            hint = hintText.toString();
        }
        // The comma is added only when both a hint and a message exist: hint Email with error
        // Required gives "Email, Required", while an empty hint gives just "Required".
        StringBuilder builder = new StringBuilder(hint)
                .append((hasError || hasHelperText) && !TextUtils.isEmpty(hint) ? ", " : "");
        // The error takes the place of the helper text when both are set.
        if (hasError) {
            helperText = error;
        } else if (!hasHelperText) {
            helperText = "";
        }
        String hintAndHelper = builder.append((Object) helperText).toString();
        // Typed text wins. An empty field reads the hint and message, plus the placeholder while
        // the hint is not collapsed, and with neither it reads only the placeholder.
        if (!textEmpty) {
            nodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(hintAndHelper)) {
            nodeInfo.setText(hintAndHelper);
            if (!hintCollapsed && placeholderText != null) {
                nodeInfo.setText(hintAndHelper + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            nodeInfo.setText(placeholderText);
        }
        // The hint counts as showing only while no text is typed.
        if (!TextUtils.isEmpty(hintAndHelper)) {
            accessibilityNodeInfo.setHintText(hintAndHelper);
            accessibilityNodeInfo.setShowingHintText(textEmpty);
        }
        // The error is also set on the node itself, apart from the combined text.
        if (hasError) {
            accessibilityNodeInfo.setError(error);
        }
    }
}
