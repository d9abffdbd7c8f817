package stacktrace

/**
 * Shortens a stack trace that is too long to keep whole.
 */
interface StackTraceTrimmer {
    fun trim(elements: Array<StackTraceElement?>): Array<StackTraceElement?>
}
