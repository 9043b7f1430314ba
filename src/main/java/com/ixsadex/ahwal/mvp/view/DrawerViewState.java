/*
 * MvpViewState for DrawerView that turns each showFragmentFromDrawer call into a command. The
 * command is handed to mViewCommands and the call is forwarded to every attached view. The
 * command's apply(view) repeats the same call, with the same fragment, on any view it is given.
 */
package com.ixsadex.ahwal.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.ixsadex.ahwal.ui.fragments.BaseLayoutFragment;

/**
 * Same pattern as WeatherViewState: beforeApply gets the command first, the views in mViews get
 * the call, then afterApply runs only if mViews held any view.
 */
public class DrawerViewState extends MvpViewState<DrawerView> implements DrawerView {
    /**
     * Keeps the fragment so apply(view) passes the same instance to whichever view it is applied
     * to.
     */
    public class ShowFragmentFromDrawerCommand extends ViewCommand<DrawerView> {
        public final BaseLayoutFragment fragment;

        ShowFragmentFromDrawerCommand(BaseLayoutFragment fragment) {
            // The name matches the DrawerView method that apply repeats; AddToEndStrategy is the
            // strategy class given to the command queue.
            super("showFragmentFromDrawer", AddToEndStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(DrawerView mvpView) {
            mvpView.showFragmentFromDrawer(fragment);
        }
    }

    @Override
    public void showFragmentFromDrawer(BaseLayoutFragment fragment) {
        DrawerViewState.ShowFragmentFromDrawerCommand
                command = new DrawerViewState.ShowFragmentFromDrawerCommand(fragment);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (DrawerView mvpView : mViews) {
                mvpView.showFragmentFromDrawer(fragment);
            }

            mViewCommands.afterApply(command);
        }
    }
}
