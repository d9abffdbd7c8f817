package com.zenberel.delivery.client.ui.recipient_point_detail.detail

/** The root coordinator that DetailRecipientPointPresenter takes first. */
typealias RecipientPointCoordinator = RecipientPointPhotoHost

/** The container coordinator that DetailRecipientPointPresenter takes second. */
typealias RecipientPointDetailCoordinator = TopBlockHeightListener

/** The fullscreenMode argument, read when first asked for through the fragment's own supplier. */
val DetailRecipientPointFragment.booleanArgument: Lazy<Boolean>
    get() = lazy { RecipientPointSupplier(this, 1).invoke() as Boolean }
