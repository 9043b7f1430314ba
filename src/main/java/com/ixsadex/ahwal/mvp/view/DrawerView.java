/*
 * View contract with one call that shows a fragment chosen from the drawer.
 */
package com.ixsadex.ahwal.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.ixsadex.ahwal.ui.fragments.BaseLayoutFragment;

public interface DrawerView extends MvpView {
    void showFragmentFromDrawer(BaseLayoutFragment fragment);
}
