/*
 * LoginPersonResult holding the phone; the restore flow reports it once the password is set.
 */
package com.zenberel.delivery.client.login_ui.person

class CompletedWithPhone(val phone: String) : LoginPersonResult()
