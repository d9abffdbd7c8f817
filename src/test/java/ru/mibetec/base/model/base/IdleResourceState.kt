package ru.mibetec.base.model.base

import org.joda.time.DateTime

/** The state of a resource that is neither loading nor failed, for snapshots that tests hand to providers. */
object IdleResourceState : NetworkResource.ResourceState {
    override val isLoading = false
    override val page = 0
    override val updatedAt: DateTime = DateTime(0)
    override val isStale = false
    override val error: Throwable? = null
    override fun isRefreshing() = false
}
