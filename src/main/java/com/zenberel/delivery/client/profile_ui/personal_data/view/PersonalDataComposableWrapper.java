/*
 * Packs the arguments of one of three composables into a two-argument callback taking a composer
 * and an int, so the call can be made again later with the same inputs. Each constructor fixes
 * kind and spreads its arguments over the shared fields state, firstAction, secondAction and
 * extra, whose real types differ by kind. invoke() casts the fields back and passes them in the
 * order its target expects, followed by the composer and c_2.N(1).
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.s_2;

import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ToolbarState;
import com.zenberel.delivery.client.ui.statistics.StatisticsLayoutKt;
import com.zenberel.delivery.client.ui.statistics.StatisticsViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.mibetec.model.order_notification.OrderNotificationComposables;
import ru.mibetec.model.order_notification.OrderNotificationViewState;

public final class PersonalDataComposableWrapper implements Function2 {
    // Selects which composable invoke() calls: 0 toolbar, 1 statistics, other order notifications
    public final int kind;
    /**
     * A modifier for kind 0, the statistics state for kind 1, the notification state for kind 2.
     */
    public final Object state;
    public final Function0 firstAction;
    /**
     * The toolbar state for kind 0, and a one-argument callback for kinds 1 and 2.
     */
    public final Object extra;
    public final Function0 secondAction;

    public PersonalDataComposableWrapper(s_2 s_2Var, ToolbarState toolbarState, Function0 function0, Function0 function02, int i) {
        this.kind = 0;
        this.state = s_2Var;
        this.extra = toolbarState;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    public PersonalDataComposableWrapper(StatisticsViewState statisticsViewState, Function0 function0, Function1 function1, Function0 function02, int i) {
        this.kind = 1;
        this.state = statisticsViewState;
        this.firstAction = function0;
        this.extra = function1;
        this.secondAction = function02;
    }

    /**
     * Here both Function0 values precede the Function1, unlike the statistics constructor; the
     * fields are assigned to match what the default branch passes.
     */
    public PersonalDataComposableWrapper(OrderNotificationViewState orderNotificationViewState, Function0 function0, Function0 function02, Function1 function1, int i) {
        this.kind = 2;
        this.state = orderNotificationViewState;
        this.firstAction = function0;
        this.secondAction = function02;
        this.extra = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    m_2 composer = (m_2) obj;
                    ((Number) obj2).intValue();
                    // The casts must agree with what the kind 0 constructor stored; a mismatch
                    // would fail here with a ClassCastException, not at construction.
                    org.osmdroid.tileprovider.modules.d_2.C((s_2) this.state, (ToolbarState) this.extra, this.firstAction, this.secondAction, composer, c_2.N(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    m_2 composer = (m_2) obj;
                    ((Number) obj2).intValue();
                    // The Function1 from extra sits between the two Function0 callbacks, mirroring
                    // the statistics constructor's parameter order.
                    StatisticsLayoutKt.StatisticsContent((StatisticsViewState) this.state, this.firstAction, (Function1) this.extra, this.secondAction, composer, c_2.N(1));
                    return Unit.INSTANCE;
                }
            // Reached only with kind 2, since kind is final and the constructors set only 0, 1 or
            // 2.
            default:
                {
                    m_2 composer = (m_2) obj;
                    ((Number) obj2).intValue();
                    OrderNotificationComposables.OrderNotificationsContent((OrderNotificationViewState) this.state, this.firstAction, this.secondAction, (Function1) this.extra, composer, c_2.N(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
