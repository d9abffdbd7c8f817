/*
 * Reads the current trigger list once from the repository flow and keeps only kind 7. Each kept
 * trigger is rebuilt as a TriggerEntity with a typed comparison, and null ids and urls become
 * empty strings.
 */
package io.jaldafen.android.domain.use_cases.triggers

import condition.ComparisonOperator
import io.jaldafen.android.data.repositories.triggers.TriggersRepository
import kotlinx.coroutines.flow.first
import trigger.TriggerEntity

class GetTriggersUseCase {

    suspend fun call(): List<TriggerEntity> {
        val repo = TriggersRepository.getInstance()
        val triggers = repo.getTriggers().first()
        val uiTriggers = triggers.filter { it.kind == 7 }.map {
            // Matching ignores case, so "EQ" maps to Eq. A null comparison, or an unlisted one
            // such as "equals", maps to Uncnown.
            val typedComparison = when (it.comparison.orEmpty().lowercase()) {
                "eq" -> ComparisonOperator.Eq
                "neq" -> ComparisonOperator.Neq
                "contains" -> ComparisonOperator.Contains
                "not_contains" -> ComparisonOperator.NotContains
                else -> ComparisonOperator.Uncnown
            }
            TriggerEntity(
                id = it.id.orEmpty(),
                kind = it.kind,
                url = it.url.orEmpty(),
                comparison = typedComparison
            )
        }
        return uiTriggers
    }

}
