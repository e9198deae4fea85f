/*
 * Records each call made on a schedule screen's view and forwards it to every view attached at
 * that moment, in the Moxy view-state style. Each interface method wraps its arguments in a
 * matching inner command object and hands it to mViewCommands.beforeApply. It then calls the same
 * method on each attached view and passes the command to afterApply. Each command keeps the
 * arguments and can call the view method again through apply. All commands use SkipStrategy, so
 * none stays in the command queue to be replayed to a view that attaches later.
 */
package ru.zenrovik.android.ui.rpl.rpl_schedule;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tournament.Tour;
import ru.zenrovik.android.models.tournament.TournamentsDatesResponse;

public class RPLScheduleView$$State extends MvpViewState<RPLScheduleView> implements RPLScheduleView
{
  @Override
  public void onStartLoad()
  {
    OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
    // beforeApply runs before the attached-view check, so the strategy sees the command even when
    // no view is there to receive it.
    mViewCommands.beforeApply(onStartLoadCommand);

    // With no attached view the method returns here, and afterApply is never called for this
    // command.
    if (mViews == null || mViews.isEmpty())
    {
      return;
    }

    // Views are called in the iteration order of mViews, and an exception thrown by one view ends
    // the loop and skips afterApply.
    for (RPLScheduleView view : mViews)
    {
      view.onStartLoad();
    }

    mViewCommands.afterApply(onStartLoadCommand);
  }

  public class OnStartLoadCommand extends ViewCommand<RPLScheduleView>
  {
    OnStartLoadCommand()
    {
      // The first argument is the tag that identifies the command, and it equals the interface
      // method name.
      super("onStartLoad", SkipStrategy.class);
    }

    @Override
    public void apply(RPLScheduleView mvpView)
    {
      mvpView.onStartLoad();
    }
  }

  @Override
  public void onStopLoadLoad()
  {
    // Same before/forward/after sequence as onStartLoad, with no arguments to capture.
    OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
    mViewCommands.beforeApply(onStopLoadLoadCommand);

    if (mViews == null || mViews.isEmpty())
    {
      return;
    }

    for (RPLScheduleView view : mViews)
    {
      view.onStopLoadLoad();
    }

    mViewCommands.afterApply(onStopLoadLoadCommand);
  }

  public class OnStopLoadLoadCommand extends ViewCommand<RPLScheduleView>
  {
    OnStopLoadLoadCommand()
    {
      super("onStopLoadLoad", SkipStrategy.class);
    }

    @Override
    public void apply(RPLScheduleView mvpView)
    {
      mvpView.onStopLoadLoad();
    }
  }

  @Override
  public void onError(ErrorItem errorItem)
  {
    // The command holds the same ErrorItem reference each view receives below.
    OnErrorCommand onErrorCommand = new OnErrorCommand(errorItem);
    mViewCommands.beforeApply(onErrorCommand);

    if (mViews == null || mViews.isEmpty())
    {
      return;
    }

    for (RPLScheduleView view : mViews)
    {
      view.onError(errorItem);
    }

    mViewCommands.afterApply(onErrorCommand);
  }

  public class OnErrorCommand extends ViewCommand<RPLScheduleView>
  {
    /**
     * Assigned from the constructor argument, so a later apply gets the same object the views got
     * the first time.
     */
    public final ErrorItem error;

    OnErrorCommand(ErrorItem error)
    {
      super("onError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(RPLScheduleView mvpView)
    {
      mvpView.onError(error);
    }
  }

  @Override
  public void onNetworkError()
  {
    // Takes no arguments, so the command only re-invokes onNetworkError.
    OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
    mViewCommands.beforeApply(onNetworkErrorCommand);

    if (mViews == null || mViews.isEmpty())
    {
      return;
    }

    for (RPLScheduleView view : mViews)
    {
      view.onNetworkError();
    }

    mViewCommands.afterApply(onNetworkErrorCommand);
  }

  public class OnNetworkErrorCommand extends ViewCommand<RPLScheduleView>
  {
    OnNetworkErrorCommand()
    {
      super("onNetworkError", SkipStrategy.class);
    }

    @Override
    public void apply(RPLScheduleView mvpView)
    {
      mvpView.onNetworkError();
    }
  }

  @Override
  public void onLoadData(ArrayList<BaseObject> result, boolean refresh, boolean full)
  {
    // refresh and full are passed by position, so the command stores them as next and end and
    // gives them back in the same order; their meaning is unchanged.
    OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result, refresh, full);
    mViewCommands.beforeApply(onLoadDataCommand);

    if (mViews == null || mViews.isEmpty())
    {
      return;
    }

    for (RPLScheduleView view : mViews)
    {
      view.onLoadData(result, refresh, full);
    }

    mViewCommands.afterApply(onLoadDataCommand);
  }

