/*
 * Exception that carries the name of the section it concerns, plus a message.
 */
package com.talledor.base.jsonstorage.error

class SectionDisposedException(val sectionName: String, message: String) : Exception(message)
