/*
 * Inflates the progress layout binding with the ProgressView as parent and attaches the inflated
 * views to it. Each call inflates a new set of views, so the binding is meant to be created once
 * and kept.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.view.LayoutInflater
import binding.ProgressViewBinding

/**
 * Lazy initializer for the progress layout binding
 */
internal class ProgressViewBindingInitializer(
    private val context: Context,
    private val progressView: ProgressView,
) : () -> ProgressViewBinding {
    override operator fun invoke(): ProgressViewBinding {
        return ProgressViewBinding.inflate(LayoutInflater.from(context), progressView, true)
    }
}
