/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

public final class SmsCodePromptHolder {
}
