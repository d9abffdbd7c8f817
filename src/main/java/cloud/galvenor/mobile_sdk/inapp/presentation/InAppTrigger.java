/*
 * Declares InAppTrigger as an interface carrying no methods.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation;

public interface InAppTrigger {}
