/*
 * Runs the search screen: every edit of the text field calls viewModel.search, and each state from
 * the view model either shows an empty hint or rebuilds a ViewPager2 of SearchResultFragment pages
 * with tabs. The button beside the field either launches speech recognition or clears the text,
 * and searchIconRes records which. Fragment results from the sort dialog, like changes and auth
 * flows are passed on to the view model or to the result pages. A like change is kept as a pending
 * callback and applied on the next state that has tabs. onSetupLayout checks speech availability
 * first, because the button and text watcher setup read that flag.
 */
package com.allatia.tviz2x45.presentation.search

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.SearchSort
import com.allatia.tviz2x45.data.model.SearchType
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentSearchBinding
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.extensions.attachSnapHelper
import com.allatia.tviz2x45.extensions.getRecyclerView
import com.allatia.tviz2x45.extensions.showKeyboard
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.search.result.SearchResultFragment
import com.allatia.tviz2x45.presentation.views.CustomTabLayout
import com.allatia.tviz2x45.presentation.views.setTab
import com.allatia.tviz2x45.presentation.navigation.SearchDestinations
import com.allatia.tviz2x45.presentation.search.SearchFragmentArgs
import com.allatia.tviz2x45.presentation.search.SearchPagerAdapter
import com.allatia.tviz2x45.extensions.canResolve
import com.allatia.tviz2x45.extensions.getCurrentFragment
import com.allatia.tviz2x45.extensions.hideKeyboard
import by.kirich1409.viewbindingdelegate.viewBinding

class SearchFragment : BaseFragment(R.layout.fragment_search) {

    private val binding by viewBinding(FragmentSearchBinding::bind)
    private val navArgs: SearchFragmentArgs by navArgs()
    private val viewModel: SearchViewModel by appViewModels()

    override val screenName: String = AppScreen.SEARCH_START.screenName

    /**
     * Set once in onSetupLayout from whether the recognizer intent resolves; when false, the
     * button only clears and is hidden while the text is empty.
     */
    private var speechRecognitionAvailable = false
    // Set when the search text comes from speech recognition, so the icon stays a microphone
    private var textSetProgrammatically = false
    /**
     * Mirrors the drawable shown on the button, so a click can be interpreted without reading the
     * ImageView back.
     */
    private var searchIconRes = R.drawable.ic_microphone
    // Pending update applied to the result pages on the next state with tabs
    private var likesUpdateCallback: (List<SearchResultFragment>) -> Unit = {}

    private val speechRecognitionHintRes = R.string.search_speech_recognition_hint
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created.
     */
    private val speechRecognitionLauncher = registerForActivityResult(
        SpeechRecognitionContract()
    ) { text -> onSpeechResult(text) }

    private var searchTextWatcher: TextWatcher? = null

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Clearing the text fires the watcher with empty input, which turns the icon back to the
     * microphone when speech is available and searches with an empty string.
     */
    private fun onSearchButtonClick(view: View) {
        if (speechRecognitionAvailable && searchIconRes == R.drawable.ic_microphone) {
            startSpeechRecognition()
        } else {
            clearSearchText()
        }
    }

