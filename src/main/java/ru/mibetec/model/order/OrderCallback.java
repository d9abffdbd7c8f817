package ru.mibetec.model.order;

import io.reactivex.Single;

/**
 * The recipient-point source as the component hands it on.
 */
public interface OrderCallback {
    Single<?> loadRecipientPoint(long pointId);
}
