/*
 * Declares an empty interface; implementing it adds no methods and only marks a type.
 */
package com.zenberel.delivery.client.ui.phone_number_validation;

public interface PhoneNumberValidationHost {}
