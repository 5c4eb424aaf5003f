/*
 * Holds shared pieces of the fit editor UI: composition locals for the current Fit and its
 * temporary fitting scope provider, an effect that puts an undo/redo context into a saved state
 * while composed, remembered per-rack actions that group module slots, and small text and icon
 * helpers. Each grouping action writes a new group list into moduleSlotGroupsState at the rack's
 * index in MODULE_RACK_ORDER, then tells the selection model, if one is set. Every action is built
 * as a perform paired with the opposite operation as its revert, so the undo queue can run either
 * direction.
 */
package ixlavik.ui.fiteditor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import eve.data.EveItemType
import eve.data.ModuleSlotType
import ixlavik.IxlavikContext
import ixlavik.fitting.EveItem
import ixlavik.fitting.Fit
import ixlavik.fitting.FittingEngine
import ixlavik.ui.Icons
import ixlavik.ui.IxlavikTheme
import ixlavik.utils.UndoRedoAction
import ixlavik.utils.localContentAlpha

/**
 * A rack's position in this list is the rackIndex used to index moduleSlotGroupsState, so HIGH is
 * 0 and RIG is 3.
 */
val MODULE_RACK_ORDER = listOf(
    ModuleSlotType.HIGH,
    ModuleSlotType.MEDIUM,
    ModuleSlotType.LOW,
    ModuleSlotType.RIG
)

/**
 * Reading this without a provider above it throws, so every editor composable that uses it must
 * sit under one.
 */
val LocalFit = compositionLocalOf<Fit> {
    error("Missing local Fit")
}

internal val LocalTempFittingScopeProvider = compositionLocalOf<TempFittingScopeProvider> {
    error("Missing local TempFittingScope")
}

/**
 * Padding applied to the icon when [EveItemType.isIconRendering].
 */
internal val IconRenderingPadding = 3.dp

@Composable
fun ProvideContextToUndoRedoQueue(savedState: FitEditorFitSavedState, context: FitEditorUndoRedoContext) {
    // Keyed on both arguments, so changing either disposes the old effect before the new context
    // is set.
    DisposableEffect(savedState, context) {
        savedState.undoRedoQueueContext.set(context)

        onDispose {
            // Clears the slot only if it still holds this context, so a newer context set by
            // another effect is not wiped when this one leaves.
            savedState.undoRedoQueueContext.compareAndSet(context, null)
        }
    }
}

/**
 * Performs this action within the given modification scope.
 */
context(ctx: FitEditorUndoRedoContext, scope: FittingEngine.ModificationScope)
/**
 * Moves the scope into receiver position so the member extension can be called, passing ctx along
 * implicitly.
 */
fun FitEditingAction.performEditWithContext()
    = with(scope) { performEditWithContext() }

/**
 * Reverts this action within the given modification scope.
 */
context(ctx: FitEditorUndoRedoContext, scope: FittingEngine.ModificationScope)
fun FitEditingAction.revertEditWithContext()
    = with(scope) { revertEditWithContext() }

/**
 * Performs in list order and reverts in reverse, so for [a, b] perform runs a then b and revert
 * undoes b then a, each revert seeing the state its own perform left.
 */
fun compositeFitEditingAction(actions: List<FitEditingAction>)
= object : FitEditingAction {
    context(ctx: FitEditorUndoRedoContext)
    override fun FittingEngine.ModificationScope.performEditWithContext()
        = actions.forEach { it.performEditWithContext() }

    context(ctx: FitEditorUndoRedoContext)
    override fun FittingEngine.ModificationScope.revertEditWithContext()
        = actions.asReversed().forEach { it.revertEditWithContext() }
}

/**
 * Derives the rack index from the slot type, e.g. MEDIUM gives 1.
 */
@Composable
fun rememberRackSlotGroupingActions(fit: Fit, slotType: ModuleSlotType): RackSlotGroupingActions
    = rememberRackSlotGroupingActions(fit, slotType, MODULE_RACK_ORDER.indexOf(slotType))

