/*
 * Hands the Moxy binding code the fragment's one presenter field. getPresenterFields returns a
 * single descriptor. Its providePresenter defers to the fragment's own factory method, and its
 * bind stores the resulting presenter into the fragment's mPresenter field.
 */
package ru.zenrovik.android.ui.match_center;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class MatchCenterPageFragment$$PresentersBinder
  extends PresenterBinder<MatchCenterPageFragment>
{
  public List<PresenterField<MatchCenterPageFragment>> getPresenterFields()
  {
    ArrayList list = new ArrayList(1);
    list.add(new mPresenterBinder());
    return list;
  }
  
  public class mPresenterBinder
    extends PresenterField<MatchCenterPageFragment>
  {
    public mPresenterBinder()
    {
      // The field name is used as the tag, and the class fixes the presenter type that bind casts
      // to.
      super("mPresenter", null, MatchCenterPagePresenter.class);
    }
    
    public void bind(MatchCenterPageFragment fragment, MvpPresenter presenter)
    {
      // The cast holds because providePresenter, through the fragment, always builds a
      // MatchCenterPagePresenter.
      fragment.mPresenter = ((MatchCenterPagePresenter)presenter);
    }
    
    public MvpPresenter<?> providePresenter(MatchCenterPageFragment fragment)
    {
      return fragment.providePresenter();
    }
  }
}
