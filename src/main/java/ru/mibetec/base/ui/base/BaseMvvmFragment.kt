/*
 * Gives each fragment a string id kept in its arguments and uses it as the key into the shared
 * ViewModelResolver.viewModels map, so a recreated fragment finds the same view model. The view
 * model is created from viewModelProvider only when the map has no entry for that id. Each resume
 * gives the view model a fresh job and attached context, and each pause takes them away. Events
 * collected while the view exists are passed to onViewModelReady. onDestroy cancels and removes
 * the view model only when the screen is really leaving, not when the activity is being recreated.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseFragment
import app.viewmodel.ViewModelResolver
import com.talledor.base.mvvm.MviViewModel
import dagger.android.support.AndroidSupportInjection
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BaseMvvmFragment<VM : MviViewModel<*, *>, E> : BaseFragment(), BackPressHandler {

    /**
     * Must be non-null the first time a view model is created for this screen id, or
     * requireNotNull throws; an existing map entry is reused without reading it.
     */
    var viewModelProvider: Provider<*>? = null

    private val viewModelLazy = lazy {
        // getOrPut calls the provider only when the id is missing, so after recreation the stored
        // instance comes back unchanged.
        ViewModelResolver.viewModels.getOrPut(getUniqueScreenId()) { requireNotNull(viewModelProvider).get() as MviViewModel<*, *> }
    }

    private val uniqueScreenIdLazy = lazy {
        // An empty string counts as absent and is replaced by a random UUID.
        val fromArguments = arguments?.getString(UNIQUE_FRAGMENT_ID)
        val id = if (!fromArguments.isNullOrEmpty()) {
            fromArguments
        } else {
            UUID.randomUUID().toString()
        }
        val immutableArguments = arguments ?: Bundle()
        immutableArguments.putString(UNIQUE_FRAGMENT_ID, id)
        // This goes through the overridden setArguments; the bundle already holds the id, so the
        // id passes through unchanged.
        arguments = immutableArguments
        id
    }

    val viewModel: VM
        get() = viewModelLazy.value as VM

    fun getUniqueScreenId(): String {
        return uniqueScreenIdLazy.value as String
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onBackPressed() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the id into the arguments during onCreate, before any saved state is written.
        getUniqueScreenId()
    }

    abstract fun onViewModelReady(event: E)

    final override fun onDestroy() {
        super.onDestroy()
        when {
            requireActivity().isFinishing -> disposeScreen()
            // If state was saved, the fragment is being destroyed for recreation, so its view
            // model stays in the map.
            !isStateSaved -> {
                // Пытаемся понять, что происходит:
                // - сами выходим с экрана;
                //   соответственно, надо прибить ViewModel.
                // - рвём активити.
                //   соответственно, ViewModel переживёт пересоздание.
                var parent: Fragment? = parentFragment
                var isParentRemoving = false
                // Walks up the ancestors and stops at the first one being removed, because
                // removing a parent also destroys this fragment.
                while (!isParentRemoving && parent != null) {
                    isParentRemoving = parent.isRemoving
                    parent = parent.parentFragment
                }
                if (isRemoving || isParentRemoving) disposeScreen()
            }
        }
    }

    open fun disposeScreen() {
        // The key is checked first so that reading viewModel does not create a new instance just
        // to dispose of it.
        if (ViewModelResolver.viewModels.containsKey(getUniqueScreenId())) {
            viewModel.also {
                it.onDetach()
                it.cancel(null)
            }
            ViewModelResolver.viewModels.remove(getUniqueScreenId())
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume gets a new job and a context built from the parent context plus that job.
        // onAttach runs on each resume, before onResume, as work launched while attached ends at
        // each pause.
        viewModel.also {
            val job = Job()
            it.job = job
            it.attachedContext = it.coroutineContext.plus(job)
            it.isAttached = true
            it.onAttach()
            it.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.also {
            // Cancelling the job ends work launched in attachedContext; the nulls and false mark
            // the view model as detached until the next resume.
            it.job?.cancel(null)
            it.job = null
            it.attachedContext = null
            it.isAttached = false
            it.onPause()
        }
    }

    fun createComposeView(layout: ComposableLambda): ComposeView {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Invokes the lambda directly with the current composer and a changed mask of 0.
                layout.invoke(currentComposer, 0)
            }
        }
    }

    fun createComposeView(content: @Composable () -> Unit): ComposeView {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(content)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection runs in the view's lifecycle scope, so it stops when the view is
            // destroyed; each event is cast to E without a check.
            viewModel.events.collect { onViewModelReady(it as E) }
        }
    }

    final override fun setArguments(args: Bundle?) {
        // When new arguments lack the id, it is copied from the current ones, so replacing
        // arguments keeps the same view model key.
        if (args != null && !args.containsKey(UNIQUE_FRAGMENT_ID)) {
            val uniqueId = arguments?.getString(UNIQUE_FRAGMENT_ID)
            if (uniqueId != null) {
                args.putString(UNIQUE_FRAGMENT_ID, uniqueId)
            }
        }
        super.setArguments(args)
    }

    private companion object {
        private const val UNIQUE_FRAGMENT_ID = "UNIQUE_FRAGMENT_ID"
    }
}
