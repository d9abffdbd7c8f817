package ru.mibetec.base.ui.base;

public interface ComponentProvider {
    /**
     * Supplies a nav.NavComponent to whoever asks for one.
     */
    nav.NavComponent provideComponent();
}
