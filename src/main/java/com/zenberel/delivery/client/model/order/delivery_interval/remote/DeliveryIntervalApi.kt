package com.zenberel.delivery.client.model.order.delivery_interval.remote

import app.delivery.dto.DeliveryIntervalsDto
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2
import io.reactivex.Single

/**
 * Both arguments are plain strings, so the caller must format the date.
 */
interface DeliveryIntervalApi {
    @f_2("delivery-intervals")
    fun queryIntervals(
        @t_2("date") date: String,
        @t_2("form_type") formType: String,
    ): Single<DeliveryIntervalsDto>
}
