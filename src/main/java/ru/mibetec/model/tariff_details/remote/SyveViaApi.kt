package ru.mibetec.model.tariff_details.remote

import Va.f_2
import app.tariff2.SyveViaResponse
import io.reactivex.Single

interface SyveViaApi {
    /**
     * Emits one tariff details response or an error per subscription.
     */
    @f_2("available-form-types")
    fun fetchSyveVia(): Single<SyveViaResponse>
}
