/*
 * Shows the About screen with the app version. onCreate requests dependency injection.
 * onCreateView lets the base class inflate the layout named by getLayoutRes and binds tvVersion to
 * it. onActivityCreated, which runs after the view exists, fills in the version text.
 */
package com.ixsadex.ahwal.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixsadex.ahwal.MyApplication;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.util.VersionUtils;

/**
 * Represents "About" screen
 */
public class AboutFragment extends BaseLayoutFragment {

  @BindView(R.id.version) TextView tvVersion;

  /**
   * {@inheritDoc}
   * <p>
   * Inflates given layout resource and does field bindings for ButterKnife.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View fragmentView = super.onCreateView(inflater, container, savedInstanceState);

    // Binding is skipped when the base class returns no view.
    if(fragmentView != null) {
      ButterKnife.bind(this, fragmentView);
    }

    return fragmentView;
  }

  /**
   * {@inheritDoc}
   * <p>
   * Calls dependency service injection.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MyApplication.getAppComponent().inject(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override protected int getLayoutRes() {
    return R.layout.fragment_about_layout;
  }

  /**
   * {@inheritDoc}
   * <p>
   * Shows the application version.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The version string resource serves as a format pattern that receives the version name.
    tvVersion.setText(String.format(getString(R.string.version), VersionUtils.getVersionName(getContext())));
  }
}
