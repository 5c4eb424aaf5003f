/*
 * Builds ItemSelectionTextFieldProvider instances as companion extension factories: one draws a
 * Material 3 filled TextField, the other an OutlinedTextField. Each factory captures the label,
 * placeholder and keyboard options once, when it is called. The returned object's provide then
 * forwards the caller's current value, change callback, modifier and read-only flag to the field
 * on each composition. Both variants force single-line input, so the caller cannot choose
 * multi-line behaviour through the provider.
 */
package ixlavik.ui.widgets

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Label and placeholder default to null, so the field shows neither unless the caller passes one.
 */
fun ItemSelectionTextFieldProvider.Companion.TextField(
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
): ItemSelectionTextFieldProvider =
    object : ItemSelectionTextFieldProvider {
        @Composable
        override fun provide(
            value: TextFieldValue,
            onValueChange: (TextFieldValue) -> Unit,
            modifier: Modifier,
            readOnly: Boolean,
        ) {
            // Every value change goes straight to onValueChange; the field shows only the value
            // the caller passes back.
            TextField(
                value = value,
                onValueChange = onValueChange,

                modifier = modifier,

                readOnly = readOnly,

                label = label,
                placeholder = placeholder,

                keyboardOptions = keyboardOptions,

                singleLine = true,

                )
        }
    }

/**
 * Takes the same parameters as the filled variant, so callers can swap the two providers without
 * changing other code.
 */
fun ItemSelectionTextFieldProvider.Companion.OutlinedTextField(
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
): ItemSelectionTextFieldProvider =
    object : ItemSelectionTextFieldProvider {
        @Composable
        override fun provide(
            value: TextFieldValue,
            onValueChange: (TextFieldValue) -> Unit,
            modifier: Modifier,
            readOnly: Boolean,
        ) {
            // The outlined field gets the same single-line setting and read-only handling as the
            // filled one.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,

                modifier = modifier,

                readOnly = readOnly,

                label = label,
                placeholder = placeholder,

                keyboardOptions = keyboardOptions,

                singleLine = true,

                )
        }
    }
