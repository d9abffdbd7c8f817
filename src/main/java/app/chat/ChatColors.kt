/*
 * Maps a dark-mode flag, a ticket stage, a selection state or a caller-supplied accent to Compose
 * colors for the chat screens, from one stateless object. Most functions choose between two fixed
 * opaque ARGB literals based on isDark. A few return private constants that never change with the
 * theme. A bubble color from getMessageBubble can be fed to getBubbleOverlay and getTextOnBubble,
 * which both switch on ColorUtils luminance above 0.45. Several names are overloaded, so the
 * argument count decides which branch table runs.
 */
package app.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.color2.ColorUtils
import ticket.TicketStage

/**
 * Chat/composer composable'larında kullanılan renk yöneticisi.
 * Dark/Light mode renk seçimlerini içerir.
 */
object ChatColors {

    // ==================== Sabit Renkler (Theme-independent) ====================

    private val dimTint = Color.Black.copy(alpha = 0.1f)

    /**
     * Black at alpha 0.08. With dimTint (0.1), softTint (0.16) and borderTint (0.25), these are
     * translucent, so the visible shade depends on what they are drawn over.
     */
    private val faintTint = Color.Black.copy(alpha = 0.08f)

    private val softTint = Color.Black.copy(alpha = 0.16f)

    private val subtleText = Color(0xFF999999)

    /**
     * Holds the same literal as subtleText but is a separate field, so changing one leaves the
     * other as it is.
     */
    private val placeholderText = Color(0xFF999999)

    private val errorRed = Color(0xFFFF3B30)

    private val borderTint = Color.Black.copy(alpha = 0.25f)

    private val overlayScrim = Color.White.copy(alpha = 0.7f)

    private val lightGray = Color(0xFFBDBDBD)

    // ==================== Theme-Bağımsız Renk Erişim Fonksiyonları ====================

    fun getOnAccent(isDark: Boolean): Color =
        Color(if (isDark) 0xFF595959 else 0xFFFFFFFF)

    /**
     * Returns the same pair of literals as getDividerColor and getOutlineColor, but each is its
     * own function and can be changed alone.
     */
    fun getOnSurfaceVariant(isDark: Boolean): Color =
        Color(if (isDark) 0xFF4D4D4D else 0xFFE6E6E6)

    /** Dark modda sabit gri, light'ta verilen accent. */
    fun getPrimaryTint(isDark: Boolean, accent: Color): Color = if (isDark) Color(0xFF595959) else accent

    /** Dark modda beyaz, light'ta verilen accent. */
    fun getDarkOrAccent(isDark: Boolean, accent: Color): Color = if (isDark) Color.White else accent

    // ==================== Report Stage Renkleri ====================

    fun getStageColor(stage: TicketStage, isDark: Boolean): Color {
        // The when is the return value and has no else, so the compiler demands a branch for every
        // TicketStage. A new stage needs a branch here and in getStageBadgeColor.
        return when (stage) {
            TicketStage.INITIAL -> if (isDark) Color(0xFFFFFFFF) else Color(0xFF333333)
            // Only INITIAL depends on isDark; INTERMEDIATE and FINAL return the same color in both
            // modes.
            TicketStage.INTERMEDIATE -> Color(0xFFFFBB33)
            TicketStage.FINAL -> Color(0xFF66CC66)
        }
    }

    /**
     * Matches getStageColor in dark mode, but light mode uses other literals for INTERMEDIATE and
     * FINAL. For example, FINAL gives 0xFF66CC66 when dark and 0xFF339933 when light.
     */
    fun getStageBadgeColor(stage: TicketStage, isDark: Boolean): Color {
        return when (stage) {
            TicketStage.INITIAL -> if (isDark) Color(0xFFFFFFFF) else Color(0xFF333333)
            TicketStage.INTERMEDIATE -> if (isDark) Color(0xFFFFBB33) else Color(0xFFCC8800)
            TicketStage.FINAL -> if (isDark) Color(0xFF66CC66) else Color(0xFF339933)
        }
    }

    // ==================== Mesaj Balonu Renkleri ====================

    fun getMessageBubble(isDark: Boolean, isOutgoing: Boolean, accent: Color): Color {
        // isOutgoing is tested first, so an outgoing bubble ignores isDark and comes only from
        // accent through ColorUtils.blendArgb, while incoming bubbles ignore accent.
        return when {
            // Giden balon: accent %10 beyazla karıştırılır
            isOutgoing -> Color(ColorUtils.blendArgb(0.1f, accent.toArgb(), Color.White.toArgb()))
            isDark     -> Color(0xFF595959)
            else       -> Color(0xFFE6E6E6)
        }
    }

    // ==================== Secondary Text ====================

    fun getSecondaryText(isDark: Boolean): Color =
        Color(if (isDark) 0xFF595959 else 0xFF4D4D4D)

    // ==================== Divider / Border ====================

    fun getDividerColor(isDark: Boolean): Color =
        Color(if (isDark) 0xFF4D4D4D else 0xFFE6E6E6)

    // ==================== Surface Container ====================

    fun getSurfaceContainer(isDark: Boolean): Color =
        Color(if (isDark) 0xFF5A5A5A else 0xFFF1F2F4)

