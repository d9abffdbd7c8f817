package com.talledor.base.coroutines;

import kotlinx.coroutines.flow.Z0_2;

/**
 * Abstract base with no members of its own; subclasses supply the whole Z0_2 contract.
 */
public abstract class CoroutineFlowBase implements Z0_2 {
}
