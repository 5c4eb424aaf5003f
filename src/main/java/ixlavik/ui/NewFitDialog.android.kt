/*
 * Runs a full-screen dialog where the user picks a ship type, names a fit and switches on modules
 * to pre-fit, then creates and saves that fit. NewFitDialog keeps every form value in remembered
 * Compose state and passes those state holders to onCreateFitButtonPressed when Create is pressed.
 * That function reads them in a coroutine, bundles them into NewFitParams and awaits createNewFit.
 * createNewFit adds the fit through IxlavikContext.fits and runs the requested add helpers inside
 * a single modifyAndSave block. The new fit's handle reaches the caller through onNewFitCreated
 * only after all of this finishes.
 */
package ixlavik.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextOverflow

import compose.utils.VSpacer

import eve.data.EveData
import eve.data.typeid.isMicrowarpdrive
import eve.data.typeid.isAfterburner
import eve.data.typeid.isTech1Item
import eve.data.typeid.isTech2Item
import eve.data.types.ModuleType
import eve.data.types.ShipType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ixlavik.IxlavikContext
import ixlavik.fits.defaultState
import ixlavik.fits.FitHandle
import ixlavik.fits.FitsContext
import ixlavik.fits.isProperlySizedPropModule
import ixlavik.fitting.Fit
import ixlavik.fitting.FittingEngine
import ixlavik.fitting.SkillSet
import ixlavik.fitting.items.Module
import ixlavik.ui.widgets.FullScreenDialog
import ixlavik.ui.widgets.ItemSelectionTextFieldProvider
import ixlavik.ui.widgets.OutlinedTextField as ItemSelectionOutlinedTextField
import ixlavik.ui.widgets.ShipTypeSelectionField
import ixlavik.ui.widgets.SwitchWithText
import ixlavik.utils.eveTypeSearchKeyboardOptions

@Composable
fun NewFitDialog(
    onDismiss: () -> Unit,
    onNewFitCreated: (FitHandle) -> Unit,
) {
    // Null until a ship is picked. While null, Create stays disabled and onCreateFitButtonPressed
    // returns without creating anything.
    val selectedShipType: MutableState<ShipType?> = remember {
            mutableStateOf(
                null
            ) }
    val fitNameTextFieldState: TextFieldState = rememberTextFieldState()

    // Each pre-fit flag starts false, so only modules the user switches on are added to the new
    // fit.
    val fitMicrowarpdrive = remember { mutableStateOf(false) }
    val fitAfterburner = remember { mutableStateOf(false) }
    val fitDamageControl = remember { mutableStateOf(false) }
    val fitShieldTank = remember { mutableStateOf(false) }
    val fitArmorTank = remember { mutableStateOf(false) }

    // derivedStateOf recomputes only when the ship selection or the name text changes. Create is
    // enabled only with a ship chosen and a name that has a non-whitespace character, so a name of
    // "  " keeps it disabled.
    val createFitEnabledState: State<Boolean> = remember {
        derivedStateOf { selectedShipType.value != null && fitNameTextFieldState.text.isNotBlank() }
    }
    // The scope is bound to this composition, so leaving the dialog cancels any creation still
    // running in it.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    FullScreenDialog(
        onDismiss = onDismiss,

        title = "New Fit",

        actionText = "Create",
        actionEnabled = createFitEnabledState.value,
        onAction = {
            onCreateFitButtonPressed(
                coroutineScope = coroutineScope,
                selectedShipType = selectedShipType,
                fitNameTextFieldState = fitNameTextFieldState,
                fitMicrowarpdrive = fitMicrowarpdrive,
                fitAfterburner = fitAfterburner,
                fitDamageControl = fitDamageControl,
                fitShieldTank = fitShieldTank,
                fitArmorTank = fitArmorTank,
                onNewFitCreated = onNewFitCreated,
            )
        },
    ) {

        // This one requester is shared by both fields, so choosing a suggested ship moves focus
        // straight to the fit name.
        val fitNameTextFieldFocusRequester: FocusRequester = remember { FocusRequester() }

        // The callback takes a nullable ShipType, so clearing the field can reset the selection to
        // null and disable Create again.
        ShipTypeSelectionField(
            onShipTypeSelected = { selectedShipType.value = it },
            onSuggestedShipTypeSelected = { fitNameTextFieldFocusRequester.requestFocus() },
            modifier = Modifier.fillMaxWidth()
        )

        VSpacer(height = IxlavikTheme.spacing.large)

        FitNameTextField(
            state = fitNameTextFieldState,
            modifier = Modifier.fillMaxWidth().focusRequester(fitNameTextFieldFocusRequester)
        )

        VSpacer(height = IxlavikTheme.spacing.xxlarge)

        Text(
            text = "Pre-fit",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            style = MaterialTheme.typography.titleLarge
        )

        SwitchWithText(
            text = "Microwarpdrive",
            checkedState = fitMicrowarpdrive,
            modifier = Modifier.fillMaxWidth()
        )
        SwitchWithText(
            text = "Afterburner",
            checkedState = fitAfterburner,
            modifier = Modifier.fillMaxWidth()
        )
        SwitchWithText(
            text = "Damage Control",
            checkedState = fitDamageControl,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Receives the state holders rather than their values, so the current form values are read when
 * the coroutine runs.
 */
private fun onCreateFitButtonPressed(
    coroutineScope: CoroutineScope,
    selectedShipType: MutableState<ShipType?>,
    fitNameTextFieldState: TextFieldState,
    fitMicrowarpdrive: MutableState<Boolean>,
    fitAfterburner: MutableState<Boolean>,
    fitDamageControl: MutableState<Boolean>,
    fitShieldTank: MutableState<Boolean>,
    fitArmorTank: MutableState<Boolean>,
    onNewFitCreated: (handle: FitHandle) -> Unit,
) {
    // Guards the ship type again even though Create is disabled without one, and smart-casts it to
    // non-null for NewFitParams.
    val shipType: ShipType = selectedShipType.value ?: return
    coroutineScope.launch {
        val newFitParams = NewFitParams(
            shipType,
            fitNameTextFieldState.text.toString(),
            PreFitParams(
                microwarpdrive = fitMicrowarpdrive.value,
                afterburner = fitAfterburner.value,
                damageControl = fitDamageControl.value,
                shieldTank = fitShieldTank.value,
                armorTank = fitArmorTank.value,
            )
        )
        // Suspends until the fit is added and pre-fitted. If creation throws, onNewFitCreated is
        // not called.
        val fitHandle: FitHandle = createNewFit(newFitParams)
        onNewFitCreated(fitHandle)
    }
}

/**
 * Lays out a header row with a close button, the "New Fit" title and a Create button whose enabled
 * flag comes from the state passed in.
 */
@Composable
private fun NewFitDialogHeader(
    onDismiss: () -> Unit,
    createEnabledState: State<Boolean>,
    onCreateFit: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(vertical = IxlavikTheme.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onDismiss,
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Discard edits",
            )
        }

        Text(
            text = "New Fit",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            style = MaterialTheme.typography.headlineSmall
        )

        // The weighted spacer takes up all remaining width, which pushes the Create button to the
        // end of the row.
        Spacer(Modifier.weight(1f))

        TextButton(
            onClick = onCreateFit,
            enabled = createEnabledState.value,
        ) {
            Text("Create")
        }
    }
}

