package app.ui.dispatch

import androidx.compose.animation.i0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material.r2_2
import androidx.compose.runtime.c_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.o0_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.u0_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.p_2
import androidx.datastore.preferences.protobuf.K0_2
import app.compose.Outlines
import theme.AppTheme
import app.toolbar.AppToolbar
import typography.AppTypography

/**
 * Kind 0, so every get() returns a new UnavailableChatLauncher.
 */
@JvmField
val unavailableChatLauncherFactory: ServiceFactory = ServiceFactory(0)

fun UnavailableChatScreen(
    state: UnavailableChatState,
    onBackClicked: () -> Unit,
    composer: m_2,
    changed: Int,
) {
    val composerImpl = composer as s_2
    composerImpl.X(-1393963724)
    // The state flag is 4 if changed, else 2. The callback flag is 32 if changed, else 16. With
    // nothing changed and changed 0, dirty is 2 or 16, which is 18.
    val dirty = (if (composerImpl.g(state)) 4 else 2) or changed or (if (composerImpl.i(onBackClicked)) 32 else 16)
    // The mask 0x13 is 19. The test is false only when both arguments are unchanged and bit 1 is
    // clear, which is the 18 case above.
    if (composerImpl.M(dirty and 1, (dirty and 0x13) != 18)) {
        val fillMaxSize: FillElement = H0_2.c
        val columnPolicy: v_2 = u_2.a(k_2.c, androidx.compose.ui.d_2.m, composerImpl, 0)
        val keyHash = composerImpl.S.hashCode()
        val locals: o0_2 = composerImpl.m()
        val columnModifier = androidx.compose.ui.a.c(composerImpl, fillMaxSize)
        val nodeCompanion = ComposeUiNode.g0
        val nodeFactory = nodeCompanion.a()
        composerImpl.Z()
        if (composerImpl.R) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.j0()
        }
        val setKeyHash = i0_2.t(nodeCompanion, composerImpl, columnPolicy, composerImpl, locals)
        if (composerImpl.R || composerImpl.J() != keyHash) {
            Outlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        c_2.I(composerImpl, columnModifier, nodeCompanion.d())
        val themeFlags = AppTheme.changedFlags
        // Shifting by 9 and masking with 0xe000 keeps only the callback flags: 16 becomes 8192 and
        // 32 becomes 16384. The state flags, 2 and 4, become 1024 and 2048 and are dropped.
        AppToolbar(null, state.title, null, onBackClicked, composerImpl, themeFlags or (dirty shl 9 and 0xe000))

        val paddedContent = androidx.compose.foundation.layout.b.t(fillMaxSize, 24f)
        val centerHorizontally = androidx.compose.ui.d_2.n
        val contentPolicy: v_2 = u_2.a(k_2.e, centerHorizontally, composerImpl, 54)
        val contentKeyHash = composerImpl.S.hashCode()
        val contentLocals: o0_2 = composerImpl.m()
        val contentModifier = androidx.compose.ui.a.c(composerImpl, paddedContent)
        val contentFactory = nodeCompanion.a()
        composerImpl.Z()
        if (composerImpl.R) {
            composerImpl.l(contentFactory)
        } else {
            composerImpl.j0()
        }
        val setContentKeyHash = i0_2.t(nodeCompanion, composerImpl, contentPolicy, composerImpl, contentLocals)
        if (composerImpl.R || composerImpl.J() != contentKeyHash) {
            Outlines.setCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash, setContentKeyHash)
        }
        c_2.I(composerImpl, contentModifier, nodeCompanion.d())
        K0_2.b(H0_2.m(p_2.a, 80f), composerImpl, themeFlags or 0x180)
        androidx.compose.foundation.layout.b.e(composerImpl, H0_2.d(H0_2.a, 32f))
        r2_2.b(
            state.message,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.j_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            (AppTheme.typographyHolder.value as AppTypography).body.regular,
            composerImpl,
            0,
            0,
            65022,
        )
        composerImpl.q(true)
        composerImpl.q(true)
    } else {
        composerImpl.P()
    }

    // Lets the runtime re-run this screen with the same arguments.
    val scope: u0_2? = composerImpl.s()
    // With no scope, no restart lambda is set and the screen is not re-run on its own.
    if (scope != null) {
        scope.d = ComposeLambdaWrapper(state, changed, 0, onBackClicked)
    }
}
