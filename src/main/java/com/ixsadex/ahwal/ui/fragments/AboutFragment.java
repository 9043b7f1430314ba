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
import com.ixsadex.ahwal.utils.VersionUtils;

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
  @Override public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View fragmentView = super.a(inflater, container, savedInstanceState);

    // The superclass may return no view. Binding is then skipped and tvVersion stays null.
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
  @Override public void a(Bundle savedInstanceState) {
    super.a(savedInstanceState);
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
  @Override public void d(Bundle savedInstanceState) {
    super.d(savedInstanceState);
    // Relies on tvVersion having been bound in the view-creating override above. The version
    // string resource must hold one format placeholder for the version name.
    tvVersion.setText(String.format(a(R.string.version), VersionUtils.getVersionName(h())));
  }
}
