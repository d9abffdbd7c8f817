/*
 * Builds payment details from a DTO, turning the raw slug and pay type strings into enums and the
 * amount into Money; equals, hashCode and toString cover all four fields.
 */
package app.delivery.model

import app.delivery.dto2.PaymentDetailsDto
import ru.mibetec.base.model.money.Money
import ru.mibetec.model.order.local.PaymentDetails.Slug
import ru.mibetec.model.order.local.PaymentDetails.Type

/**
 * Order payment details
 */
class PaymentDetails(dto: PaymentDetailsDto) {
    /**
     * Payment slug
     */
    val slug: Slug

    /**
     * Payment title
     */
    val title: String

    /**
     * Payment money
     */
    val money: Money?

    /**
     * Payment type
     */
    val type: Type?

    init {
        // Slug matching ignores letter case and falls back to Slug.UNKNOWN, so an unrecognised
        // slug never stops construction.
        val slugId = dto.getSlug()
        slug = Slug.entries.firstOrNull { x ->
            x.id.equals(slugId, ignoreCase = true)
        } ?: Slug.UNKNOWN
        title = dto.getTitle()
        // A missing amount leaves money null instead of creating a Money.
        money = dto.getAmount()?.let { Money(it) }
        // Type stays null only when the DTO has no pay type; a present but unrecognised one
        // becomes Type.UNKNOWN, so null and UNKNOWN carry different meanings.
        type = dto.getPayType()?.let { payType ->
            Type.entries.firstOrNull { x ->
                x.id.equals(payType, ignoreCase = true)
            } ?: Type.UNKNOWN
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PaymentDetails) return false

        if (slug != o.slug) return false
        if (title != o.title) return false
        if (money != o.money) return false
        return type == o.type
    }

    override fun hashCode(): Int {
        var result = slug.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (money?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentDetails(slug=$slug, title=$title, money=$money, type=$type)"
    }
}
