package ru.mibetec.base.ui.base

/** A flow fragment with its own router and Moxy presenter, under the name its callers give it. */
typealias BaseMoxyFlowFragment<P> = BaseFlowFragment<P>
