// Stand-in for com.redmadrobot:input-mask-android (not served by any registry here).
package com.redmadrobot.inputmask.helper

/** WHOLE_STRING: a mask's affinity is the number of typed characters it keeps minus those it drops. */
enum class AffinityCalculationStrategy {
    WHOLE_STRING,
}
