package com.ixsadex.ahwal.mvp.view;

import com.ixsadex.ahwal.ui.fragments.BaseLayoutFragment;

/**
 * Same pattern as WeatherViewState: the command goes to a.a first, the views in b get the call,
 * then a.b runs only if b held any view.
 */
public class DrawerViewState extends com.arellomobile.mvp.b.a_2<DrawerView> implements DrawerView {
    public class ShowFragmentFromDrawerCommand extends com.arellomobile.mvp.b.b_2<DrawerView> {
        public final BaseLayoutFragment fragment;

        ShowFragmentFromDrawerCommand(BaseLayoutFragment fragment) {
            super("showFragmentFromDrawer", com.arellomobile.mvp.b.a.a_2.class);
            this.fragment = fragment;
        }

        @Override
        public void a(DrawerView mvpView) {
            mvpView.showFragmentFromDrawer(fragment);
        }
    }

    @Override
    public void showFragmentFromDrawer(BaseLayoutFragment fragment) {
        DrawerViewState.ShowFragmentFromDrawerCommand
                command = new DrawerViewState.ShowFragmentFromDrawerCommand(fragment);
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (DrawerView mvpView : b) {
                mvpView.showFragmentFromDrawer(fragment);
            }

            a.b(command);
        }
    }
}
