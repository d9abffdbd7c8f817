package ru.mibetec.base.ui.base

import android.os.Bundle
import com.talledor.base.mvvm.MviViewModel
import java.util.UUID

class ViewModelLazyProvider(
  val owner: BaseMvvmFragment<*, *>,
  val kind: Int
) : () -> Any {

    /**
     * kind 0 yields the view model. Any other value yields the screen id, which is generated and
     * stored in the owner's arguments when missing.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                owner.viewModelProvider!!.get() as MviViewModel<*, *>
            }
            else -> {
                val id: String? = owner.arguments?.getString("UNIQUE_FRAGMENT_ID")
                id ?: run {
                    val genId = UUID.randomUUID().toString()
                    val args = (owner.arguments ?: Bundle())
                    args.putString("UNIQUE_FRAGMENT_ID", genId)
                    owner.arguments = args
                    genId
                }
            }
        }

    }
}
