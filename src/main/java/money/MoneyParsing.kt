package money

import ru.mibetec.base.model.money.Money

/** A missing amount counts as zero. */
fun String?.toMoney(): Money = Money(this ?: "0")

fun String.parseMoney(): Money = Money(this)
