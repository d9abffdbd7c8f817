package com.zenberel.delivery.client.login_ui.store;

import app.nav.Named;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The screens the store login opens: the e-mail prompt of the forgotten-password flow, which hands
 * the entered e-mail back.
 */
public interface LoginStoreContract {
    Named forgotPasswordScreen(Function1<? super String, Unit> onEmailSelected);
}
