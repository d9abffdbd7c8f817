package welrorel

import daltatra.DaltaTraPeriod
import daltatra.DaltaTraState
import daltatra.DaltaTraStep
import org.joda.time.DateTime
import ru.mibetec.base.model.templates.local.ApiTemplate
import java.math.BigDecimal

/** A state without its period, a step's counts or discount, or either description throws. */
fun DaltaTraStateDto.toDaltaTraState(): DaltaTraState = DaltaTraState(
    DaltaTraPeriod(DateTime.parse(period!!.start), DateTime.parse(period.end)),
    steps.orEmpty().mapIndexed { index, step ->
        DaltaTraStep(index, step.completedDeliveries!!, step.totalDeliveries!!, BigDecimal(step.totalDiscount!!))
    },
    ApiTemplate(uiComponents!!.daltaTraStepsDescription!!),
    ApiTemplate(uiComponents.daltaTraCommonDescription!!),
)
