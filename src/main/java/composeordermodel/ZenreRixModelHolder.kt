package composeordermodel

import com.talledor.base.jsonstorage.KeyValueStorage

/**
 * Holds the order form's storage section for the component's screen-storage binding.
 */
class ZenreRixModelHolder(val storage: KeyValueStorage)
