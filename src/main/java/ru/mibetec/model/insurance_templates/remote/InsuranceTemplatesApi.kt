/*
 * Retrofit endpoint that performs a GET on insurance-templates and returns the templates response.
 */
package ru.mibetec.model.insurance_templates.remote

import retrofit2.http.GET
import io.reactivex.Single
import dto.InsuranceTemplatesResponse

interface InsuranceTemplatesApi {
    @GET("insurance-templates")
    fun fetchInsuranceTemplates(): Single<InsuranceTemplatesResponse>
}
