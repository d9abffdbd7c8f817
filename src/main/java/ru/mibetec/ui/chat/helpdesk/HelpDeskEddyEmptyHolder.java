/*
 * Declares an empty final class with no fields or methods of its own.
 */
package ru.mibetec.ui.chat.helpdesk;

public final class HelpDeskEddyEmptyHolder {

}
