/*
 * Another SplashActivity subclass with no members of its own, so it behaves exactly like its
 * parent.
 */
package com.zenberel.delivery.client.ui.splash.custom

import com.zenberel.delivery.client.ui.splash.SplashActivity

class WomenDaySplashActivity : SplashActivity()
