/*
 * Three Rx Singles: one form type's tariff details, and two calls that each yield the whole list.
 */
package ru.mibetec.model.tariff_details

import io.reactivex.Single
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.tariff_details.local.SyveVia

/** Tariff details of the order form types. */
interface SyveViaProviderContract {

    fun loadDetails(formType: OrderFormType): Single<SyveVia>

    fun getDetails(): Single<List<SyveVia>>

    fun update(): Single<List<SyveVia>>
}
