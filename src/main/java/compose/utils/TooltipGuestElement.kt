/*
 * Defines the modifier element that creates and refreshes a TooltipGuestNode from four captured
 * values: content, delay in milliseconds, placement and modifier. Compose calls create to build
 * the node and, when a new element is not equal to the previous one, calls update to push the new
 * values into that node; equals and hashCode make that decision. The inspector shows every value
 * but content.
 */
package compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

@ExperimentalEasyTooltipApi
internal class TooltipGuestElement(
    private val content: @Composable () -> Unit,
    private val delayMillis: Int,
    private val tooltipPlacement: EasyTooltipPlacement,
    private val modifier: Modifier
) : ModifierNodeElement<TooltipGuestNode>() {
    override fun create(): TooltipGuestNode {
        return TooltipGuestNode(content, delayMillis, tooltipPlacement, modifier)
    }

    /**
     * Reuses the existing node, so references to it held elsewhere, such as the host's hovered
     * node, stay the same object.
     */
    override fun update(node: TooltipGuestNode) {
        node.update(content, delayMillis, tooltipPlacement, modifier)
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "tooltipGuest"
        properties["delayMillis"] = delayMillis
        properties["tooltipPlacement"] = tooltipPlacement
        properties["modifier"] = modifier
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TooltipGuestElement) return false
        // The modifier is compared too, so a change to it alone triggers update.
        return content == other.content &&
                delayMillis == other.delayMillis &&
                tooltipPlacement == other.tooltipPlacement &&
                modifier == other.modifier
    }

    /**
     * Hashes the same four fields equals compares, keeping equal elements' hashes equal.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        // delayMillis is already an Int, so it is mixed in as is; for example, a running result h
        // becomes 31 * h + 500 for a 500 ms delay.
        result = 31 * result + delayMillis
        result = 31 * result + tooltipPlacement.hashCode()
        result = 31 * result + modifier.hashCode()
        return result
    }
}
