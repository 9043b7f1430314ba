package com.ixsadex.ahwal.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.data.response.DataResponse;
import com.ixsadex.ahwal.mvp.presenters.BasePresenter;
import com.ixsadex.ahwal.mvp.view.WeatherView;
import com.ixsadex.ahwal.ui.ProgressView;

/**
 * Represents abstract fragment that interacts with user
 */
public abstract class BaseInteractionFragment<T extends DataResponse> extends BaseLayoutFragment
    implements WeatherView {

  /**
   * Represents reference for the {@link ProgressView}
   */
  private ProgressView activity;

  /**
   * Swipe layout that lets the user refresh
   */
  @BindView(R.id.swipe_layout) SwipeRefreshLayout swipeLayout;

  /**
   * View presenter
   */
  protected BasePresenter<WeatherView> presenter;

  /**
   * Abstract method that returns presenter to implement presenter pattern. MUST return non-null
   * presenter, otherwise {@link NullPointerException} exception will be thrown
   */
  protected abstract BasePresenter<WeatherView> createPresenter();

  /*
   * WeatherView implementation
   */
  @Override
  public void showProgress() {
    activity.showProgress();
  }

  /**
   * Stops refreshing
   */
  @Override
  public void cancelRefresh() {
    // The layout may not be bound yet, or may already be unbound, so a null swipeLayout is
    // ignored.
    if(swipeLayout != null) {
      swipeLayout.setRefreshing(false);
    }
  }

  /**
   * Hides progress icon
   */
  @Override
  public void hideProgress() {
    activity.hideProgress();
  }

  /*
   * Overrides base android methods
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ((RefreshRegistry)context).register(new RefreshCallback() {
      @Override public void reload() {
        // Reruns location detection. This needs presenter, which is only created once the view has
        // been set up.
        attachPresenter();
      }
    });

    this.activity = (ProgressView) context;
  }

  /**
   * {@inheritDoc}
   * <p>
   * Does field bindings for ButterKnife, creates the presenter, starts a refresh
   * and sets the refresh listener for {@link BaseInteractionFragment#swipeLayout}
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Binding has to come first, because swipeLayout is null until then and is used below.
    ButterKnife.bind(this, view);

    presenter = createPresenter();

    // Starts a refresh at once, and every swipe gesture repeats the same call.
    presenter.refreshWeather();

    swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        presenter.refreshWeather();
      }
    });

  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Depends on presenter created in the view-setup override, which must have run before this
    // one.
    attachPresenter();
  }

  private void attachPresenter() {
    presenter.detectLocation(getActivity());
  }


  public interface RefreshRegistry {
    void register(RefreshCallback refreshCallback);
  }

  public interface RefreshCallback {
    void reload();
  }
}