    /**
     * Only the IME search action is consumed, and it just hides the keyboard, since searching
     * already happens on every text change.
     */
    private fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity?.hideKeyboard()
            return true
        }
        return false
    }

    /**
     * After speech input the icon stays a microphone; tapping the non-empty field switches it to
     * close, so the next button tap clears instead of listening again.
     */
    private fun onSearchFieldClick(binding: FragmentSearchBinding, view: View) {
        with(binding.editTextSearch) {
            if (!text.isNullOrEmpty())
                setSearchIconRes(R.drawable.ic_close)
        }
    }

    /**
     * A null result, as from a cancelled recognizer, leaves the text unchanged. The flag is set
     * before setText because the watcher runs inside setText and reads it; the cursor is then
     * moved to the end.
     */
    private fun onSpeechResult(result: String?) {
        result?.let {
            textSetProgrammatically = true
            binding.editTextSearch.setText(it)
            Selection.setSelection(binding.editTextSearch.text, it.length)
        }
    }

    private fun clearSearchText() {
        binding.editTextSearch.setText("")
    }

    private fun onNavigationClick(view: View) {
        viewModel.postEmptyNavigation()
    }

    private fun startSpeechRecognition() {
        speechRecognitionLauncher.launch(speechRecognitionHintRes)
    }

    /**
     * Always change the icon through here so searchIconRes and the shown image stay in step.
     */
    private fun setSearchIconRes(@DrawableRes res: Int) {
        searchIconRes = res
        binding.imageButtonSearch.setImageResource(res)
    }

    override fun onBindViewModel() {
        with(viewModel) {
            observeNavigation()
            observeData(events) {
                binding.editTextSearch.showKeyboard()
            }
            observeData(results, binding.stateViewFlipperSearch::setStateFromResult)
            observeData(state) { state ->
                if (state.tabs.isEmpty()) {
                    // With no tabs, a valid query means nothing was found; otherwise the user is
                    // prompted to type a query.
                    showEmptyHint(
                        if (viewModel.isValidQuery(query))
                            R.string.search_empty_hint_no_result
                        else R.string.search_empty_hint_no_query
                    )
                } else {
                    showResults(state)
                }
            }
        }
    }

    /**
     * The adapter is replaced on every state, so the old adapter and current page are read first
     * to allow restoring the tab by search type.
     */
    private fun showResults(state: SearchViewModel.SearchState) = with(binding) {
        val tabs = state.tabs
        viewPagerSearch.visibility = View.VISIBLE
        val pos = viewPagerSearch.currentItem
        val oldAdapter = viewPagerSearch.adapter as? SearchPagerAdapter
        viewPagerSearch.adapter = SearchPagerAdapter(this@SearchFragment, tabs) { position ->
            SearchResultFragment.newInstance(
                query = viewModel.query,
                searchType = tabs[position].searchType,
                sort = tabs[position].searchSort
            )
        }
        // Keeps up to four pages on each side of the current one alive.
        viewPagerSearch.offscreenPageLimit = 4

        oldAdapter?.let {
            if (state.needRestoreTab) {
                // Example: old tabs [ALL, X] at position 1 give X; new tabs [ALL, Y, X] give
                // newPos 2. If X is absent, the pager keeps its item. A position with no old tab
                // counts as SearchType.ALL.
                val oldTab = it.tabs.getOrNull(pos)?.searchType ?: SearchType.ALL
                val newTabs = tabs.map { tab -> tab.searchType }
                val newPos = newTabs.indexOf(oldTab)
                if (newPos != -1)
                    viewPagerSearch.setCurrentItem(newPos, false)
            }
        }

        // Pages are looked up by the tag "f" plus index; pages not yet attached are skipped and do
        // not receive the update.
        val fragments = mutableListOf<SearchResultFragment>()
        repeat(viewPagerSearch.adapter?.itemCount ?: 0) { index ->
            childFragmentManager.findFragmentByTag("f$index")?.let {
                if (it is SearchResultFragment) fragments.add(it)
            }
        }

        // The pending like update is applied once, then reset so later states do not apply it
        // again.
        likesUpdateCallback.invoke(fragments)
        likesUpdateCallback = {}

        // The previous mediator is detached before a new one is attached to the same pager and tab
        // layout.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            binding.customTabLayoutSearch.tabLayout, viewPagerSearch
        ) { tab, position ->
            val tabInfo = CustomTabLayout.TabInfo(getString(tabs[position].title), null)
            tab.setTab(tabInfo)
        }.also { it.attach() }
        customTabLayoutSearch.visibility = View.VISIBLE
        textViewSearchEmpty.visibility = View.GONE
        viewSearchToolbarShadow.isVisible = false
    }

    /**
     * Hides tabs and pager, and shows the toolbar shadow with the hint in their place.
     */
    private fun showEmptyHint(@StringRes hintText: Int) = with(binding) {
        customTabLayoutSearch.visibility = View.GONE
        viewPagerSearch.visibility = View.GONE
        viewSearchToolbarShadow.isVisible = true
        textViewSearchEmpty.visibility = View.VISIBLE
        textViewSearchEmpty.setText(hintText)
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        val intent = speechRecognitionLauncher.contract.createIntent(
            binding.root.context,
            speechRecognitionHintRes
        )
        // A null activity counts as speech being unavailable.
        speechRecognitionAvailable = activity?.canResolve(intent) ?: false

        with(binding) {
            root.applyWindowInsets()
            toolbar.setNavigationOnClickListener(::onNavigationClick)
            setupFragmentResults()
            // The watcher is installed before the navigation query is set, so the initial query
            // passes through it and starts a search.
            setupSearchInput()
            editTextSearch.setText(navArgs.query)
            setupSearchButton()
            // Initial look until the first state arrives from the view model.
            showEmptyHint(R.string.search_empty_hint_no_query)
            viewPagerSearch.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // The keyboard is hidden as soon as a swipe moves the page by any amount.
                    if (positionOffset > 0f)
                        activity?.hideKeyboard()
                }

                override fun onPageSelected(position: Int) {
                    viewModel.selectedIndex = position
                }
            })
            viewPagerSearch.getRecyclerView().attachSnapHelper()
            // Retry repeats the search with the view model's current query.
            stateViewFlipperSearch.setRetryMethod {
                viewModel.search()
            }
        }
    }

    private fun setupFragmentResults() {
        setFragmentResultListener("SelectionDialogFragment.REQUEST_KEY") { _, bundle ->
            val index = bundle.getInt("SelectionDialogFragment.KEY_SELECTED_INDEX", -1)
            val sortOptions = SearchDestinations.sortOptions()
            val sort = if (index in 0..sortOptions.lastIndex) sortOptions[index]
            else SearchSort.RELEVANCE

            val currentFragment = binding.viewPagerSearch.getCurrentFragment(childFragmentManager)
            val currentSearchFragment = currentFragment as? SearchResultFragment

            // The sort is stored in the view model, but only the page currently shown is told
            // directly.
            viewModel.setSort(sort)
            currentSearchFragment?.onSortingChanged(sort)
        }

        setFragmentResultListener("like_changed") { _, bundle ->
            (bundle.getParcelable<Parcelable>("like_data") as? SetArticleLikeUseCase.ArticleLikes)?.let { likeData ->
                likesUpdateCallback = { list ->
                    list.forEach { fragment ->
                        fragment.onArticleLikesChanged(likeData)
                    }
                }
            }
        }

        setFragmentResultListener("auth_result_request_code") { _, bundle ->
            if (bundle.getBoolean("is_auth_success_key")) {
                viewModel.navigateToResults()
            } else viewModel.clearLikeData()
        }

        setFragmentResultListener("return_from_auth_key") { _, _ ->
            viewModel.clearLikeData()
        }
    }

    private fun setupSearchInput() = with(binding.editTextSearch) {
        setOnClickListener { onSearchFieldClick(binding, it) }
        searchTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // With speech available, the icon is the microphone for empty or speech-set text
                // and close otherwise; the flag covers only this one change.
                if (speechRecognitionAvailable) {
                    // Local copy of the flag, read before the field is reset below.
                    val textSetProgrammatically = textSetProgrammatically
                    setSearchIconRes(
                        if (sequence.isNullOrEmpty() || textSetProgrammatically)
                            R.drawable.ic_microphone
                        else R.drawable.ic_close
                    )
                    this@SearchFragment.textSetProgrammatically = false
                } else {
                    // Without speech, the button is always close and is hidden while there is
                    // nothing to clear.
                    binding.imageButtonSearch.isInvisible = sequence.isNullOrEmpty()
                }
                // A null sequence is searched as an empty string.
                viewModel.search(sequence?.toString() ?: "")
            }
            override fun afterTextChanged(editable: Editable?) {}
        }
        addTextChangedListener(searchTextWatcher)
        setOnEditorActionListener { editText, actionId, event ->
            onEditorAction(editText, actionId, event)
        }
    }

    private fun setupSearchButton() {
        // Same rule as the watcher's non-speech branch, applied once for text present at setup.
        if (!speechRecognitionAvailable) {
            setSearchIconRes(R.drawable.ic_close)
            binding.imageButtonSearch.isInvisible = binding.editTextSearch.text.isNullOrEmpty()
        }
        binding.imageButtonSearch.setOnClickListener(::onSearchButtonClick)
    }

    override fun loadData() {}

    override fun onDestroyView() {
        binding.customTabLayoutSearch.attachInternalListener()
        // Removes the watcher that setupSearchInput added to the field.
        binding.editTextSearch.removeTextChangedListener(searchTextWatcher)
        super.onDestroyView()
    }

    companion object
}
