/*
 * Hosts a minimal BaseMvvmFragment in a Robolectric activity whose injector gives it a view-model
 * provider that records each instance it builds. It walks the fragment through add, pause, resume
 * and removal. The view model is followed through ViewModelResolver's map, keyed by the fragment's
 * unique screen id, and through its attach and detach counters and its job. The test also checks
 * that an effect sent while attached reaches onViewModelReady.
 */
package ru.mibetec.base.ui.base

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.viewmodel.ViewModelResolver
import com.talledor.base.mvvm.MviViewModel
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseMvvmFragmentTest {

    /**
     * The counters let the assertions tell how many times the base class called onAttach and
     * onDetach.
     */
    class CountingViewModel : MviViewModel<String, Int>() {
        var attaches = 0
        var detaches = 0
        override fun initialState() = 0
        override fun onAttach() { attaches++ }
        override fun onDetach() { detaches++ }
    }

    class ScreenFragment : BaseMvvmFragment<CountingViewModel, String>() {
        /**
         * Effects that reached the fragment, in delivery order.
         */
        val events = mutableListOf<String>()
        /**
         * A bare View, so no layout has to be inflated.
         */
        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View = View(requireContext())
        override fun onViewModelReady(event: String) { events += event }
    }

    /** Hands each fragment the provider the app's injector would set. */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        /**
         * Every instance the provider builds; a single entry after pause and resume proves the
         * same view model was reused.
         */
        val created = mutableListOf<CountingViewModel>()
        /**
         * The cast assumes every injection target is a ScreenFragment; injecting any other type
         * here would throw.
         */
        override fun androidInjector() = AndroidInjector<Any> {
            (it as ScreenFragment).viewModelProvider = Provider { CountingViewModel().also(created::add) }
        }
    }

    @Test
    fun viewModelLivesPerScreenIdAttachesOnEachResumeAndIsDisposedWhenTheScreenLeaves() {
        // setup leaves the activity resumed, so the fragment added with commitNow goes straight to
        // resumed, and attaches is already 1.
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller.get()
        val fragment = ScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = fragment.viewModel
        val screenId = fragment.getUniqueScreenId()
        assertEquals(screenId, fragment.requireArguments().getString("UNIQUE_FRAGMENT_ID"))
        // The resolver's map holds this exact instance under the fragment's screen id.
        assertSame(viewModel, ViewModelResolver.viewModels[screenId])
        assertTrue(viewModel.isAttached)
        assertEquals(1, viewModel.attaches)
        assertNotNull(viewModel.job)

        viewModel.sendEffect("shown")
        // Idling runs any delivery queued on the main looper before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("shown"), fragment.events)

        // Kept in a local so that job can still be checked as cancelled after the pause.
        val job = viewModel.job!!
        // Pausing cancels the job, clears the context and marks the view model unattached, but
        // does not count as onDetach; detaches stays 0 until removal.
        controller.pause()
        assertTrue(job.isCancelled)
        assertNull(viewModel.attachedContext)
        assertFalse(viewModel.isAttached)
        controller.resume()
        assertEquals("a resumed screen attaches again", 2, viewModel.attaches)
        assertTrue(viewModel.isAttached)
        assertEquals(listOf(viewModel), activity.created)

        // Removal calls onDetach exactly once and drops the screen id from the resolver's map.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertEquals(1, viewModel.detaches)
        assertFalse(ViewModelResolver.viewModels.containsKey(screenId))
    }
}
