/*
 * Holds one shared instance of a LoginPersonResult subtype that carries no data.
 */
package com.zenberel.delivery.client.login_ui.person;

public final class LoginPersonIdleResult
extends LoginPersonResult {

    public static final LoginPersonIdleResult INSTANCE = new LoginPersonIdleResult();
}
