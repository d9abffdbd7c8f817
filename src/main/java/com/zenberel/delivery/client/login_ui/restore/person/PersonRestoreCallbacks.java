/*
 * An empty interface: it declares no methods, so implementing it requires nothing.
 */
package com.zenberel.delivery.client.login_ui.restore.person;

public interface PersonRestoreCallbacks {
}
