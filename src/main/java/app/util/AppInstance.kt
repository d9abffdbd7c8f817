/*
 * Returns the App object held in App.instance, callable from any code.
 */
package app.util

import com.zenberel.delivery.client.App

fun getApp(): App = App.instance
