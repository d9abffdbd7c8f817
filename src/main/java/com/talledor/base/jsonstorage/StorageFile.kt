/*
 * Holds the file that the JSON writer targets and locks on.
 */
package com.talledor.base.jsonstorage

import java.io.File

class StorageFile(val storageFile: File)
