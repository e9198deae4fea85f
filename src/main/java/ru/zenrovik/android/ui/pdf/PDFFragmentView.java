/*
 * Screen contract for the PDF viewer, adding no methods to BaseView; the SkipStrategy default
 * would cover any added here.
 */
package ru.zenrovik.android.ui.pdf;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(value = SkipStrategy.class)
public interface PDFFragmentView extends BaseView {
}
