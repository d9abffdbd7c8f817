/*
 * An empty final class with no members, so it holds no constants or state.
 */
package com.zenberel.delivery.client.ui.splash;

public final class SplashConstants {
}
