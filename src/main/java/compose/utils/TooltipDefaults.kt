package compose.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * What tooltips use when the caller or the host gives nothing else: shown at the cursor, in a
 * small inverse-colored rounded box.
 */
object TooltipDefaults {

    val placement: EasyTooltipPlacement = EasyTooltipPlacement.Cursor()

    val decoration: TooltipDecorator = object : TooltipDecorator {
        @Composable
        override fun Decoration(content: @Composable () -> Unit) {
            // The surface sets the content color to the inverse color, so plain text inside
            // contrasts with the box without being colored itself.
            Surface(
                shape = RoundedCornerShape(4.dp),
                color = MaterialTheme.colorScheme.inverseSurface,
                contentColor = MaterialTheme.colorScheme.inverseOnSurface,
                shadowElevation = 4.dp,
            ) {
                // Keeps the content clear of the rounded corners.
                Box(Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
                    content()
                }
            }
        }
    }
}
