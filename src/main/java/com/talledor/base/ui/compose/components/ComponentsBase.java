/*
 * Declares an abstract class with no members, so it cannot be instantiated directly.
 */
package com.talledor.base.ui.compose.components;

public abstract class ComponentsBase {}
