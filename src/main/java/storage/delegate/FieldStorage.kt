package storage.delegate

/**
 * Where overridden config values are kept; JsonFieldStorage keeps them in the JSON storage.
 */
interface FieldStorage