/**
 * Wraps the widget-level ShipTypeSelectionField with an outlined text field labelled "Ship type"
 * that uses the type-search keyboard options.
 */
@Composable
private fun ShipTypeSelectionField(
    onShipTypeSelected: (ShipType?) -> Unit,
    onSuggestedShipTypeSelected: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Passing textFieldProvider makes this call resolve to the imported overload rather than
    // recursing into this wrapper.
    ShipTypeSelectionField(
        onShipTypeSelected = onShipTypeSelected,
        onSuggestedShipTypeSelected = onSuggestedShipTypeSelected,
        modifier = modifier,
        textFieldProvider = ItemSelectionTextFieldProvider.ItemSelectionOutlinedTextField(
            { Text("Ship type") },
            keyboardOptions = eveTypeSearchKeyboardOptions()
        )
    )
}

/**
 * A single-line field that starts sentences with a capital letter. The caller owns the
 * TextFieldState, and the dialog's enable rule reads that same state.
 */
@Composable
fun FitNameTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
) {
    OutlinedTextField(
        state = state,
        modifier = modifier,
        label = { Text("Fit name") },
        lineLimits = TextFieldLineLimits.SingleLine,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences
        )
    )
}

/**
 * Adds the fit first to get its handle, then runs all pre-fit changes in one modifyAndSave block,
 * so the modules are added and saved together.
 */
private suspend fun createNewFit(
    newFitParams: NewFitParams,
): FitHandle {
    val fits: FitsContext = IxlavikContext.fits
    val fitHandle: FitHandle = fits.addNew(
        shipType = newFitParams.shipType,
        name = newFitParams.fitName
    )
    // Fetches the engine fit before modifying it. The helpers read the character's skills and the
    // free slots from this object.
    val fit: Fit = fits.engineFitOf(fitHandle)
    fits.modifyAndSave {
        val eveData: EveData = IxlavikContext.eveData

        val preFit: PreFitParams = newFitParams.preFit
        // The steps run in this order. When both a microwarpdrive and an afterburner are
        // requested, the microwarpdrive takes the first free slot of its rack and the afterburner
        // the next one.
        if (preFit.microwarpdrive) {
            addMicrowarpdrive(this, eveData, fit)
        }
        if (preFit.afterburner) {
            addAfterburner(this, eveData, fit)
        }
        if (preFit.damageControl) {
            addDamageControl(this, eveData, fit)
        }
        if (preFit.shieldTank) {
            addShieldTank(this, eveData, fit)
        }
        if (preFit.armorTank) {
            addArmorTank(this, eveData, fit)
        }
    }
    return fitHandle
}

