package com.talledor.base.coroutines;

import kotlinx.coroutines.flow.Flow;

/**
 * Abstract base with no members of its own; subclasses supply the whole Flow contract.
 */
public abstract class CoroutineFlowBase implements Flow {
}
