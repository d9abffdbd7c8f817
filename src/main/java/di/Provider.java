package di;

import inject.PresenterProvider;

/**
 * Provider type shared with the presenter injection code.
 */
public interface Provider extends PresenterProvider {
}
