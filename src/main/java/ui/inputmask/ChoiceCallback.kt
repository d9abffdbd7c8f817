package ui.inputmask

/**
 * An insert of count characters at start, held from beforeTextChanged to afterTextChanged.
 */
class ChoiceCallback(val start: Int, val count: Int)
