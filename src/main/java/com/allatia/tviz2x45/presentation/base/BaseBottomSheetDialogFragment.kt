/*
 * Provides a base bottom sheet dialog that injects its dependencies, builds view models from an
 * injected factory, forwards lifecycle events to registered plugins, and turns view model
 * navigation events into NavController calls. onAttach injects before anything else. onCreate
 * registers plugins and sends PreCreate and PostCreate around super. onViewCreated sends
 * ViewCreated before the subclass's setupViews and setupObservers run. onDestroy sends Destroy and
 * then empties the plugin list.
 */
package com.allatia.tviz2x45.presentation.base

import androidx.navigation.fragment.findNavController
import com.allatia.tviz2x45.extensions.showToast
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
import com.allatia.tviz2x45.presentation.plugins.BasePlugin
import injection.Injector
import javax.inject.Inject
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.plugins.Plugin
import com.allatia.tviz2x45.presentation.plugins.PluginEvent

/**
 * layoutId is the layout resource that onCreateView inflates.
 */
abstract class BaseBottomSheetDialogFragment(private val layoutId: Int) : BottomSheetDialogFragment() {
    val basePlugin = BasePlugin()
    private val plugins = mutableListOf<Plugin>()
    abstract fun setupViews(savedInstanceState: Bundle?)
    abstract fun setupObservers()
    abstract fun onDialogCreated()
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scopes the view model to this fragment's own store and builds it with the injected factory,
     * so it must not be resolved before onAttach sets the lateinit factory.
     */
    protected inline fun <reified VM : ViewModel> appViewModels(): Lazy<VM> =
        createViewModelLazy(VM::class, { this.viewModelStore }, factoryProducer = { viewModelFactory })

    /**
     * Returns the same dialog for chaining. With the defaults, the sheet is full height, opens
     * expanded and skips the collapsed state. forceFull=true turns off fit-to-contents, so the
     * expanded sheet takes the parent's height instead of the content's height.
     */
    fun Dialog.setExpandAtStart(
        forceFull: Boolean = false,
        expandAtStart: Boolean = true,
        preventCollapsing: Boolean = false,
        matchParentHeight: Boolean = true
    ): Dialog {
        // The sheet is configured in the show listener; if the design_bottom_sheet view is not
        // found, nothing changes.
        setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheetView ->
                bottomSheetView.layoutParams = (bottomSheetView.layoutParams as CoordinatorLayout.LayoutParams).apply {
                    height = if (matchParentHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                }

                BottomSheetBehavior.from(bottomSheetView).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = expandAtStart
                    isFitToContents = !forceFull
                    // When this is set, a drag never settles anywhere else, because every
                    // STATE_DRAGGING is answered by forcing the sheet back to expanded.
                    if (preventCollapsing) {
                        // Puts the sheet back to expanded as soon as the user starts dragging it
                        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                    state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            }
                            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                        })
                    }
                }
            }
        }
        return this
    }

    protected fun addPlugin(plugin: Plugin) {
        plugins.add(plugin)
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets viewModelFactory before any view model lazy can be
        // resolved during creation.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Plugins must be registered before the first dispatch. A subclass that overrides
        // initPlugins has to call super, or basePlugin receives no events.
        initPlugins()
        dispatchEvent(PluginEvent.PreCreate(savedInstanceState))
        super.onCreate(savedInstanceState)
        dispatchEvent(PluginEvent.PostCreate(savedInstanceState))

        // onDialogCreated runs in a coroutine once the lifecycle reaches CREATED, which is after
        // onCreate returns.
        lifecycleScope.launchWhenCreated {
            onDialogCreated()
        }
    }

    protected open fun initPlugins() {
        addPlugin(basePlugin)
    }

    protected fun <T> LiveData<T>.observeData(observer: (T) -> Unit) {
        // Observing with viewLifecycleOwner means this works only after the view exists, and the
        // observers are removed when the view is destroyed.
        observe(viewLifecycleOwner) { data -> observer(data) }
    }

    /**
     * The JvmName keeps this from clashing on the JVM with the extension below, which compiles to
     * the same signature.
     */
    @JvmName("observeViewModelNavigationCommands")
    protected fun observeNavigationCommands(viewModel: BaseViewModel) = viewModel.observeNavigationCommands()

    protected fun BaseViewModel.observeNavigationCommands() {
        navigation.observeData { command ->
            when (command) {
                is NavigationEvent.Navigate -> {
                    findNavController().navigate(command.destination, command.args)
                }
                is NavigationEvent.NavigateUp -> {
                    findNavController().navigateUp()
                }
                is NavigationEvent.NavigateTo -> {
                    findNavController().navigate(command.destination, command.args)
                }
                is NavigationEvent.Back -> {
                    // Back does not navigate; it only shows the message, and only if one is
                    // present.
                    command.value?.let { showToast(it) }
                }
                is NavigationEvent.Directions -> {
                    // Each direction is navigated in list order, so the last one ends up on top.
                    command.directions.forEach {
                        findNavController().navigate(it)
                    }
                }
                is NavigationEvent.NavigateToAll -> {
                    command.commands.forEach {
                        findNavController().navigate(it.destination, it.args)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating through an AppTheme wrapper styles the layout with the app theme whatever the
        // dialog's own theme is.
        return inflater.cloneInContext(
            ContextThemeWrapper(requireContext(), R.style.AppTheme)
        ).inflate(layoutId, container, false)
    }

    override fun onDestroyView() {
        dispatchEvent(PluginEvent.DestroyView(this))
        super.onDestroyView()
    }

    override fun onDestroy() {
        dispatchEvent(PluginEvent.Destroy(this))
        // The list is cleared only after Destroy is sent, so every plugin receives that event; a
        // new onCreate registers them again through initPlugins.
        clearPlugins()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Plugins receive ViewCreated before the subclass sets up its views and observers.
        dispatchEvent(PluginEvent.ViewCreated(view, savedInstanceState))
        setupViews(savedInstanceState)
        setupObservers()
    }

    private fun dispatchEvent(event: PluginEvent) {
        plugins.forEach { it.onEvent(event) }
    }

    private fun clearPlugins() {
        plugins.clear()
    }
}
