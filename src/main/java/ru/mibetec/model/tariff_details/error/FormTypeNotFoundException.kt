package ru.mibetec.model.tariff_details.error

/** No tariff details are loaded for the asked form type. */
class FormTypeNotFoundException : Exception("No tariff details for this form type")