  public class OnLoadDataCommand extends ViewCommand<RPLScheduleView>
  {
    /**
     * The list is held by reference, so changes made to it after this call are visible when apply
     * runs.
     */
    public final ArrayList<BaseObject> result;

    public final boolean next;

    public final boolean end;

    OnLoadDataCommand(ArrayList<BaseObject> result, boolean next, boolean end)
    {
      super("onLoadData", SkipStrategy.class);
      this.result = result;
      this.next = next;
      this.end = end;
    }

    @Override
    public void apply(RPLScheduleView mvpView)
    {
      mvpView.onLoadData(result, next, end);
    }
  }

  @Override
  public void onLoadTours(ArrayList<Tour> result, int under)
  {
    // under is stored in the command as currentTab and passed back unchanged as the second
    // argument of onLoadTours.
    OnLoadToursCommand onLoadToursCommand = new OnLoadToursCommand(result, under);
    mViewCommands.beforeApply(onLoadToursCommand);

    if (mViews == null || mViews.isEmpty())
    {
      return;
    }

    for (RPLScheduleView view : mViews)
    {
      view.onLoadTours(result, under);
    }

    mViewCommands.afterApply(onLoadToursCommand);
  }

  public class OnLoadToursCommand extends ViewCommand<RPLScheduleView>
  {
    public final ArrayList<Tour> result;

    public final int currentTab;

    OnLoadToursCommand(ArrayList<Tour> result, int currentTab)
    {
      super("onLoadTours", SkipStrategy.class);
      this.result = result;
      this.currentTab = currentTab;
    }

    @Override
    public void apply(RPLScheduleView mvpView)
    {
      mvpView.onLoadTours(result, currentTab);
    }
  }

  @Override
  public void onLoadToursError(ErrorItem errorItem)
  {
    // Kept apart from onError, so a tours failure reaches the view through its own callback.
    OnLoadToursErrorCommand onLoadToursErrorCommand = new OnLoadToursErrorCommand(errorItem);
    mViewCommands.beforeApply(onLoadToursErrorCommand);

    if (mViews == null || mViews.isEmpty())
    {
      return;
    }

    for (RPLScheduleView view : mViews)
    {
      view.onLoadToursError(errorItem);
    }

    mViewCommands.afterApply(onLoadToursErrorCommand);
  }

  public class OnLoadToursErrorCommand extends ViewCommand<RPLScheduleView>
  {
    public final ErrorItem error;

    OnLoadToursErrorCommand(ErrorItem error)
    {
      super("onLoadToursError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(RPLScheduleView mvpView)
    {
      mvpView.onLoadToursError(error);
    }
  }

  @Override
  public void onLoadBanner(BannerItem bannerItem)
  {
    // The banner is forwarded as given, and the command applies it again unchanged.
    OnLoadBannerCommand onLoadBannerCommand = new OnLoadBannerCommand(bannerItem);
    mViewCommands.beforeApply(onLoadBannerCommand);

    if (mViews == null || mViews.isEmpty())
    {
      return;
    }

    for (RPLScheduleView view : mViews)
    {
      view.onLoadBanner(bannerItem);
    }

    mViewCommands.afterApply(onLoadBannerCommand);
  }

  public class OnLoadBannerCommand extends ViewCommand<RPLScheduleView>
  {
    public final BannerItem banner;

    OnLoadBannerCommand(BannerItem banner)
    {
      super("onLoadBanner", SkipStrategy.class);
      this.banner = banner;
    }

    @Override
    public void apply(RPLScheduleView mvpView)
    {
      mvpView.onLoadBanner(banner);
    }
  }

  @Override
  public void onLoadCalendar(TournamentsDatesResponse response)
  {
    // afterApply at the end of this method runs only after every attached view has handled the
    // calendar response.
    OnLoadCalendarCommand onLoadCalendarCommand = new OnLoadCalendarCommand(response);
    mViewCommands.beforeApply(onLoadCalendarCommand);

    if (mViews == null || mViews.isEmpty())
    {
      return;
    }

    for (RPLScheduleView view : mViews)
    {
      view.onLoadCalendar(response);
    }

    mViewCommands.afterApply(onLoadCalendarCommand);
  }

  public class OnLoadCalendarCommand extends ViewCommand<RPLScheduleView>
  {
    public final TournamentsDatesResponse response;

    OnLoadCalendarCommand(TournamentsDatesResponse response)
    {
      super("onLoadCalendar", SkipStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(RPLScheduleView mvpView)
    {
      // Re-invokes the view with the stored response, matching what the views received when it was
      // first delivered.
      mvpView.onLoadCalendar(response);
    }
  }
}
