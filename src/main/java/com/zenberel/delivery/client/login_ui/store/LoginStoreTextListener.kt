package com.zenberel.delivery.client.login_ui.store

class LoginStoreTextListener(
    val fragment: LoginStoreFragment,
    val type: Int
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // 0 forwards password input, any other value forwards email input
        when (type) {
            // The type is fixed at construction, so a listener always feeds the same field.
            0 -> fragment.createPresenter().passwordTextChanged(text)
            else -> fragment.createPresenter().emailTextChanged(text)
        }
    }
}
