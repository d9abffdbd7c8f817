/*
 * Abstract base that implements AddressSearchResult without adding any members.
 */
package app.click;

import search.AddressSearchResult;

public abstract class ClickTarget implements AddressSearchResult {
}
