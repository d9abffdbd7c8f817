package com.zenberel.delivery.client.ui.orders.compose

import com.zenberel.delivery.client.ui.main.MainPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.compose_order.local.ZenreRixOrigin

/** Job 22 from a link: an order_create link's form type, vehicle and promo code reach the order form in the types it reads. */
@RunWith(RobolectricTestRunner::class)
class ZenreRixActivityTest {
    @Test
    fun aLinksFormTypeVehicleAndPromoCodeReachTheForm() {
        val link = MainPath.fromLink("https://host/app-links/order_create?order_form_type=sameday&vehicle_type_id=7&promocode=SPRING")
        // As MainActivity.navigateToCreateOrder opens the form.
        val intent = ZenreRixActivity.createIntent(RuntimeEnvironment.getApplication(), ZenreRixOrigin.NEW, null, false,
            (link as MainPath.CreateOrder).params)

        assertEquals(OrderFormType.SAME_DAY, intent.getSerializableExtra(ZenreRixActivity.EXTRA_ORDER_FORM_TYPE) as? OrderFormType)
        assertEquals(7L, intent.extras!!.getLong(ZenreRixActivity.EXTRA_VEHICLE_TYPE_ID))
        assertEquals("SPRING", intent.extras!!.get(ZenreRixActivity.EXTRA_PROMOCODE) as? String)
    }
}
