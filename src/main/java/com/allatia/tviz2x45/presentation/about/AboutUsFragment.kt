package com.allatia.tviz2x45.presentation.about

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.updatePadding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Document
import com.allatia.tviz2x45.extensions.setInsetsListener
import com.allatia.tviz2x45.extensions.setupToolbarShadowing
import com.allatia.tviz2x45.extensions.showErrorSnackbar
import com.allatia.tviz2x45.extensions.showInfoSnackbar
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.databinding.FragmentAboutUsBinding
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.extensions.sendEmail
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.presentation.about.AboutUsViewModel
import java.time.Year

/**
 * Экран описания приложения
 */
class AboutUsFragment : BaseFragment(R.layout.fragment_about_us) {

    /**
     * Обновление данных при подписке [observeData]
     */
    private val dataUpdatingAtSubscribeToLiveData = false

    /**
     * Вью биндинг экрана
     */
    private val binding by viewBinding(FragmentAboutUsBinding::bind)

    /**
     * Вью модель экрана
     */
    private val viewModel by appViewModels<AboutUsViewModel>()

    /**
     * Нажатие на первый пункт в меню
     *
     * @param view Вью, на которое произошло нажатие
     */
    private fun onFirstOptionClick(view: View) {
        viewModel.onFirstOptionClick()
    }

    /**
     * Нажатие на ЧАВО в меню
     *
     * @param view Вью, на которое произошло нажатие
     */
    private fun onFaqClick(view: View) {
        openDocument(R.string.about_faq, R.string.about_faq_url)
    }

    /**
     * Нажатие на пользовательское соглашение в меню
     *
     * @param view Вью, на которое произошло нажатие
     */
    private fun onUserAgreementClick(view: View) {
        openDocument(R.string.about_user_agreement, R.string.about_user_agreement_url)
    }

    /**
     * Нажатие на политику конфиденциальности в меню
     *
     * @param view Вью, на которое произошло нажатие
     */
    private fun onPrivacyPolicyClick(view: View) {
        openDocument(R.string.about_privacy_policy, R.string.about_privacy_policy_url)
    }

    /**
     * Отправляет во вью модель данные для согласия или ЧАВО или политики конфиденциальности
     *
     * @param documentTitleRes Ид ресурса заголовка документа
     * @param documentUrlRes Ид ресурса ссылки документа
     */
    private fun openDocument(@StringRes documentTitleRes: Int, @StringRes documentUrlRes: Int) {
        // Both strings are resolved at click time, so they follow the current configuration.
        val title = getString(documentTitleRes)
        val url = getString(documentUrlRes)
        viewModel.onDocumentSelected(Document(title, url))
    }

    /**
     * Показывает текст организации и опускает его к низу свободного места прокрутки
     */
    private fun setupOrganizationText() {
        with(binding) {
            // doOnPreDraw runs once, after measurement, so measuredHeight is valid here. Read
            // earlier, both heights could still be 0.
            nestedScrollViewAbout.doOnPreDraw { scrollViewGroup ->
                textViewAboutOrganization.run {
                    // Example: a 1000 px scroll view with 700 px of content gives 300 px of top
                    // padding, which pushes the text to the bottom. When the content is taller,
                    // the negative value is clamped to 0.
                    val emptyScrollSpace = scrollViewGroup.measuredHeight - layoutAboutContent.measuredHeight
                    setPadding(
                        paddingLeft,
                        emptyScrollSpace.coerceAtLeast(0),
                        paddingRight,
                        paddingBottom
                    )
                }
            }
            // The year comes from the device clock each time the view is set up.
            textViewAboutOrganization.text = getString(R.string.about_organization, Year.now().value.toString())
        }
    }

    /**
     * Настраивает тулбар
     */
    private fun setupToolbar() {
        with(binding) {
            toolbarAbout.setNavigationOnClickListener(::onToolbarNavigationClick)
            toolbarAbout.setInsetsListener { insets ->
                val navigationBars = insets
                    .getInsets(
                        WindowInsetsCompat.Type.systemBars() or
                                WindowInsetsCompat.Type.navigationBars()
                    )
                // Only the bottom inset is applied, to the root, so the scroll content ends above
                // the navigation bar.
                root.updatePadding(bottom = navigationBars.bottom)
            }
            nestedScrollViewAbout.setupToolbarShadowing(toolbarAbout)
        }
    }

    /**
     * Нажатие на кнопку навигации в тулбаре
     *
     * @param view Вью, на которое произошло нажатие
     */
    private fun onToolbarNavigationClick(view: View) {
        viewModel.onBackClick()
    }

    /**
     * Подписывается на данные вью модели
     */
    override fun onBindViewModel() {
        with(viewModel) {
            observeNavigation(this)

            // On success the version text is filled. An error is only logged, so the text keeps
            // its layout value.
            observeData(appVersion) { response ->
                if (response is Resource.Success) {
                    val version = response.data
                    binding.textViewAboutVersion.text = getString(
                        R.string.about_version,
                        version.version,
                        version.code
                    )
                }
                if (response is Resource.Error) {
                    ErrorLogger.log(response.error.message)
                }
            }

            // Unlike the version, a user error is also shown in a snackbar.
            observeData(user) { response ->
                if (response is Resource.Success) {
                    onUserLoaded(response.data.user)
                }
                if (response is Resource.Error) {
                    showErrorSnackbar(response.error.message.orEmpty())
                    ErrorLogger.log(response.error.message)
                }
            }

            observeData(emailRequested) {
                // If the context is null, the email step is skipped, but the info snackbar is
                // still requested.
                context?.sendEmail(
                    getString(
                        R.string.about_write_us_email
                    )
                )
                showInfoSnackbar(getString(R.string.about_write_us_email_copied))
            }
        }
    }

    /**
     * Настраивает вью экрана
     *
     * @param savedInstanceState Сохранённые данные
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        with(binding) {
            setupToolbar()
            setupOrganizationText()
            textViewAboutFirstOption.setOnClickListener(::onFirstOptionClick)
            textViewAboutFaq.setOnClickListener(::onFaqClick)
            textViewAboutUserAgreement.setOnClickListener(::onUserAgreementClick)
            textViewAboutPrivacyPolicy.setOnClickListener(::onPrivacyPolicyClick)
        }
    }

    /**
     * Загружает необходимые данные для экрана
     */
    override fun loadData() {
        viewModel.loadData()
    }
}
