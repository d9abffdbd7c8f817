package discountprovider

/** Storage of the volume-discount widget's state, kept in its own section of the key-value storage. */
interface DaltaTraStore
