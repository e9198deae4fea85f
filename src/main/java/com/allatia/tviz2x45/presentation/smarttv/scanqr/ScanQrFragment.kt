/*
 * Runs a camera view that decodes only QR codes and passes each decoded text to ScanQrViewModel.
 * The view model's scanState then drives the screen. Loading pauses the camera. Error shows a
 * snackbar, logs the message, calls onScanFailed and resumes scanning. Success posts an empty
 * "successful_scan" fragment result and closes. The barcode view is also paused and resumed with
 * the fragment's lifecycle, and decoding is stopped before the view is destroyed.
 */
package com.allatia.tviz2x45.presentation.smarttv.scanqr

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentScanQrBinding
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.extensions.createProgressDialog
import com.allatia.tviz2x45.extensions.showErrorSnackbar
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.smarttv.scanqr.ScanQrViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class ScanQrFragment : BaseFragment(R.layout.fragment_scan_qr) {

    override val screenName = AppScreen.SMART_TV_QR.screenName

    private val binding by viewBinding(FragmentScanQrBinding::bind)
    private val viewModel by appViewModels<ScanQrViewModel>()

    /**
     * decodeContinuous keeps calling this for every decoded frame, so the same text can arrive
     * more than once until the Loading state pauses the view.
     */
    private val barcodeCallback = object : BarcodeCallback {

        override fun barcodeResult(result: BarcodeResult) {
            viewModel.onCodeScanned(result.text)
        }

        // Candidate points are ignored, so no markers are drawn while a code is only partly found.
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }
    private var isScanEnabled = false

    override fun isNestedInFragment() = isScanEnabled

    override fun onBindViewModel() {
        with (viewModel) {
            observeNavigation()

            // Created once per binding and reused for every scanState value, with handleResult
            // letting it follow each result.
            val progressDialog = createProgressDialog(
                message = getString(R.string.loading_dialog_text)
            )
            observeData(scanState) { result ->
                progressDialog.handleResult(result)

                when (result) {
                    is Resource.Error -> {
                        val error = result.error
                        // The error's detail message is preferred, else its own message.
                        showErrorSnackbar(error.message.orEmpty())
                        ErrorLogger.log(error.message)

                        // The view model is told about the failure before the camera resumes, so
                        // scanning starts again only after the failed attempt has been recorded.
                        onScanFailed()
                        binding.barcodeView.resume()
                    }
                    is Resource.Loading -> {
                        // Stop scanning while the scanned code is being processed.
                        binding.barcodeView.pause()
                    }
                    is Resource.Success -> {
                        // The empty bundle only signals success; the scanned text is not passed
                        // back through this result.
                        setFragmentResult("successful_scan", Bundle.EMPTY)
                        close()
                    }
                }
            }
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        binding.apply {
            root.applyWindowInsets()

            toolbar.setNavigationOnClickListener(::onNavigationClick)

            // With the decoder limited to QR_CODE, other barcode formats in view never reach the
            // callback.
            barcodeView.barcodeView.decoderFactory = DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))
            // An empty Intent carries no scan extras, so the view keeps its default settings.
            barcodeView.initializeFromIntent(Intent())
            // Clears the prompt text the view shows over the camera.
            barcodeView.setStatusText("")
            barcodeView.decodeContinuous(barcodeCallback)
        }
    }
    override fun loadData() {}

    override fun onDestroyView() {
        // Stopping decoding before super keeps the callback from reaching the view model after the
        // view is gone.
        binding.barcodeView.barcodeView.stopDecoding()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The camera is held only while the fragment is resumed; onResume turns it back on.
        binding.barcodeView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeView.resume()
    }

    private fun onNavigationClick(v: View) {
        // The back arrow leaves through the view model's close, the same exit the Success branch
        // uses.
        viewModel.close()
    }

    companion object
}
