package ru.mibetec.model.analytics.systems.mibetec

/** The single-argument mapping lambdas, under the name the notification screen gives them. */
typealias ResponseMapper = MappingFunction
