/*
 * Displays one snackbar with a title, an optional subtitle, and an action button or icon whose
 * look depends on the style, and lets the user swipe it away. onInterceptTouchEvent watches
 * touches until the movement passes the touch slop. From then on the view owns the gesture:
 * onTouchEvent moves it along one axis, and on release it calls onDragCancelled or onDismissed
 * with a direction. SnackbarManager.relayout reads the public dragging flag and leaves a dragged
 * view in place.
 */
package ru.mibetec.base.ui.snackbar

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.snackbar.SnackbarActionConfig
import ru.mibetec.base.R
import ru.mibetec.base.databinding.SnackbarPlusBinding
import ru.mibetec.base.ui.base.BaseFrameLayout
import ru.mibetec.client.model.shared.snackbars.SnackbarAction
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Представление всплывающего сообщения, которое можно смахнуть.
 */
class SnackbarPlusView(
    context: Activity,
    private val style: SnackbarStyle,
    title: CharSequence
) : BaseFrameLayout(context) {
    /**
     * Inflating with this as parent attaches the layout on first access. Because init touches the
     * binding, the layout is inflated during construction.
     */
    private val binding by lazy { SnackbarPlusBinding.inflate(LayoutInflater.from(context), this) }
    var dragging = false
    private var dragStartX: Float = 0f
    private var dragStartY: Float = 0f
    private var startTranslationX: Float = 0f
    private var startTranslationY: Float = 0f
    private var dragOrientation = DragOrientation.VERTICAL
    /**
     * Once the movement along the current axis reaches 16 dp, the drag axis can no longer switch.
     * A release shorter than 32 dp on both axes counts as a cancelled drag.
     */
    private val directionLockPx = 16f * context.resources.displayMetrics.density
    private val dismissDistancePx = 32f * context.resources.displayMetrics.density
    private var touchDownX: Int = 0
    private var touchDownY: Int = 0
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Действие кнопки сообщения.
     */
    var action: SnackbarActionConfig? = null
        set(value) {
            field = value

            // Without an action, both buttons are hidden and the style icon is shown in their
            // place.
            if (value == null) {
                binding.actionButtonCompact.isGone = true
                binding.actionButtonFullWidth.isGone = true
                binding.icon.isVisible = true
                binding.icon.setImageResource(this.style.iconFor())

                return
            }

            val text = value.title
            // A compact button replaces the icon, while a full-width button is shown alongside it.
            when (value.style) {
                // Компактная кнопка
                SnackbarAction.Style.COMPACT -> {
                    binding.actionButtonCompact.isVisible = true
                    binding.actionButtonFullWidth.isGone = true
                    binding.actionButtonCompact.setOnClickListener(SnackbarActionClickListener(value, 0))
                    binding.actionButtonCompact.text = text
                    binding.icon.isGone = true
                }

                // Кнопка на всю доступную ширину
                SnackbarAction.Style.FULL_WIDTH -> {
                    binding.actionButtonFullWidth.isVisible = true
                    binding.actionButtonCompact.isGone = true
                    binding.actionButtonFullWidth.setOnClickListener(SnackbarActionClickListener(value, 1))
                    binding.actionButtonFullWidth.text = text
                    binding.icon.isVisible = true
                    binding.icon.setImageResource(this.style.iconFor())
                }
            }
        }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Обработка начала перетаскивания
        if (dragging) return true

        // Raw screen coordinates are used because local coordinates would shift as the view is
        // translated during the drag.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            touchDownX = ev.rawX.roundToInt()
            touchDownY = ev.rawY.roundToInt()
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = abs(ev.rawX.roundToInt() - touchDownX)
            val dy = abs(ev.rawY.roundToInt() - touchDownY)

            // Once the larger offset from the down point exceeds the touch slop, the gesture
            // becomes a drag. Returning true takes the remaining events away from child views such
            // as the action buttons. The dominant axis sets the first orientation; for example, dx
            // 20 and dy 5 give HORIZONTAL.
            if (max(dx, dy) > touchSlop) {
                dragging = true
                dragStartX = ev.rawX
                dragStartY = ev.rawY
                startTranslationX = translationX
                startTranslationY = translationY
                dragOrientation = if (dx > dy) DragOrientation.HORIZONTAL else DragOrientation.VERTICAL
                onDragStarted.invoke()

                return true
            }
        }

        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(event)

        // Обработка перетаскивания
        val dx = abs(event.rawX.roundToInt() - dragStartX)
        val dy = abs(event.rawY.roundToInt() - dragStartY)

        // Distances are measured from where the drag started, not from the down point. The axis
        // may switch only while the movement on the current axis is still under directionLockPx.
        // With density 3 the lock is 48 px, so a vertical drag at dx 60, dy 30 turns horizontal,
        // but at dx 60, dy 50 it stays vertical because dy is not under 48.
        when (dragOrientation) {
            DragOrientation.VERTICAL -> {
                if (dx > dy && dy < directionLockPx) {
                    dragOrientation = DragOrientation.HORIZONTAL
                }
            }

            DragOrientation.HORIZONTAL -> {
                if (dy > dx && dx < directionLockPx) {
                    dragOrientation = DragOrientation.VERTICAL
                }
            }
        }

        // Only the active axis follows the finger; the other axis is reset to its value at drag
        // start.
        when (dragOrientation) {
            DragOrientation.VERTICAL -> {
                translationX = startTranslationX
                translationY = startTranslationY + (event.rawY.roundToInt() - dragStartY)
            }

            DragOrientation.HORIZONTAL -> {
                translationX = startTranslationX + (event.rawX.roundToInt() - dragStartX)
                translationY = startTranslationY
            }
        }

        // On release or cancel, the decision uses the larger of the two distances, so 32 dp on
        // either axis is enough to dismiss.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            dragging = false

            val distance = max(dx, dy)
            if (distance < dismissDistancePx) {
                onDragCancelled.invoke()

                return true
            }

            // Every vertical swipe, whether up or down, is reported as TO_TOP. A horizontal swipe
            // goes right or left by the sign of its movement.
            val direction = if (dragOrientation == DragOrientation.VERTICAL) {
                SnackbarManager.DismissDirection.TO_TOP
            } else if (event.rawX.roundToInt() > dragStartX) {
                SnackbarManager.DismissDirection.TO_RIGHT
            } else {
                SnackbarManager.DismissDirection.TO_LEFT
            }

            onDismissed.invoke(direction)

            return true
        }

        // Every event of an active drag is consumed, including moves.
        return true
    }

    /**
     * Событие, когда сообщение закрывается.
     */
    var onDismissed: (direction: SnackbarManager.DismissDirection) -> Unit = {}

    /**
     * Событие, когда пользователь начинает двигать сообщение.
     */
    var onDragStarted: () -> Unit = {}

    /**
     * Событие, когда пользователь отменяет перетаскивание сообщения.
     */
    var onDragCancelled: () -> Unit = {}

    /**
     * Заголовок.
     */
    var title: CharSequence
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    /**
     * Вторичный заголовок / комментарий. Сам трактует `null`/`""`.
     */
    var subtitle: CharSequence?
        get() = binding.subtitle.text
        set(value) {
            // A null or blank value only hides the view; its previous text is kept.
            if (value.isNullOrBlank()) {
                binding.subtitle.isGone = true
            } else {
                binding.subtitle.isVisible = true
                binding.subtitle.text = value
            }
        }

    init {
        // Background, button text colours, title, empty subtitle and empty action are all set
        // here, so a new view starts with the icon shown and no buttons.
        setBackgroundResource(
            when (style) {
                SnackbarStyle.SUCCESS -> (R.drawable.bg_snackbar_green)
                SnackbarStyle.ERROR -> (R.drawable.bg_snackbar_red)
                SnackbarStyle.NEUTRAL -> (R.drawable.bg_snackbar_gray)
            }
        )

        binding.actionButtonCompact.setTextColor(style.textColorFor())
        binding.actionButtonFullWidth.setTextColor(style.textColorFor())

        this.title = title
        this.subtitle = null
        this.action = null
    }

    /**
     * Тип перетаскивания.
     */
    enum class DragOrientation {
        VERTICAL,
        HORIZONTAL
    }

    private companion object {
        /**
         * Возвращает цвет текста в зависимости от типа.
         */
        fun SnackbarStyle.textColorFor(): Int = when (this) {
            // Colour literals of this size are Long in Kotlin, so toInt() keeps the low 32 bits as
            // a packed ARGB int.
            SnackbarStyle.SUCCESS -> 0xFF53BB01.toInt()
            SnackbarStyle.ERROR -> 0xFFFF3800.toInt()
            SnackbarStyle.NEUTRAL -> 0xFF2D2928.toInt()
        }

        /**
         * Возвращает ресурс иконки в зависимости от типа.
         */
        fun SnackbarStyle.iconFor(): Int = when (this) {
            // Used by the action setter whenever the icon is visible.
            SnackbarStyle.SUCCESS -> R.drawable.ic_snakcbar_success
            SnackbarStyle.ERROR -> R.drawable.ic_snakcbar_error
            SnackbarStyle.NEUTRAL -> R.drawable.ic_snakcbar_neutral
        }
    }
}
