package com.ixsadex.ahwal.mvp.view;

import com.arellomobile.mvp.g;
import com.ixsadex.ahwal.ui.fragments.BaseLayoutFragment;

/**
 * Screen contract that receives the fragment to show from the drawer.
 */
public interface DrawerView extends g {
    void showFragmentFromDrawer(BaseLayoutFragment fragment);
}