/**
 * Derives the slot type from the index, e.g. 2 gives LOW.
 */
@Composable
fun rememberRackSlotGroupingActions(fit: Fit, rackIndex: Int): RackSlotGroupingActions
    = rememberRackSlotGroupingActions(fit, MODULE_RACK_ORDER[rackIndex], rackIndex)

@Composable
fun rememberRackSlotGroupingActions(fit: Fit, slotType: ModuleSlotType, rackIndex: Int): RackSlotGroupingActions
    = remember(fit, rackIndex) { object : RackSlotGroupingActions {
        private fun FitEditorUndoRedoContext.assembleGroup(group: MultiModuleSlot) {
            // The two-argument assembleGroup returns the rack's new group list; the state is
            // written before the selection model is notified.
            moduleSlotGroupsState[rackIndex] = assembleGroup(moduleSlotGroupsState[rackIndex], group)
            selectionModel?.onGroupAssembled(group)
        }

        private fun FitEditorUndoRedoContext.disbandGroup(group: MultiModuleSlot) {
            // Unlike assembling, disbanding also needs the fit and slot type to rebuild the rack's
            // groups.
            moduleSlotGroupsState[rackIndex] = disbandGroup(fit, slotType, moduleSlotGroupsState[rackIndex], group)
            selectionModel?.onGroupDisbanded(group)
        }

        private fun FitEditorUndoRedoContext.addSlot(group: MultiModuleSlot, slotIndex: Int) {
            moduleSlotGroupsState[rackIndex] = addSlot(group, slotIndex, moduleSlotGroupsState[rackIndex])
            selectionModel?.onSlotAddedToGroup(group, slotIndex)
        }

        private fun FitEditorUndoRedoContext.removeSlot(group: MultiModuleSlot, slotIndex: Int) {
            moduleSlotGroupsState[rackIndex] = removeSlot(group, slotIndex, moduleSlotGroupsState[rackIndex], fit, slotType)
            selectionModel?.onSlotRemovedFromGroup(group, slotIndex)
        }

        /**
         * Undoing an assembly disbands the same group, and the disband action below mirrors this.
         */
        override fun assembleGroupAction(group: MultiModuleSlot)
        = object : UndoRedoAction<FitEditorUndoRedoContext> {
            override suspend fun perform(ctx: FitEditorUndoRedoContext)
                = ctx.assembleGroup(group)
            override suspend fun revert(ctx: FitEditorUndoRedoContext)
                = ctx.disbandGroup(group)
        }

        override fun disbandGroupAction(group: MultiModuleSlot)
        = object : UndoRedoAction<FitEditorUndoRedoContext> {
            override suspend fun perform(ctx: FitEditorUndoRedoContext)
                = ctx.disbandGroup(group)
            override suspend fun revert(ctx: FitEditorUndoRedoContext)
                = ctx.assembleGroup(group)
        }

        /**
         * Adding and removing a slot are inverses on the same group and slot index.
         */
        override fun addSlotAction(group: MultiModuleSlot, slotIndex: Int)
        = object : UndoRedoAction<FitEditorUndoRedoContext> {
            override suspend fun perform(ctx: FitEditorUndoRedoContext)
                = ctx.addSlot(group, slotIndex)
            override suspend fun revert(ctx: FitEditorUndoRedoContext)
                = ctx.removeSlot(group, slotIndex)
        }

        override fun removeSlotAction(group: MultiModuleSlot, slotIndex: Int)
        = object : UndoRedoAction<FitEditorUndoRedoContext> {
            override suspend fun perform(ctx: FitEditorUndoRedoContext)
                = ctx.removeSlot(group, slotIndex)
            override suspend fun revert(ctx: FitEditorUndoRedoContext)
                = ctx.addSlot(group, slotIndex)
        }
    } }

