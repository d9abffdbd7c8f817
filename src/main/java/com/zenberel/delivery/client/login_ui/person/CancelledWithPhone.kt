/*
 * LoginPersonResult holding a phone; the restore flow reports it on back-out.
 */
package com.zenberel.delivery.client.login_ui.person

class CancelledWithPhone(val phone: String) : LoginPersonResult()
