package app.attribution

import ru.mibetec.model.attribution.local.Attribution

/**
 * Gives the install's attribution (source, partner, campaign) once it is known.
 */
interface AttributionProvider {

    val attribution: Attribution?
}