    // ==================== Card Background ====================

    fun getCardBackground(isDark: Boolean): Color {
        if (isDark) {
            return Color(0xFF2C2C2E)
        }
        return Color.White
    }

    // ==================== Primary ====================

    fun getPrimaryContainer(isDark: Boolean): Color =
        Color(if (isDark) 0xFF595959 else 0xFFF2F2F2)

    // ==================== Disabled / Placeholder ====================

    fun getDisabledColor(isDark: Boolean): Color =
        Color(if (isDark) 0xFF4D4D4D else 0xFFF2F2F2)

    // ==================== Icon ====================

    /** İkon rengi: light'ta koyu gri, dark'ta beyaz. */
    fun getIconTint(isDark: Boolean): Color =
        Color(if (isDark) 0xFFFFFFFF else 0xFF333333)

    fun getMutedIcon(isDark: Boolean): Color =
        Color(if (isDark) 0xFF4D4D4D else 0xFFF2F2F2)

    // ==================== Outline ====================

    fun getOutlineColor(isDark: Boolean): Color =
        Color(if (isDark) 0xFF4D4D4D else 0xFFE6E6E6)

    // ==================== Hover ====================

    fun getHoverTint(isDark: Boolean, accent: Color): Color =
        if (isDark) Color(0xFF4D4D4D) else accent.copy(alpha = 0.12f)

    // ==================== Metin (standalone) ====================

    fun getTextPrimary(isDark: Boolean): Color =
        Color(if (isDark) 0xFFFFFFFF else 0xFF333333)

    fun getSubtleText(): Color = subtleText

    // ==================== Sabit Tonlar ====================

    fun getFaintTint(): Color = faintTint

    /**
     * Picks black or white by the bubble's own luminance, then passes ratio 0.08 with the bubble
     * first to ColorUtils.blendArgb. It uses the same 0.45 threshold as getTextOnBubble, so one
     * bubble color sent to both switches them together.
     */
    fun getBubbleOverlay(bubbleColor: Color): Color {
        // Parlak balonda siyah, koyu balonda beyaz %8 karıştırılır
        val overlay = if (ColorUtils.colorToLuminance(bubbleColor.toArgb()) > 0.45) Color.Black else Color.White
        return Color(ColorUtils.blendArgb(0.08f, bubbleColor.toArgb(), overlay.toArgb()))
    }

    /**
     * The no-argument overload returns the dimTint constant. The three-argument overload below
     * never reads dimTint and forwards to getSelectionTint instead.
     */
    fun getDimTint(): Color = dimTint

    /** A tab's icon and label: the selection colours of [getSelectionTint]. */
    fun getDimTint(isDark: Boolean, isSelected: Boolean, accent: Color): Color = getSelectionTint(isDark, isSelected, accent)

    fun getSoftTint(): Color = softTint

    fun getBorderTint(): Color = borderTint

    fun getOverlayScrim(): Color = overlayScrim

    fun getPlaceholderText(): Color = placeholderText

    // ==================== Metin Rengi (arka plana göre) ====================

    fun getTextOnBubble(bubbleColor: Color): Color {
        // Luminance strictly above 0.45 gives 0xFF5C6370; exactly 0.45 or below gives white.
        // getTextOnAccent uses the same test but a different dark literal.
        return if (ColorUtils.colorToLuminance(bubbleColor.toArgb()) > 0.45) Color(0xFF5C6370) else Color.White
    }

    fun getTextOnAccent(accent: Color): Color =
        if (ColorUtils.colorToLuminance(accent.toArgb()) > 0.45) Color(0xFF333333) else Color.White

    // ==================== Diğer ====================

    fun getSentIndicator(isDark: Boolean): Color =
        Color(if (isDark) 0xFFF2F2F2 else 0xFF595959)

    fun getSecondaryIcon(isDark: Boolean): Color =
        Color(if (isDark) 0xFF737373 else 0xFFE6E6E6)

    fun getErrorRed(): Color = errorRed

    /**
     * isSelected is checked before isDark, so selection wins: white when dark, the accent when
     * light. Only unselected items reach the fixed literals; for example, isDark = true with
     * isSelected = false returns 0xFF999999.
     */
    fun getSelectionTint(isDark: Boolean, isSelected: Boolean, accent: Color): Color = when {
        isSelected && isDark -> Color.White
        isSelected           -> accent
        isDark               -> Color(0xFF999999)
        else                 -> Color(0xFF595959)
    }

    /** The highlight behind the selected tab: the hover tint. */
    fun getSelectionTint(isDark: Boolean, accent: Color): Color = getHoverTint(isDark, accent)

    // ==================== Section / Item ====================

    fun getSectionInterBg(isDark: Boolean): Color =
        Color(if (isDark) 0xFF595959 else 0xFFE6E6E6)

    fun getSectionFinalBg(isDark: Boolean): Color =
        Color(if (isDark) 0xFF595959 else 0xFFE3E5E8)

    /**
     * The result still depends on isDark: white in light mode, a fixed literal in dark mode.
     */
    fun getItemBgLight(isDark: Boolean): Color {
        if (isDark) {
            return Color(0xFF4D4D4D)
        }
        return Color.White
    }
}
