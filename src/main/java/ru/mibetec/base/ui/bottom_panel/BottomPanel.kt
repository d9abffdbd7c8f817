package ru.mibetec.base.ui.bottom_panel

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.math.MathUtils
import ru.mibetec.base.ui.base.BaseFrameLayout
import ru.mibetec.base.utils.dpToPx
import kotlin.math.abs

/**
 * Slides vertically by translationY between three stops: 0 when expanded, maxHeight - middleHeight
 * in the middle, and maxHeight - minHeight when collapsed.
 */
open class BottomPanel(
    context: Context,
    attrs: AttributeSet?
) : BaseFrameLayout(context, attrs, 0) {
    // region Enums

    /**
     * В какой позиции панель находится в данный момент.
     * Если она сейчас анимируется, она бежит ровно к этой позиции.
     */
    enum class Position {
        EXPANDED,
        MIDDLE,
        COLLAPSED,
    }

    /**
     * Состояние панели
     */
    enum class State {
        /**
         * Фиксированное состояние. Его можно достичь, если анимация окончена, или панель ещё не анимировалась.
         */
        FIXED,

        /**
         * Анимация
         */
        ANIMATING,

        /**
         * Обрабатывается перетаскивание
         */
        DRAGGING,
    }

    // endregion

    // region Properties

    /**
     * Следующая позиция, в которую переходит панель и вызывающему методу нужно вызвать callback.
     * Нужно это только для анимации, когда панель бежит в одну позицию, и во время этой анимации
     * ей назначается другая. Вызов callback для первой позиции пропускается.
     */
    private var pendingPosition: Position? = null

    /**
     * Было ли изменение позиции вызвано программно, а не перетаскиванием.
     * Передаётся в [onPositionChangedCallback].
     */
    private var isProgrammaticChange = false

    /**
     * Задаёт минимальную высоту панели. При установке пересчитывает позицию панели.
     */
    var minHeight: Int = 0
        set(value) {
            // When the panel rests collapsed its offset depends on minHeight, so it moves at once.
            // A running animation is retargeted instead.
            field = value
            when {
                state == State.FIXED && position == Position.COLLAPSED -> animateToPosition(animated = false)
                state == State.ANIMATING -> animateToPosition(animated = true)
            }
        }

    /**
     * Максимальная высота панели: её текущая высота, но не меньше [minHeight].
     */
    private var maxHeightPx: Int = 0

    /**
     * Задаёт максимальную высоту панели. При установке пересчитывает позицию панели.
     */
    private var maxHeight: Int
        get() = maxHeightPx
        set(value) {
            maxHeightPx = value
            when {
                state == State.FIXED && position == Position.EXPANDED -> animateToPosition(animated = false)
                state == State.ANIMATING -> animateToPosition(animated = true)
            }
        }

    var middleHeight = 0
        set(value) {
            field = value
            when {
                state == State.FIXED && position == Position.MIDDLE -> animateToPosition(animated = false)
                state == State.ANIMATING -> animateToPosition(animated = true)
            }
        }

    /**
     * Разрешено ли использовать среднее положение. По умолчанию разрешено.
     */
    var middlePositionEnabled: Boolean = true

    /**
     * Текущая позиция панели.
     */
    var position: Position = Position.EXPANDED
        set(value) {
            // Every assignment marks the position as pending, so the change callback fires the
            // next time the state becomes FIXED.
            field = value
            pendingPosition = value
        }

    /**
     * Нужно использовать методы [expand], [moveToMiddle], [collapse]
     */
    var state: State = State.FIXED
        private set(value) {
            field = value
            // Fires only when a position is pending and then clears it, so each settled position
            // is reported once.
            if (state == State.FIXED && pendingPosition != null) {
                // если новое состояние - неподвижное, вызываем callback с новой позицией
                onPositionChangedCallback?.invoke(
                    pendingPosition!!,
                    isProgrammaticChange
                )
                pendingPosition = null
            }
        }

    /**
     * Если панель залочена, она не перехватывает жесты
     */
    var locked = false

    /**
     * Собственно, анимация
     */
    private var animator: ObjectAnimator? = null

    /**
     * Пересчитывать ли позицию панели при изменении её размера
     */
    var initialized = true

    // region Скролл

    /**
     * То самое место сверху, в зоне которого вешается возможность драга
     */
    private val dragZonePx = context.dpToPx(24)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * В какой точке Y впервые зафиксировался touch. Нужно нам этот touch или нет, сразу запоминаем на всякий
     */
    private var touchStartY = 0

    // endregion

    // region Callbacks

    /**
     * Должна возвращать true, когда дочерняя вьюшка может скроллиться вверх.
     * Тогда в развёрнутом положении панель не перехватывает жест и отдаёт его вложенному скроллу.
     */
    var canChildScrollUpCallback: ((BottomPanel, MotionEvent) -> Boolean)? = null

    /**
     * Вызывается, только когда установилась новая позиция панели
     */
    var onPositionChangedCallback: ((position: Position, isProgrammatic: Boolean) -> Unit)? = null

    /**
     * Вызывается по окончании анимации движения, если она не была отменена
     */
    var onPositionChangeAnimationEndedCallback: ((position: Position) -> Unit)? = null

    /**
     * Вызывается на изменение высоты панели
     */
    var onHeightChanged: ((newHeight: Int) -> Unit)? = null

    /**
     * Вызывается, когда изменяется позиция панели относительно её min и max положений.
     */
    var onScrollPercentageChange: ((percentage: Float) -> Unit)? = null

    // endregion

    // region Factors

    /**
     * Отсчёт от верхней границы вьюшки
     */
    private var dragStartTranslationY = 0f
    private var dragStartRawY: Float? = null
    private var dragStartPosition: Position? = null

    /**
     * Диапазон возможного движения. Нужно лишь как константа, чтобы не пересчитывать на каждом ивенте.
     */
    private var dragRange: Float? = null

    // endregion

    // endregion

    // region Calculated properties

    /**
     * Какой процент показанности занимает панель сейчас. [0; 1].
     *
     * Если поддерживаются только два положения панели,
     * то процент линейно идёт от свёрнутого до развёрнутого положения.
     *
     * Если поддерживается три положения,
     * то от развёрнутого до среднего положения процент меняется от 1 до 0.5,
     * а от среднего до свёрнутого - от 0.5 до 0.
     */
    val currentScrollPercentage: Float
        get() {
            // The three-stop scale applies only when middle lies strictly between min and max.
            // Example: max 1000, middle 600, min 200 gives top 400. translationY 200 maps to 0.75,
            // and 600 maps to 0.5 - (200 / 400) / 2 = 0.25.
            if (middlePositionEnabled && middleHeight > minHeight && middleHeight < maxHeight) {
                val topPositionY = maxHeight - middleHeight
                val collapsedToMiddleDistance = middleHeight - minHeight
                if (translationY <= topPositionY) {
                    return 1 - (translationY / topPositionY) / 2
                } else {
                    return 0.5f - ((translationY - topPositionY) / collapsedToMiddleDistance) / 2
                }
            } else {
                return 1 - (translationY / (maxHeight - minHeight))
            }
        }

    /**
     * Negative above the middle stop, positive below it.
     */
    val distanceFromMiddlePositionPx: Float
        get() = translationY - (maxHeight - middleHeight)

    // endregion

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Callbacks are cleared before the animator ends, so ending it here sets the final offset
        // and state without notifying anyone.
        canChildScrollUpCallback = null
        onPositionChangedCallback = null
        onPositionChangeAnimationEndedCallback = null
        onHeightChanged = null
        onScrollPercentageChange = null
        animator?.end()
    }

    final override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when {
            // A locked panel lets every touch through to its children.
            locked -> return false
            state == State.DRAGGING -> {
                // если начат драг, то дальше он идёт только в touch событиях
                return true
            }
            else -> {

                // region Определение touch

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A touch in the top drag zone starts a drag at once, whatever the
                        // position. Other touches only record their start for later moves.
                        if (event.y < dragZonePx) {
                            startDrag(event)
                            return true
                        }
                        touchStartY = Math.round(event.y)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Positive dy means the finger moves down. Moves within touch slop in
                        // either direction are never intercepted.
                        val dy = Math.round(event.y) - touchStartY
                        when (position) {
                            // В полноэкранном режиме мы можем только уходить вниз.
                            // В этом случае мы отдаём приоритет вложенному скроллу.
                            Position.EXPANDED -> if (dy > touchSlop) {
                                val childCanScrollUp = canChildScrollUpCallback?.invoke(this, event)
                                if (childCanScrollUp == null || !childCanScrollUp) {
                                    // вложенная вьюшка не собирается скроллиться, перетаскиваем сами
                                    startDrag(event)
                                    return true
                                }
                            } else {
                                // touchSlop недостаточен
                            }

                            // В малом режиме мы можем только уходить наверх до полноэкранного
                            Position.COLLAPSED -> if (dy < -touchSlop) {
                                startDrag(event)
                                return true
                            } else {
                                // touchSlop недостаточен
                            }

                            // В среднем режиме мы можем уходить и сжиматься, и разворачиваться
                            Position.MIDDLE -> if (dy <= touchSlop && dy >= -touchSlop) {
                                // touchSlop недостаточен
                            } else {
                                startDrag(event)
                                return true
                            }
                        }
                    }
                }

                // endregion

                return false
            }
        }
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // A down event reaching here was not consumed by any child, so the panel starts
            // dragging from that point.
            MotionEvent.ACTION_DOWN -> {
                startDrag(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (state == State.DRAGGING) {
                    val deltaY = event.rawY - dragStartRawY!!
                    // The offset follows the finger from where the drag began, clamped to [0,
                    // dragRange], that is, between expanded and collapsed.
                    translationY = MathUtils.clamp(dragStartTranslationY + deltaY, 0.0f, dragRange!!)

                    notifyScrollPercentageChanged()
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                if (state == State.DRAGGING) {
                    val deltaY = event.rawY - dragStartRawY!!

                    // currentTopY is the visible height. isMovingToMiddle is true when it is
                    // nearer the middle stop than the neighbouring outer stop. Example: max 1000,
                    // middle 600, min 200 makes heights between 400 and 800 count as middle.
                    val currentTopY = maxHeight - translationY
                    val isMovingToMiddle = if (!middlePositionEnabled) {
                        false
                    } else if (currentTopY > middleHeight) {
                        currentTopY < middleHeight + (maxHeight - middleHeight) / 2
                    } else {
                        currentTopY > minHeight + (middleHeight - minHeight) / 2
                    }

                    // Начальная позиция панели при начале драга влияет
                    // на определение нужной позиции.
                    isProgrammaticChange = false
                    // A drag from collapsed or expanded that is shorter than a fifth of the range
                    // stays put. From the middle, the limit is a tenth. Example: a range of 800
                    // gives 160 px and 80 px.
                    position = when (dragStartPosition!!) {
                        Position.COLLAPSED -> when {
                            -deltaY < dragRange!! / 5 -> Position.COLLAPSED
                            !middlePositionEnabled -> Position.EXPANDED
                            -deltaY < middleHeight - minHeight -> Position.MIDDLE
                            isMovingToMiddle -> Position.MIDDLE

                            // Нужно поднять на Expanded
                            else -> Position.EXPANDED
                        }
                        Position.EXPANDED -> when {
                            deltaY < dragRange!! / 5 -> Position.EXPANDED
                            !middlePositionEnabled -> Position.COLLAPSED
                            deltaY < maxHeight - middleHeight -> Position.MIDDLE
                            isMovingToMiddle -> Position.MIDDLE

                            // Нужно опустить на Collapsed
                            else -> Position.COLLAPSED
                        }
                        Position.MIDDLE -> when {
                            abs(deltaY) < dragRange!! / 10 -> Position.MIDDLE
                            deltaY < 0 -> Position.EXPANDED

                            // Нужно опустить на Collapsed
                            else -> Position.COLLAPSED
                        }
                    }
                    // The state must leave DRAGGING first, or animateToPosition returns without
                    // moving the panel.
                    state = State.ANIMATING

                    // Запускаем анимацию

                    animateToPosition(true)

                    // Данные о предыдущем драге больше не нужны
                    dragStartRawY = null
                    dragStartPosition = null
                    dragRange = null
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Начинает перетаскивание, запоминая исходное положение панели.
     */
    private fun startDrag(event: MotionEvent) {
        animator?.cancel()
        dragStartTranslationY = translationY
        dragStartRawY = event.rawY
        dragStartPosition = position
        // The range equals the collapsed offset, maxHeight - minHeight.
        dragRange = (maxHeight - minHeight).toFloat()

        System.currentTimeMillis()
        state = State.DRAGGING
    }

    /**
     * Запускает анимацию для текущей позиции.
     */
    private fun animateToPosition(animated: Boolean) {
        if (state == State.DRAGGING) {
            // Перетаскиваемый объект нельзя анимировать
            return
        }
        state = State.ANIMATING
        val newTranslationY = when (position) {
            Position.EXPANDED -> 0f
            Position.COLLAPSED -> (maxHeight - minHeight).toFloat()
            Position.MIDDLE -> (maxHeight - middleHeight).toFloat()
        }

        // Only an animation still in ANIMATING settles the panel. A cancelled animator skips this
        // action, so only the newest target sets FIXED.
        val onAnimationEndCallback = {
            if (state == State.ANIMATING) {
                state = State.FIXED
            }
        }

        // Отменяем анимацию, если она есть
        if (animator?.isRunning == true) animator?.cancel()

        if (animated) {
            animator = ObjectAnimator.ofFloat(this, "translationY", newTranslationY)
            with(animator!!) {
                duration = 200 // ms
                addUpdateListener { notifyScrollPercentageChanged() }
                addListener(
                    BottomPanelAnimatorListener(
                        onAnimationEndCallback,
                        this@BottomPanel
                    )
                )
                start()
            }
        } else {
            // Without animation the panel jumps and settles synchronously, so the position
            // callback fires before this method returns.
            translationY = newTranslationY
            notifyScrollPercentageChanged()
            onAnimationEndCallback()
        }
    }

    fun notifyScrollPercentageChanged() {
        onScrollPercentageChange?.invoke(currentScrollPercentage)
    }

    /**
     * Does nothing when already collapsed, so no callback fires. The change is marked programmatic
     * for the callback.
     */
    fun collapse(animated: Boolean) {
        if (position != Position.COLLAPSED) {
            isProgrammaticChange = true
            position = Position.COLLAPSED
            animateToPosition(animated)
        }
    }

    fun moveToMiddle(animated: Boolean) {
        if (position != Position.MIDDLE) {
            isProgrammaticChange = true
            position = Position.MIDDLE
            animateToPosition(animated)
        }
    }

    fun expand(animated: Boolean) {
        if (position != Position.EXPANDED) {
            isProgrammaticChange = true
            position = Position.EXPANDED
            animateToPosition(animated)
        }
    }

    final override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        onHeightChanged?.invoke(height)
        // Written to the backing field to skip the setter, so only the single move below happens.
        // maxHeight never drops below minHeight: height 150 with minHeight 200 gives 200.
        maxHeightPx = height
        if (height < minHeight) {
            maxHeightPx = minHeight
        }

        if (initialized) {
            // Пересчитываем положение панели под новую высоту
            val animated = state == State.ANIMATING
            animateToPosition(animated)
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
