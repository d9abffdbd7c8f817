package filecache

/**
 * The outcome of a file download that FileSuccess reports.
 */
interface ActionConsumer
