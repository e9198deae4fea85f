package com.allatia.tviz2x45.presentation.base

import a1.d_2
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.allatia.tviz2x45.R
import core.BasePlugin
import injection.Injector
import javax.inject.Inject
import navigation.NavigationEvent
import plugin.Event
import plugin.Plugin

abstract class BaseBottomSheetDialogFragment(private val layoutId: Int) : BottomSheetDialogFragment() {
    val basePlugin = BasePlugin()
    private val plugins = mutableListOf<Plugin>()
    abstract fun setupViews(savedInstanceState: Bundle?)
    abstract fun setupObservers()
    abstract fun onDialogCreated()
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is built on first access with the injected factory; reading it before
     * onAttach throws, because viewModelFactory is lateinit.
     */
    protected inline fun <reified VM : ViewModel> appViewModels(): Lazy<VM> =
        createViewModelLazy(VM::class, { this.viewModelStore }, { viewModelFactory })

    fun Dialog.setExpandAtStart(
        forceFull: Boolean = false,
        expandAtStart: Boolean = true,
        preventCollapsing: Boolean = false,
        matchParentHeight: Boolean = true
    ): Dialog {
        // The sheet layout is adjusted each time the dialog is shown. If no design_bottom_sheet
        // view is found, nothing changes.
        setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheetView ->
                bottomSheetView.layoutParams = (bottomSheetView.layoutParams as CoordinatorLayout.LayoutParams).apply {
                    height = if (matchParentHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                }

                BottomSheetBehavior.from(bottomSheetView).apply {
                    y0(BottomSheetBehavior.STATE_EXPANDED)
                    s0(expandAtStart)
                    x0(forceFull)
                    if (preventCollapsing) {
                        // Puts the sheet back to expanded as soon as the user starts dragging it
                        S(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                    y0(BottomSheetBehavior.STATE_EXPANDED)
                                }
                            }
                            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                        })
                    }
                }
            }
        }
        // Returns the same dialog so the call can be chained.
        return this
    }

    protected fun addPlugin(plugin: Plugin) {
        plugins.add(plugin)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before any view model
        // lazy from appViewModels is read.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Plugins must be registered first, or PreCreate would reach an empty list.
        initPlugins()
        dispatchEvent(Event.PreCreate(savedInstanceState))
        super.onCreate(savedInstanceState)
        dispatchEvent(Event.PostCreate(savedInstanceState))

        lifecycleScope.i {
            onDialogCreated()
        }
    }

    /**
     * Overrides should call super so basePlugin still receives lifecycle events.
     */
    protected open fun initPlugins() {
        addPlugin(basePlugin)
    }

    protected fun <T> LiveData<T>.observeData(observer: (T) -> Unit) {
        observe(D0()) { data -> observer(data) }
    }

    protected fun BaseViewModel.observeNavigationCommands() {
        navigation.observeData { command ->
            when (command) {
                is NavigationEvent.Navigate -> {
                    d_2.a(this@BaseBottomSheetDialogFragment).Q(command.destination, command.args)
                }
                is NavigationEvent.NavigateUp -> {
                    d_2.a(this@BaseBottomSheetDialogFragment).T()
                }
                is NavigationEvent.NavigateTo -> {
                    d_2.a(this@BaseBottomSheetDialogFragment).N(command.destination, command.args)
                }
                is NavigationEvent.Back -> {
                    r2(command.value)
                }
                is NavigationEvent.Directions -> {
                    // Entries are applied in list order; an empty list does nothing.
                    command.directions.forEach {
                        d_2.a(this@BaseBottomSheetDialogFragment).P(it)
                    }
                }
                is NavigationEvent.NavigateToAll -> {
                    command.commands.forEach {
                        d_2.a(this@BaseBottomSheetDialogFragment).N(it.destination, it.args)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is cloned with R.style.AppTheme, so the layout is inflated with the app
        // theme.
        return inflater.cloneInContext(
            ContextThemeWrapper(Q(), R.style.AppTheme)
        ).inflate(layoutId, container, false)
    }

    override fun d1() {
        dispatchEvent(Event.DestroyView)
        clearPlugins()
        super.d1()
    }

    override fun f1() {
        dispatchEvent(Event.Destroy(this))
        super.f1()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Plugins see the created view before setupViews and setupObservers run.
        dispatchEvent(Event.ViewCreated(view, savedInstanceState))
        setupViews(savedInstanceState)
        setupObservers()
    }

    /**
     * Plugins receive each event in the order they were added.
     */
    private fun dispatchEvent(event: Event) {
        plugins.forEach { it.handle(event) }
    }

    private fun clearPlugins() {
        plugins.clear()
    }
}