/**
 * Keeps module types that pass condition, are tech 1 or tech 2 and whose skill requirements the
 * fit's character meets. Of these it returns the one with the highest meta level, counting a null
 * meta level as 0. For meta levels 0, null and 5 it returns the level-5 type. On a tie maxByOrNull
 * keeps the first, and it returns null when nothing passes.
 */
private fun Collection<ModuleType>.bestForPrefit(
    eveData: EveData,
    fit: Fit,
    condition: (ModuleType) -> Boolean = { true },
): ModuleType? {
    val skillSet: SkillSet = fit.character.skillSet
    return filter { moduleType: ModuleType ->
        condition(moduleType) &&
        with(eveData) { moduleType.isTech1Item() || moduleType.isTech2Item() } &&
                skillSet.fulfillsAllRequirements(moduleType)
    }.maxByOrNull { it.metaLevel ?: 0 }
}

/**
 * Picks the microwarpdrive to add from the propulsion module group. It must be sized for the fit's
 * ship type, tech 1 or tech 2, and usable with the character's skills; the highest meta level
 * wins. When none qualifies, best is null and fitModule adds nothing.
 */
private fun addMicrowarpdrive(
    modificationScope: FittingEngine.ModificationScope,
    eveData: EveData,
    fit: Fit,
) {
    val skillSet: SkillSet = fit.character.skillSet
    val best: ModuleType? = eveData.moduleTypesByGroup(eveData.groups.propulsionModule).filter {
        with(eveData) {
            it.isMicrowarpdrive() &&
                    it.isProperlySizedPropModule(fit.ship.type) &&
                    (it.isTech1Item() || it.isTech2Item()) &&
                    skillSet.fulfillsAllRequirements(it)
        }
    }.maxByOrNull { it.metaLevel ?: 0 }
    fitModule(modificationScope, eveData, fit, best)
}

/**
 * Uses the same selection as addMicrowarpdrive but keeps afterburners instead of microwarpdrives.
 */
private fun addAfterburner(
    modificationScope: FittingEngine.ModificationScope,
    eveData: EveData,
    fit: Fit,
) {
    val skillSet: SkillSet = fit.character.skillSet
    val best: ModuleType? = eveData.moduleTypesByGroup(eveData.groups.propulsionModule).filter {
        with(eveData) {
            it.isAfterburner() &&
                    it.isProperlySizedPropModule(fit.ship.type) &&
                    (it.isTech1Item() || it.isTech2Item()) &&
                    skillSet.fulfillsAllRequirements(it)
        }
    }.maxByOrNull { it.metaLevel ?: 0 }
    fitModule(modificationScope, eveData, fit, best)
}

/**
 * Picks from the damage control group with no size check, needing only tech 1 or tech 2 and met
 * skill requirements; the highest meta level wins.
 */
private fun addDamageControl(
    modificationScope: FittingEngine.ModificationScope,
    eveData: EveData,
    fit: Fit,
) {
    val skillSet: SkillSet = fit.character.skillSet
    val best: ModuleType? = eveData.moduleTypesByGroup(eveData.groups.damageControl).filter {
        with(eveData) {
            (it.isTech1Item() || it.isTech2Item()) &&
                    skillSet.fulfillsAllRequirements(it)
        }
    }.maxByOrNull { it.metaLevel ?: 0 }
    fitModule(modificationScope, eveData, fit, best)
}

private fun addShieldTank(
    modificationScope: FittingEngine.ModificationScope,
    eveData: EveData,
    fit: Fit,
) {
    // TODO
}
private fun addArmorTank(
    modificationScope: FittingEngine.ModificationScope,
    eveData: EveData,
    fit: Fit,
) {
    // TODO
}

/**
 * Fits moduleType into the fit, or does nothing when the chosen type is null.
 */
private fun fitModule(
    modificationScope: FittingEngine.ModificationScope,
    eveData: EveData,
    fit: Fit,
    moduleType: ModuleType?,
) {
    moduleType ?: return
    // The slot chosen is the first empty one in the rack that matches the module's slot type, so
    // modules added earlier by other pre-fit steps keep their slots and later ones fill in after
    // them. With the rack full, the module is not fitted.
    val index: Int = fit.modules
        .slotsInRack(moduleType.slotType)
        .indexOf(null)
        .takeIf { it >= 0 } ?: return
    // The engine's fitting and state calls are made with the modification scope as receiver, which
    // is why every helper receives it.
    with(modificationScope) {
        val module: Module = fit.fitModule(moduleType, index)
        // Sets the new module to the default state eveData gives for its type, rather than
        // whatever state fitModule left it in.
        module.setState(with(eveData) { moduleType.defaultState() })
    }
}
