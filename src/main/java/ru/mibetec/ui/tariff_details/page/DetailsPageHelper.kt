package ru.mibetec.ui.tariff_details.page

/**
 * Room type-converter instance that the bank card DAO keeps, one per converter class as Room does;
 * nothing calls a member of it.
 */
class DetailsPageHelper
