/*
 * Collects entries in one list that is read in three ways. The moveTo, lineTo and similar methods
 * append command objects in call order. The AnimatableValue overrides cast entries to Keyframe.
 * draw casts them to trim entries with hidden, start, end and offset. Each reader casts every
 * entry it touches, so the list must only hold the kind its reader expects.
 */
package vector

import android.graphics.Path

import androidx.compose.ui.graphics.vector.i_2
import androidx.compose.ui.graphics.vector.l_2
import androidx.compose.ui.graphics.vector.m_2
import androidx.compose.ui.graphics.vector.r_2
import androidx.compose.ui.graphics.vector.s_2
import androidx.compose.ui.graphics.vector.t_2
import androidx.compose.ui.graphics.vector.y_2

import animation.InterpolatedKeyframeAnimation
import animation.KeyframeAnimation
import animation.SimpleKeyframeAnimation

import keyframes.Keyframe

import utils.PathUtils

import values.AnimatableValue

import java.util.ArrayList

import kotlin.reflect.jvm.internal.impl.km.KmEffectType

class VectorPathBuilder : AnimatableValue {
    val commands: ArrayList<Any>
    public constructor(kind: Int) {
        // Kind 2 only preallocates capacity 32. Capacity never limits how many entries can be
        // added.
        commands = when (kind) {
            2 -> ArrayList(32)
            4 -> ArrayList()
            else -> ArrayList()
        }
    }

    /**
     * Keeps the caller's list itself, so later additions by either side are seen by both.
     */
    public constructor(commands: ArrayList<Any>) {
        this.commands = commands
    }

    /**
     * Starts with capacity 1. The type argument does not affect the list.
     */
    public constructor(type: KmEffectType) {
        commands = ArrayList(1)
    }

    override fun createAnimation(): KeyframeAnimation {
        // Chooses by the first entry only, and an empty list throws IndexOutOfBoundsException
        // here.
        return if ((commands.get(0) as Keyframe).isStatic()) SimpleKeyframeAnimation(commands, 1) else InterpolatedKeyframeAnimation(commands)
    }

    override fun getKeyframes(): MutableList<Any> {
        return commands
    }

    override fun isStatic(): Boolean {
        // Static only with exactly one static keyframe. The size check runs first, so an empty
        // list returns false without indexing.
        return commands.size == 1 && (commands.get(0) as Keyframe).isStatic()
    }

    // Applies every visible trim to the path, starting from the last one
    public fun draw(path: Path) {
        for (i in commands.indices.reversed()) {
            // Null entries and hidden ones are skipped.
            val content = commands.get(i) as MembersInjectorImpl?
            if (content != null && !content.hidden) {
                // start and end are percentages and offset is in degrees. For example, start 25,
                // end 75 and offset 90 become 0.25, 0.75 and 0.25.
                PathUtils.applyTrim(path, content.start.floatValue() / 100.0f, content.end.floatValue() / 100.0f, content.offset.floatValue() / 360.0f)
            }
        }
    }

    public fun close() {
        commands.add(i_2.c)
    }

    public fun curveTo(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        x3: Float,
        y3: Float,
    ) {
        commands.add(r_2(x1, y1, x2, y2, x3, y3))
    }

    public fun horizontalLineTo(x: Float) {
        commands.add(s_2(x))
    }

    public fun lineTo(x: Float, y: Float) {
        commands.add(l_2(x, y))
    }

    public fun moveTo(x: Float, y: Float) {
        commands.add(t_2(x, y))
    }

    public fun relativeMoveTo(dx: Float, dy: Float) {
        commands.add(m_2(dx, dy))
    }

    public fun verticalLineTo(y: Float) {
        commands.add(y_2(y))
    }
}
