/*
 * Hands a list of address search results to the view and keeps the newest list queued for replay.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import search.AddressSearchResult;

public class AddressSelectionView$$State$ShowSearchResultsCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final List<? extends AddressSearchResult> searchResultList;

    /**
     * The parameter is a raw List assigned to a wildcard-typed field, so callers must pass
     * AddressSearchResult elements. The same list object is stored, so any later changes the
     * caller makes to it appear on replay.
     */
    public AddressSelectionView$$State$ShowSearchResultsCommand(AddressSelectionViewState viewState, List searchResultList)
    {
        super("showSearchResults", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.searchResultList = searchResultList;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.showSearchResults(searchResultList);
    }
}
