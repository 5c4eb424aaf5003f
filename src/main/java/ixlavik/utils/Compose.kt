/*
 * Small Compose helpers: a conditional modifier, focus callbacks driven by an interaction stream,
 * a set view over a map so a snapshot state map can back an observable set, a state wrapper that
 * runs a callback after each write, and a composable that shows content once a delay has passed.
 */
package ixlavik.utils

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

val LocalIsTest = staticCompositionLocalOf { false }

/**
 * When condition is false the receiver is returned unchanged and the lambda never runs.
 */
inline fun Modifier.thenIf(
	condition: Boolean,
	modifier: Modifier.() -> Modifier,
) = if (condition) modifier() else this

fun TextFieldValue.withAllTextSelected() = copy(selection = TextRange(0, text.length))

@Composable
fun InteractionSource.onGainedFocus(action: () -> Unit) {
	// Keyed on the source only, so the action captured at first launch keeps running; a later
	// action lambda is not picked up unless the source changes.
	LaunchedEffect(this) {
		interactions.collect { interaction ->
			if (interaction is FocusInteraction.Focus) {
				action()
			}
		}
	}
}

@Composable
fun InteractionSource.onLostFocus(action: () -> Unit) {
	LaunchedEffect(this) {
		// Unfocus fires the action only after this collector has seen a Focus, so an Unfocus
		// without a prior Focus is ignored.
		var hasFocus = false
		interactions.collect { interaction ->
			if (interaction is FocusInteraction.Focus) {
				hasFocus = true
			} else if (interaction is FocusInteraction.Unfocus) {
				if (hasFocus) action()
				hasFocus = false
			}
		}
	}
}

fun Modifier.nonFocusable(): Modifier {
	return focusProperties { canFocus = false }
}

fun <T> MutableMap<T, Unit>.asMutableSet(): MutableSet<T> {
	return object : AbstractMutableSet<T>() {
		/**
		 * put returns null only for a new key, so add reports true just when the element was
		 * absent.
		 */
		override fun add(element: T) = this@asMutableSet.put(element, Unit) == null
		override fun remove(element: T) = this@asMutableSet.keys.remove(element)
		override fun isEmpty() = this@asMutableSet.isEmpty()
		override fun iterator() = this@asMutableSet.keys.iterator()
		override val size: Int get() = this@asMutableSet.size
	}
}

/**
 * All reads and writes go through the snapshot state map, so composables reading the set recompose
 * when it changes.
 */
fun <T> mutableStateSetOf() = mutableStateMapOf<T, Unit>().asMutableSet()

inline fun <T> MutableState<T>.onSet(crossinline onSet: (T) -> Unit): MutableState<T> {
	val original = this
	return object : MutableState<T> {
		override var value: T
			get() = original.value
			set(value) {
				// The wrapped state is written first, so onSet sees the new value through either
				// object.
				original.value = value
				onSet(value)
			}

		override fun component1() = original.component1()
		/**
		 * The setter writes through this wrapper, so destructured writes also trigger onSet.
		 */
		override fun component2() = { value: T -> this.value = value }
	}
}

fun DpOffsetX(x: Dp) = DpOffset(x, 0.dp)
fun DpOffsetY(y: Dp) = DpOffset(0.dp, y)

@Composable
fun AfterDelay(delay: Duration, block: @Composable () -> Unit) {
	var delayPassed by remember { mutableStateOf(false) }

	// A changed delay yields a new lambda, which restarts the effect below; delayPassed is not
	// reset, so content already shown stays visible.
	val onDelay: suspend CoroutineScope.() -> Unit = remember(delay) {
		{
			delay(delay)
			delayPassed = true
		}
	}

	LaunchedEffect(Unit, onDelay)

	if (delayPassed) {
		block()
	}
}

/**
 * The alpha of the local content color.
 */
@Composable
fun localContentAlpha(): Float = LocalContentColor.current.alpha

/**
 * The local content color, with its alpha.
 */
@Composable
fun localContentColorWithAlpha(): Color = LocalContentColor.current
