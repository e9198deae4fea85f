/*
 * Base for the app's fragments. It injects dependencies on attach, builds a list of plugins in
 * onCreate and forwards each lifecycle callback to them as a PluginEvent. Once the view exists, it
 * runs subclass hooks in a fixed order. Subclasses get view models from the injected factory,
 * observe LiveData tied to the view lifecycle, and turn a view model's NavigationEvent stream into
 * NavController calls or toasts. It also recolours a collapsing toolbar and the fragment
 * background as the app bar scrolls, and the plugin list lives from onCreate until onDestroy
 * empties it.
 */
package com.allatia.tviz2x45.presentation.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.extensions.showToast
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import com.allatia.tviz2x45.pluginframework.AnalyticsPlugin
import injection.Injector
import javax.inject.Inject
import com.allatia.tviz2x45.presentation.plugins.LifecycleHandler
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.plugins.Plugin
import com.allatia.tviz2x45.presentation.plugins.PluginEvent
import com.allatia.tviz2x45.presentation.plugins.StatePlugin
import com.allatia.tviz2x45.presentation.plugins.ToolbarPlugin
import com.allatia.tviz2x45.presentation.utils.ContextColors
import com.allatia.tviz2x45.presentation.navigation.NavigationHelper

abstract class BaseFragment(
    @param:LayoutRes layoutId: Int
) : Fragment(layoutId) {

    /**
     * Set by Injector.inject in onAttach and read by AppViewModelFactoryProducer when a view model
     * lazy is first resolved.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Also injected in onAttach; it becomes a plugin only when isAnalyticsEnabled is true at
     * onCreate.
     */
    @Inject
    lateinit var analyticsPlugin: AnalyticsPlugin

    open val screenName: String = javaClass.simpleName

    /**
     * Holds the attached context only when it implements HostListener; otherwise it stays null and
     * notifyHostListener does nothing.
     */
    private var hostListener: HostListener? = null

    /**
     * Kept so the next toggleStatusBarColor call can remove the listener it added before.
     */
    protected var appBarLayoutListener: AppBarLayout.OnOffsetChangedListener? = null

    // Плагины, получающие события PluginEvent
    private val plugins = mutableListOf<Plugin>()
    /**
     * Added first by initPlugins, so it receives every event ahead of the other plugins.
     */
    val lifecycleHandler = LifecycleHandler()
    /**
     * Searched on every read; null before initPlugins runs in onCreate and after onDestroy clears
     * the list.
     */
    val toolbarPlugin: ToolbarPlugin?
        get() = plugins.filterIsInstance<ToolbarPlugin>().firstOrNull()

    /**
     * onViewCreated runs restoreState, onSetupLayout, initViews, onBindViewModel and
     * callOperations in that order, while loadData is launched from onCreate and may run before
     * the view exists.
     */
    open fun initViews() {}
    open fun loadData() {}
    open fun restoreState(savedInstanceState: Bundle?) {}
    open fun onSetupLayout(savedInstanceState: Bundle?) {}
    open fun onBindViewModel() {}
    open fun callOperations() {}

    /** View models from the injected factory, scoped to this fragment; read them after onAttach. */
    protected inline fun <reified VM : ViewModel> appViewModels(): Lazy<VM> =
        createViewModelLazy(VM::class, AppViewModelStoreProducer(this), factoryProducer = AppViewModelFactoryProducer(this))

    // Позволяет фрагменту отключить аналитику
    open val isAnalyticsEnabled: Boolean = true

    /**
     * The default returns whatever the nearest parent BaseFragment returns, and false when the
     * parent is missing or not a BaseFragment. Only an override somewhere up the chain can make it
     * true: a child of a parent whose override returns true reports true.
     */
    open fun isNestedInFragment(): Boolean =
        (parentFragment as? BaseFragment)?.isNestedInFragment() ?: false

    /**
     * Runs in onCreate before the first dispatch, so every plugin sees Create, and the fragment is
     * already attached for requireActivity. Insertion order here is delivery order. The lambda
     * reads screenName each time analytics asks, falling back to the class simple name when it is
     * empty.
     */
    protected open fun initPlugins() {
        addPlugin(lifecycleHandler)
        addPlugin(StatePlugin())
        addPlugin(ToolbarPlugin(requireActivity(), this))
        if (isAnalyticsEnabled) {
            analyticsPlugin.setScreenNameAction { screenName.ifEmpty { this.javaClass.simpleName } }
            addPlugin(analyticsPlugin)
        }
    }

    /**
     * Installs an offset listener that restyles toolbar and background on every app bar offset
     * change. It then sets the toolbar plugin's scrolled style straight from
     * shouldUseScrolledColor before any offset arrives.
     */
    fun toggleStatusBarColor(
        shouldUseScrolledColor: Boolean,
        appBarLayout: AppBarLayout,
        collapsingToolbar: CollapsingToolbarLayout,
        toolbar: MaterialToolbar,
        fragmentView: View,
        scrolledColorRes: Int? = null,
        scrolledBackgroundColor: Int? = null,
        onOffsetChanged: (isCollapsed: Boolean, verticalOffset: Int) -> Unit = { _, _ -> }
    ) {
        // Removing the previous listener first keeps repeated calls from stacking listeners on the
        // same app bar.
        appBarLayout.removeOnOffsetChangedListener(appBarLayoutListener)
        appBarLayoutListener = AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            updateStatusBarOnScroll(
                collapsingToolbar,
                shouldUseScrolledColor,
                onOffsetChanged,
                toolbar,
                this,
                fragmentView,
                scrolledColorRes,
                scrolledBackgroundColor,
                layout,
                verticalOffset
            )
        }
        appBarLayout.addOnOffsetChangedListener(appBarLayoutListener)
        toolbarPlugin?.setScrolledStyle(shouldUseScrolledColor)
    }

    private fun updateStatusBarOnScroll(
        collapsingToolbar: CollapsingToolbarLayout,
        shouldUseScrolledColor: Boolean,
        onOffsetChanged: (isCollapsed: Boolean, verticalOffset: Int) -> Unit,
        toolbar: MaterialToolbar,
        fragment: BaseFragment,
        fragmentView: View,
        scrolledColorRes: Int?,
        scrolledBackgroundColor: Int?,
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        // verticalOffset is 0 when fully expanded and goes negative as the bar scrolls up. With
        // height 600, offset -450 and trigger 200, 600 - 450 = 150 < 200, so the bar counts as
        // collapsed.
        val isCollapsed =
            collapsingToolbar.height + verticalOffset < collapsingToolbar.scrimVisibleHeightTrigger

        // Обновляем цвет статус бара в зависимости от флага и состояния
        when {
            // shouldUseScrolledColor inverts the mapping: when true, an expanded bar gets the
            // scrolled style and a collapsed bar the default. When false it is the other way
            // round, and the four branches cover every combination.
            shouldUseScrolledColor && isCollapsed -> {
                applyDefaultStyle(toolbar, fragment, fragmentView)
            }

            shouldUseScrolledColor && !isCollapsed -> {
                applyScrolledStyle(
                    toolbar,
                    fragment,
                    scrolledColorRes,
                    fragmentView,
                    scrolledBackgroundColor
                )
            }

            !shouldUseScrolledColor && isCollapsed -> {
                applyScrolledStyle(
                    toolbar,
                    fragment,
                    scrolledColorRes,
                    fragmentView,
                    scrolledBackgroundColor
                )
            }

            !shouldUseScrolledColor && !isCollapsed -> {
                applyDefaultStyle(toolbar, fragment, fragmentView)
            }
        }

        // Called on every offset change after styling, with the same collapsed flag used to pick
        // the style.
        onOffsetChanged(isCollapsed, verticalOffset)
    }

    /**
     * Tints the toolbar from theme attributes. scrolledColorRes wins over scrolledBackgroundColor,
     * and with both null the view keeps whatever background it already had.
     */
    private fun applyScrolledStyle(
        toolbar: MaterialToolbar,
        fragment: BaseFragment,
        scrolledColorRes: Int?,
        fragmentView: View,
        scrolledBackgroundColor: Int?
    ) {
        val iconColor = ContextColors.resolveColor(fragment.requireContext(), R.attr.colorOnContrast)
        val titleColor = ContextColors.resolveColor(fragment.requireContext(), R.attr.colorSurface)

        toolbar.setNavigationIconTint(iconColor)
        toolbar.setTitleTextColor(titleColor)

        if (scrolledColorRes != null) {
            fragmentView.setBackgroundResource(scrolledColorRes)
        } else if (scrolledBackgroundColor != null) {
            fragmentView.setBackgroundColor(scrolledBackgroundColor)
        }

        fragment.toolbarPlugin?.setScrolledStyle(true)
    }

    private fun applyDefaultStyle(
        toolbar: MaterialToolbar,
        fragment: BaseFragment,
        fragmentView: View
    ) {
        val iconColor = ContextColors.resolveColor(fragment.requireContext(), R.attr.colorSurfaceContrast)
        val titleColor = ContextColors.resolveColor(fragment.requireContext(), R.attr.colorOnSurface)

        toolbar.setNavigationIconTint(iconColor)
        toolbar.setTitleTextColor(titleColor)
        // Clears any background that applyScrolledStyle set, so switching back fully undoes it.
        fragmentView.background = null

        fragment.toolbarPlugin?.setScrolledStyle(false)
    }

    /**
     * Plugins added after onCreate miss events already sent, and adding the same plugin twice
     * makes it receive each event twice.
     */
    protected fun addPlugin(plugin: Plugin) {
        plugins.add(plugin)
    }

    private fun dispatchEvent(event: PluginEvent) {
        // Delivery is synchronous and in list order; an exception from one plugin stops delivery
        // to the rest.
        plugins.forEach { it.onEvent(event) }
    }

    /**
     * Хелпер для подписки на LiveData с учётом жизненного цикла view
     */
    @JvmName("observeLiveData")
    protected fun <T> observeData(liveData: LiveData<T>, block: (T) -> Unit) = liveData.observeData(block)

    protected fun <T> observe(liveData: LiveData<T>, block: (T) -> Unit) = liveData.observeData(block)

    protected fun <T> LiveData<T>.observeData(block: (T) -> Unit) {
        // viewLifecycleOwner exists only between onCreateView and onDestroyView, so call this from
        // the view hooks. The observer is dropped with the view, and a new view needs a new call.
        observe(viewLifecycleOwner) { block(it) }
    }

    /**
     * JvmName keeps this wrapper apart from the extension below, which compiles to the same JVM
     * parameters with the receiver first; observeData above is renamed for the same reason.
     */
    @JvmName("observeViewModelNavigation")
    protected fun observeNavigation(viewModel: BaseViewModel) = viewModel.observeNavigation()

    /**
     * Commands are observed on the view lifecycle. The multiple variants navigate in list order,
     * each step using the controller as the previous step left it.
     */
    protected fun BaseViewModel.observeNavigation() {
        navigation.observeData { command ->
            when (command) {
                is NavigationEvent.Navigate -> {
                    NavigationHelper.navigateTo(
                        findNavController(),
                        command.destination,
                        command.args
                    )
                }

                is NavigationEvent.Back -> {
                    findNavController().navigateUp()
                }

                is NavigationEvent.NavigateDirections -> {
                    NavigationHelper.navigateWithDirections(
                        findNavController(),
                        command.directions,
                        command.extras
                    )
                }

                is NavigationEvent.ShowMessage -> {
                    showToast(command.message)
                }

                is NavigationEvent.NavigateMultiple -> {
                    command.directions.forEach { direction ->
                        NavigationHelper.navigateDirections(findNavController(), direction)
                    }
                }

                is NavigationEvent.NavigateDirectionsMultiple -> {
                    command.directions.forEach { directionWrapper ->
                        NavigationHelper.navigateWithDirections(
                            findNavController(),
                            directionWrapper.directions,
                            directionWrapper.extras
                        )
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are set before any later
        // callback reads them.
        Injector.inject(this)
        if (context is HostListener) hostListener = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initPlugins()
        // Create goes out before super.onCreate and PostCreate after it.
        dispatchEvent(PluginEvent.Create(savedInstanceState))
        super.onCreate(savedInstanceState)
        dispatchEvent(PluginEvent.PostCreate(savedInstanceState))
        // Tied to the fragment's lifecycle scope rather than the view's, so loadData starts once
        // per onCreate, not once per view.
        lifecycleScope.launchWhenCreated {
            loadData()
        }

        ErrorLogger.log("onCreate $this")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ErrorLogger.log("onViewCreated $this")
        // Plugins see the new view before the host is notified and before any subclass hook runs.
        dispatchEvent(PluginEvent.ViewCreated(view, savedInstanceState))
        notifyHostListener()
        restoreState(savedInstanceState)
        onSetupLayout(savedInstanceState)
        initViews()
        onBindViewModel()
        callOperations()
    }

    override fun onStart() {
        super.onStart()
        // Start goes out after super.onStart, whereas Resumed, Pause, Stop, DestroyView and
        // Destroy go out before their matching super call.
        dispatchEvent(PluginEvent.Start)
    }

    override fun onResume() {
        dispatchEvent(PluginEvent.Resumed)
        super.onResume()
    }

    override fun onPause() {
        dispatchEvent(PluginEvent.Pause)
        super.onPause()
    }

    override fun onStop() {
        dispatchEvent(PluginEvent.Stop(this))
        super.onStop()
    }

    override fun onDestroyView() {
        dispatchEvent(PluginEvent.DestroyView(this))
        ErrorLogger.log("onDestroyView $this")
        super.onDestroyView()
    }

    override fun onDestroy() {
        dispatchEvent(PluginEvent.Destroy(this))
        ErrorLogger.log("onDestroy $this")
        // Emptied after Destroy is dispatched. From here toolbarPlugin returns null, and a later
        // initPlugins starts from an empty list rather than adding duplicates.
        clearPlugins()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Dispatched after super, so plugin entries are written after anything super writes to the
        // bundle.
        dispatchEvent(PluginEvent.SaveState(outState))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Plugins see the result before the fragment's superclass handles it.
        dispatchEvent(PluginEvent.ActivityResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun clearPlugins() {
        plugins.clear()
    }

    private fun notifyHostListener() {
        // Sent on every view creation, with the nesting flag computed at that moment.
        hostListener?.onNestedStateChanged(isNestedInFragment())
    }

}
