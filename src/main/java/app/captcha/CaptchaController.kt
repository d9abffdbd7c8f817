package app.captcha

import app.core.context.ToolbarActivity

/** The activity that opens the captcha page while it is in the foreground. */
typealias CaptchaController = ToolbarActivity
