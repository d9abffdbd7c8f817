/*
 * Declares an empty interface with no methods or constants.
 */
package com.zenberel.delivery.client.login_ui;

public interface LoginViewTag {}
