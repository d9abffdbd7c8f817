/*
 * Declares InAppLifecycle as an interface with no members.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation;

public interface InAppLifecycle {}
