/*
 * Enumerates the two results of an input selection dialog: QR or manual.
 */
package com.allatia.tviz2x45.domain.usecase.smartdevice

enum class InputSelectionBottomDialogResult {
    QR, MANUAL
}
