package ru.mibetec.base.utils

/**
 * Turns an arrival-time text into the text to show, for example with a badge drawn around it.
 */
interface EtaStringTransformer : EmptyMarker {
    fun transform(text: CharSequence): CharSequence
}
