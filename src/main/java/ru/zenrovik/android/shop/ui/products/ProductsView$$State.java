/*
 * Moxy view state for ProductsView. Each interface method wraps its arguments in a ViewCommand,
 * passes it to mViewCommands.beforeApply, forwards the call to every attached view, and then calls
 * afterApply. All commands use SkipStrategy, matching the annotation on the interface, so Moxy
 * does not queue them for views that attach later. Each command class stores the arguments, and
 * its apply method replays the call on a single view.
 */
package ru.zenrovik.android.shop.ui.products;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.Catalog;
import ru.zenrovik.android.models.shop.ProductItem;

public class ProductsView$$State extends MvpViewState<ProductsView> implements ProductsView {
	/**
	 * Same pattern as every method below: build the command, call beforeApply, forward it to the
	 * views, call afterApply.
	 */
	@Override
	public void onStartLoading() {
		OnStartLoadingCommand command = new OnStartLoadingCommand();
		mViewCommands.beforeApply(command);

		// With no view attached, the call goes no further than beforeApply: nothing is forwarded
		// and afterApply is skipped.
		if (hasNotView()) return;

		for (ProductsView view : mViews) {
			view.onStartLoading();
		}

		mViewCommands.afterApply(command);
	}

	/**
	 * Stored form of onStartLoading, which carries no arguments.
	 */
	public class OnStartLoadingCommand extends ViewCommand<ProductsView> {
		OnStartLoadingCommand() {
			super("onStartLoading", SkipStrategy.class);
		}

		@Override
		public void apply(ProductsView mvpView) {
			mvpView.onStartLoading();
		}
	}

	@Override
	public void onLoad(ArrayList<BaseObject> result) {
		OnLoadCommand command = new OnLoadCommand(result);
		mViewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ProductsView view : mViews) {
			view.onLoad(result);
		}

		mViewCommands.afterApply(command);
	}

	public class OnLoadCommand extends ViewCommand<ProductsView> {
		/**
		 * The same list reference that was passed to onLoad, not a copy.
		 */
		public final ArrayList<BaseObject> result;

		OnLoadCommand(ArrayList<BaseObject> result) {
			super("onLoad", SkipStrategy.class);
			this.result = result;
		}

		@Override
		public void apply(ProductsView mvpView) {
			mvpView.onLoad(result);
		}
	}

	@Override
	public void onLoadingError(ErrorItem error) {
		OnLoadingErrorCommand command = new OnLoadingErrorCommand(error);
		mViewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ProductsView view : mViews) {
			view.onLoadingError(error);
		}

		mViewCommands.afterApply(command);
	}

	public class OnLoadingErrorCommand extends ViewCommand<ProductsView> {
		public final ErrorItem error;

		OnLoadingErrorCommand(ErrorItem error) {
			super("onLoadingError", SkipStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(ProductsView mvpView) {
			mvpView.onLoadingError(error);
		}
	}

	@Override
	public void onLoadProducts(ArrayList<ProductItem> result, int page) {
		OnLoadProductsCommand command = new OnLoadProductsCommand(result, page);
		mViewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ProductsView view : mViews) {
			view.onLoadProducts(result, page);
		}

		mViewCommands.afterApply(command);
	}

	public class OnLoadProductsCommand extends ViewCommand<ProductsView> {
		/**
		 * The product items and the page number they belong to are stored together, so a replay
		 * keeps them paired.
		 */
		public final ArrayList<ProductItem> result;

		public final int page;

		OnLoadProductsCommand(ArrayList<ProductItem> result,
				int page) {
			super("onLoadProducts", SkipStrategy.class);
			this.result = result;
            this.page = page;
		}

		@Override
		public void apply(ProductsView mvpView) {
			mvpView.onLoadProducts(result, page);
		}
	}

	@Override
	public void onLoadProductsError(ErrorItem error) {
		OnLoadProductsErrorCommand command = new OnLoadProductsErrorCommand(error);
		mViewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ProductsView view : mViews) {
			view.onLoadProductsError(error);
		}

		mViewCommands.afterApply(command);
	}

	public class OnLoadProductsErrorCommand extends ViewCommand<ProductsView> {
		public final ErrorItem error;

		OnLoadProductsErrorCommand(ErrorItem error) {
			super("onLoadProductsError", SkipStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(ProductsView mvpView) {
			mvpView.onLoadProductsError(error);
		}
	}

	@Override
	public void onStopLoadLoad() {
		OnStopLoadLoadCommand command = new OnStopLoadLoadCommand();
		mViewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ProductsView view : mViews) {
			view.onStopLoadLoad();
		}

		mViewCommands.afterApply(command);
	}

	/**
	 * Stored form of onStopLoadLoad, sent by getData once a MapResult has been handled.
	 */
	public class OnStopLoadLoadCommand extends ViewCommand<ProductsView> {
		OnStopLoadLoadCommand() {
			super("onStopLoadLoad", SkipStrategy.class);
		}

		@Override
		public void apply(ProductsView mvpView) {
			mvpView.onStopLoadLoad();
		}
	}

	@Override
	public void onLoadCatalog(Catalog catalog) {
		OnLoadCatalogCommand command = new OnLoadCatalogCommand(catalog);
		mViewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ProductsView view : mViews) {
			view.onLoadCatalog(catalog);
		}

		mViewCommands.afterApply(command);
	}

	public class OnLoadCatalogCommand extends ViewCommand<ProductsView> {
		public final Catalog catalog;

		OnLoadCatalogCommand(Catalog catalog) {
			super("onLoadCatalog", SkipStrategy.class);
			this.catalog = catalog;
		}

		@Override
		public void apply(ProductsView mvpView) {
			mvpView.onLoadCatalog(catalog);
		}
	}

	@Override
	public void onLoadCartCount(int count) {
		OnLoadCartCountCommand command = new OnLoadCartCountCommand(count);
		mViewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ProductsView view : mViews) {
			view.onLoadCartCount(count);
		}

		mViewCommands.afterApply(command);
	}

	public class OnLoadCartCountCommand extends ViewCommand<ProductsView> {
		/**
		 * Stored as a primitive quantity taken from the cart response.
		 */
		public final int count;

		OnLoadCartCountCommand(int count) {
			super("onLoadCartCount", SkipStrategy.class);
			this.count = count;
		}

		@Override
		public void apply(ProductsView mvpView) {
			mvpView.onLoadCartCount(count);
		}
	}

	@Override
	public void onLoadingCartError(String text) {
		OnLoadingCartErrorCommand command = new OnLoadingCartErrorCommand(text);
		mViewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ProductsView view : mViews) {
			view.onLoadingCartError(text);
		}

		mViewCommands.afterApply(command);
	}

	public class OnLoadingCartErrorCommand extends ViewCommand<ProductsView> {
		/**
		 * Whatever text getCountCart supplies: empty for a failed response, or a throwable's
		 * message, which may be null.
		 */
		public final String text;

		OnLoadingCartErrorCommand(String text) {
			super("onLoadingCartError", SkipStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(ProductsView mvpView) {
			mvpView.onLoadingCartError(text);
		}
	}
}
