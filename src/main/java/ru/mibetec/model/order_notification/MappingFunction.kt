/*
 * Adapts a ResponseMapper to an RxJava map function. The mapper's output is cast to RequestResult
 * for id 0 and to a List for any other id, so a result of the wrong kind fails with
 * ClassCastException inside the stream.
 */
package ru.mibetec.model.order_notification

import io.reactivex.functions.Function
import results.RequestResult
import ru.mibetec.model.analytics.systems.mibetec.ResponseMapper

class MappingFunction(
    public val function: Function1<*, *>,
    public val id: Int
) : Function<Any, Any> {
    override fun apply(p0: Any): Any {
        val mapper = function as ResponseMapper
        when (this.id) {
            0 -> {
                return mapper.invoke(p0) as RequestResult
            }
            1 -> {
                return mapper.invoke(p0) as List<*>
            }
            else -> {
                return mapper.invoke(p0) as List<*>
            }
        }
    }
}
