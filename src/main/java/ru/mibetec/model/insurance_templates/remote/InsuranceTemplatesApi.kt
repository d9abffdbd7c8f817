package ru.mibetec.model.insurance_templates.remote

import be.f_2
import io.reactivex.Single
import dto.InsuranceTemplatesResponse

interface InsuranceTemplatesApi {
    /**
     * The response wraps the list in templates, which fetchData unwraps.
     */
    @f_2("insurance-templates")
    fun fetchInsuranceTemplates(): Single<InsuranceTemplatesResponse>
}