@Composable
fun <T> rememberSlotActions(vararg keys: Any?, actions: SlotActionContext.() -> T)
: T {
    // Created once per call site; SideEffect resets it after every successful composition, while
    // actions re-run only when the keys change, so the returned value keeps using this same
    // context.
    val context = remember { SlotActionContext() }
    SideEffect {
        context.reset()
    }

    return remember(*keys) {
        context.actions()
    }
}

@Composable
fun rememberUpdatedTempFittingScopeProvider(fit: Fit): TempFittingScopeProvider {
    val tempFittingScope = IxlavikContext.fits.rememberTempFittingScope(fit, fit.ship.type)

    // The provider is recreated only when the fit or scope changes, but update() runs on every
    // recomposition so it tracks the current state.
    val tempFittingScopeProvider = remember(fit, tempFittingScope) {
        TempFittingScopeProvider(fit, tempFittingScope)
    }
    tempFittingScopeProvider.update()
    return tempFittingScopeProvider
}

@Composable
inline fun AnnotatedString.Builder.appendSectionTitleExtraInfo(block: AnnotatedString.Builder.() -> Unit) {
    withStyle(IxlavikTheme.textStyles.fitEditorSectionTitleExtraInfo.toSpanStyle()) {
        // The two spaces set the extra info apart from the title and take the same style as the
        // block's text.
        append("  ")
        block()
    }
}

fun String.withValidUsageStyle(isValid: Boolean, errorColor: Color): AnnotatedString
= AnnotatedString(this, spanStyle =
    SpanStyle(color = if (isValid) Color.Unspecified else errorColor)
)

/**
 * Returns the display text and whether usage is within budget. With total 100 and used 30 this
 * gives "70/100" and true; with used 120, remaining is -20 so the flag is false. The final flag is
 * true only for the total's text.
 */
fun <T : Number> resourceUseText(resource: Fit.Resource<T>, valueToText: (T, final: Boolean) -> String): Pair<String, Boolean> {
    val total = resource.total
    val used = resource.used
    val remaining = resource.minus(total, used)
    return when (used.toDouble()) {
        // With nothing used, only the total is shown and usage always counts as valid.
        0.0 -> valueToText(total, true) to true
        else ->
            "${valueToText(remaining, false)}/${valueToText(total, true)}".let {
                it to (remaining.toDouble() >= 0.0)
            }
    }
}

@Composable
fun TypeIconCellContent(item: EveItem<*>?) {
    TypeIconCellContent(item?.type)
}

@Composable
fun TypeIconCellContent(itemType: EveItemType?) {
    if (itemType != null) {
        // Unbounded wrapping lets the icon keep its small size even if the cell is narrower.
        Box(
            modifier = Modifier.wrapContentSize(unbounded = true),
            contentAlignment = Alignment.TopStart
        ) {
            var iconModifier = Modifier
                .size(size = IxlavikTheme.sizes.eveTypeIconSmall)
            // Padding inside the fixed size shrinks the drawn icon by the padding on each side.
            if (itemType.isIconRendering) {
                iconModifier = iconModifier.padding(IconRenderingPadding)
            }

            Icons.EveItemType(
                itemType = itemType,
                modifier = iconModifier
                    .alpha(localContentAlpha())
            )
        }
    }
}

@Composable
fun DefaultSuggestedEveItemTypeIcon(itemType: EveItemType) {
    // Applies the same padding rule as the cell icon, but fills the container instead of a fixed
    // size.
    DefaultSuggestedIconContainer {
        Icons.EveItemType(
            itemType = itemType,
            modifier = if (itemType.isIconRendering)
                Modifier
                    .fillMaxSize()
                    .padding(IconRenderingPadding)
            else
                Modifier.fillMaxSize()
        )
    }
}

@Composable
fun DefaultSuggestedIconContainer(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .padding(vertical = IxlavikTheme.spacing.xxxsmall)
            .padding(end = IxlavikTheme.spacing.xxsmall)
            .size(size = IxlavikTheme.sizes.eveTypeIconMedium + IconRenderingPadding),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
