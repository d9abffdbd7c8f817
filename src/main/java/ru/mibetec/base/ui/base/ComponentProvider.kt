package ru.mibetec.base.ui.base

import com.github.terrakok.cicerone.Cicerone
import app.nav.ScreenRouter

interface ComponentProvider {
    /**
     * The flow's own navigation: its router and the holder its navigator attaches to.
     */
    val router: Cicerone<ScreenRouter>

    /**
     * Supplies a nav.NavComponent to whoever asks for one.
     */
    fun provideComponent(): nav.NavComponent = nav.NavComponent(router.router)
}
