/*
 * Holds no commands, since PDFFragmentView declares no methods of its own.
 */
package ru.zenrovik.android.ui.pdf;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class PDFFragmentView$$State extends MvpViewState<ru.zenrovik.android.ui.pdf.PDFFragmentView> implements ru.zenrovik.android.ui.pdf.PDFFragmentView {

}
