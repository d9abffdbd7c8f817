package app.events

import captcha.CaptchaStatus

/** The captcha prompt's events, as the network layer sends them. */
typealias CaptchaEvent = CaptchaStatus

/** A request that needs a captcha solved first. */
typealias CaptchaRequest = CaptchaStatus.Required
