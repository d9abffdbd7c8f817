package mvp

import moxy.MvpView

/** The chat SDK's name for a Moxy view: the dialog screen's view interface extends it. */
interface MvpView2 : MvpView
