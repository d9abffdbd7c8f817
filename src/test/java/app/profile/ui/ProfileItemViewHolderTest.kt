/*
 * Binds profile rows into a ProfileItemBinding built from plain views, then checks the colours,
 * the icon tint, whether the value is shown and the click callback. The same holder is rebound to
 * a second model, so each bind must undo what the previous one set.
 */
package app.profile.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ProfileItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.item.ProfileItemViewModel
import ru.mibetec.client.R

/** A profile menu row: the highlight picks the title and icon colours, a blank value hides, a click reports the row. */
@RunWith(RobolectricTestRunner::class)
class ProfileItemViewHolderTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Views created in code, with no layout inflated.
     */
    private val binding = ProfileItemBinding(
        ConstraintLayout(context), ImageView(context), TextView(context), ImageView(context), TextView(context)
    )
    private val clicked = mutableListOf<ProfileItemViewModel>()
    /**
     * The click callback records each model it is given.
     */
    private val holder = ProfileItemViewHolder(binding) { clicked += it }

    @Test
    fun aHighlightedRowIsDrawnActiveAndAPlainOneInactive() {
        // A highlighted row draws its title text and icon tint in R.color.main.
        val active = ContextCompat.getColor(context, R.color.main)
        val highlighted = ProfileItemViewModel(1, "Balance", R.drawable.ic_info_1, value = "120", isHighlighted = true)
        holder.bind(highlighted)
        assertEquals(listOf(active, active), listOf(binding.title.currentTextColor, binding.icon.imageTintList!!.defaultColor))
        assertEquals(View.VISIBLE to "120", binding.value.visibility to binding.value.text.toString())
        // A click on the root reports the model that is currently bound.
        binding.root.performClick()
        assertEquals(listOf(highlighted), clicked)

        // Rebinding with a value of only a space hides the value view. A null iconTintColor
        // removes the tint, and the title turns text_light_gray.
        holder.bind(ProfileItemViewModel(2, "About", R.drawable.ic_info_1, value = " ", iconTintColor = null))
        assertEquals(ContextCompat.getColor(context, R.color.text_light_gray), binding.title.currentTextColor)
        assertNull(binding.icon.imageTintList)
        assertEquals(View.GONE, binding.value.visibility)
    }
}
