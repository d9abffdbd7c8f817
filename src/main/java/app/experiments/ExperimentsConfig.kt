/*
 * Gson fills this response by reflection, and reading experiments throws if the JSON never set it.
 */
package app.experiments

import com.google.gson.annotations.SerializedName
import app.data.network.ExperimentDto
import network.BaseResponse

class ExperimentsConfig : BaseResponse() {

  @SerializedName("experiments")
  lateinit var experiments: List<ExperimentDto>
    private set
}
