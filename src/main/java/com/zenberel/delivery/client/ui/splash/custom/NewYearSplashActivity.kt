package com.zenberel.delivery.client.ui.splash.custom

import com.zenberel.delivery.client.ui.splash.SplashActivity

/**
 * The New Year launcher alias's splash; everything comes from SplashActivity.
 */
class NewYearSplashActivity : SplashActivity()
