/*
 * Memberless abstract base for login results, of which LoginPersonIdleResult is one subtype.
 */
package com.zenberel.delivery.client.login_ui.person;

public abstract class LoginPersonResult {
}
