package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.TextWatcherAdapter
import com.zenberel.delivery.client.R
import ru.mibetec.base.utils.DimenUtils.dpToPx

/**
 * Красивое поле для ввода кода подтверждения различной длины
 *
 * Длина задается свойством [codeLength], при изменении которого автоматически пересчитывается внешний вид элемента.
 */
class VerificationCodeView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs), View.OnClickListener {

    /**
     * Digits are stored in `editable`, which the keyboard writes through the connection and
     * `onDraw` reads back.
     */
    companion object {
        /** Начальная позиция курсора */
        private const val DEFAULT_SELECTION = 0
    }

    //region constants
    private val textSizePx = dpToPx(context, 24).toFloat()//размер цифр в пикселях
    private val textColor = ContextCompat.getColor(context, R.color.color_javelin)
    private val inactiveLineColor = ContextCompat.getColor(context, R.color.color_alto)
    private val activeLineColor = ContextCompat.getColor(context, R.color.color_rojo)
    private val activeLineWidth = dpToPx(context, 1)
    private val inactiveLineWidth = dpToPx(context, 1)
    private val lineOffset = dpToPx(context, 2)
    private val horizontalPadding = dpToPx(context, 2)
    private val cellWidth = dpToPx(context, 32).toFloat()
    private val cellSpacing = dpToPx(context, 8)

    /** текст, по которому рассчитывается ширина индикатора */
    private val sampleDigit = "0"
    private val nonDigitPattern = "[^0-9]"
    //endregion

    //region private fields
    /** граница цифры по высоте (прямоугольные границы, по которым плотно описывается цифра, которая там находится) */
    private val textBounds = Rect()

    /** Композер для системной клавиатуры */
    private var inputConnection: VerificationCodeInputConnection

    /** Менеджер системной клавиатуры */
    private val inputMethodManager: InputMethodManager
    private var baselineY = 0f
    private var sampleTextWidth = 0f
    /** Y-координата по которой рисуются линии цифр */
    private var lineY = 0f
    //endregion

    /** спаны, представляющие собой цифры */
    val editable: Editable
    
    //region paints
    /** Краска цифр */
    private val textPaint = Paint().apply {
        color = textColor
        textSize = textSizePx
        typeface = if (isInEditMode) Typeface.create(Typeface.DEFAULT, Typeface.NORMAL) else ResourcesCompat.getFont(context, R.font.font_avenir)
        isAntiAlias = true
    }

    /** краска пустой ячейки */
    private val inactiveLinePaint = Paint().apply {
        color = inactiveLineColor
        strokeWidth = inactiveLineWidth.toFloat()
    }

    /** краска ячейки, которая получает текущий фокус ввода */
    private val activeLinePaint = Paint().apply {
        color = activeLineColor
        strokeWidth = activeLineWidth.toFloat()
    }
    //endregion

    //region public properties and methods

    /** длина кода подтверждения
     * при редактировании свойства длина индикаторов кода пересчитывается
     */
    var codeLength: Int = 4
        set(value) {
            // Only values above 8 throw.
            if (value > 8) {
                throw RuntimeException("verification code length must be less then 8")
            }
            if (value == field) {
                return
            }
            field = value
            // The connection keeps its own copy of the length, so it is rebuilt. `restartInput`
            // makes the keyboard fetch it again through `onCreateInputConnection`.
            inputConnection = VerificationCodeInputConnection(this, field)
            editable.clear()
            inputMethodManager.restartInput(this)
            invalidate()
        }

    /**
     * текущий код подтверждения
     */
    var code: String = ""
        set(value) {
            // The text watcher assigns `code` from `editable`. This early return stops that
            // assignment from composing the same text again.
            if (editable.toString() == value) {
                // The typed code is still kept, so the listener hears it rather than the old one.
                field = value
                return
            }
            inputConnection.apply {
                // First replaces the whole current text with nothing. Then the new value is
                // composed with non-digits stripped, so "12-34" becomes "1234". The connection
                // cuts it to `codeLength` characters.
                setComposingRegion(0, codeLength)
                setComposingText("", 0)
                finishComposingText()

                if (value.isNotEmpty()) {
                    setComposingText(value.replace(Regex(nonDigitPattern), ""), 1)
                    finishComposingText()
                }
            }
            field = value
        }

    /**
     * Этот слушатель будет вызываться каждый раз,
     * когда пользователь вводит цифру
     * все буквы и символы будут проигнорированны
     * в него передаётся код, введенный к текущему моменту
     */
    var inputListener: ((code: String) -> Unit)? = null
    //endregion

    override fun onClick(v: View?) {
        inputMethodManager.showSoftInput(this, 0)
    }

    /**
     * Numeric password input. Returns whichever connection is current, so it picks up one rebuilt
     * after a length change.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        outAttrs.initialSelStart = DEFAULT_SELECTION
        return inputConnection
    }

    override fun onDraw(canvas: Canvas) {
        val length = codeLength
        val editedCode = editable

        // рисуем подчеркивания
        for (i in 0 until length) {
            // Cell i starts at i*(cellWidth+cellSpacing)+horizontalPadding. With 32, 8 and 2 dp,
            // cell 2 starts at 82dp. The i == 0 branch gives the same 0 as i*cellSpacing.
            val xStart = i * cellWidth + (if (i == 0) 0 else i * cellSpacing) + horizontalPadding
            val xEnd = xStart + cellWidth
            // The highlighted underline is the cell after the last digit, the next one to fill.
            // When every cell is filled, none is highlighted.
            val linePaint: Paint = if (i == editedCode.length) activeLinePaint else inactiveLinePaint
            canvas.drawLine(xStart, lineY, xEnd, lineY, linePaint)
        }
        // рисуем цифры
        for (i in 0 until editedCode.length) {
            val charBuffer = charArrayOf(editedCode[i])
            val spacingOffset = if (i == 0) 0 else i * cellSpacing
            // Each digit is centred in its cell by the width of "0", not by its own width. Cell 1
            // draws at 42 + 16 - w/2 dp.
            canvas.drawText(
                charBuffer,
                0,
                1,
                i * cellWidth + cellWidth / 2 - sampleTextWidth / 2 + spacingOffset + horizontalPadding,
                baselineY,
                textPaint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sampleTextWidth = textPaint.measureText(sampleDigit)
        textPaint.getTextBounds(sampleDigit, DEFAULT_SELECTION, 1, textBounds)
        // Underlines sit lineOffset above the bottom padding.
        lineY = h - paddingBottom - lineOffset.toFloat()
        // The baseline is half the height of "0" below h/2 - lineOffset, so the glyph is centred
        // there. h / 2 is integer division.
        baselineY = textBounds.height() / 2f + h / 2 - lineOffset
    }

    init {
        // Focusable in touch mode so the view can hold input focus. A click only asks to show the
        // keyboard.
        setOnClickListener(this)
        isFocusable = true
        isFocusableInTouchMode = true

        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editable = Editable.Factory.getInstance().newEditable("")
        /** обработчик изменения состояния текста */
        editable.setSpan(TextWatcherAdapter {
            code = editable.toString()
            inputListener?.invoke(code)
        }, 0, editable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        Selection.setSelection(editable, 0)
        // Must come after `editable` is created, because the connection reads
        // `targetView.editable` in its constructor.
        inputConnection = VerificationCodeInputConnection(this, codeLength)
    }

}
