/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package com.zenberel.delivery.client.model.otp;

public interface OtpMarker {
}
