package com.ixsadex.ahwal.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.ixsadex.ahwal.data.response.DataResponse;

/**
 * Turns each WeatherView call into a command whose apply(view) repeats that call on the view it
 * is given.
 */
public class WeatherViewState extends MvpViewState<WeatherView> implements WeatherView {
    public class UpdateDataCommand extends ViewCommand<WeatherView> {
        public final DataResponse data;

        UpdateDataCommand(DataResponse data) {
            // The name passed to super matches the WeatherView method that apply(view) calls.
            super("updateData", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(WeatherView mvpView) {
            mvpView.updateData(data);
        }
    }

    @Override
    public void updateData(DataResponse data) {
        WeatherViewState.UpdateDataCommand command = new WeatherViewState.UpdateDataCommand(data);
        // beforeApply gets the command before any view is called, even when mViews is null or
        // empty.
        mViewCommands.beforeApply(command);

        // With mViews null or empty, no view is called and afterApply is skipped.
        if (mViews != null && !mViews.isEmpty()) {
            for (WeatherView mvpView : mViews) {
                mvpView.updateData(data);
            }

            // afterApply runs only after every view in mViews got the call, and at most once per
            // call.
            mViewCommands.afterApply(command);
        }
    }

    public class HideProgressCommand extends ViewCommand<WeatherView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(WeatherView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        WeatherViewState.HideProgressCommand command = new WeatherViewState.HideProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (WeatherView mvpView : mViews) {
                mvpView.hideProgress();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class CancelRefreshCommand extends ViewCommand<WeatherView> {
        CancelRefreshCommand() {
            super("cancelRefresh", AddToEndStrategy.class);
        }

        @Override
        public void apply(WeatherView mvpView) {
            mvpView.cancelRefresh();
        }
    }

    @Override
    public void cancelRefresh() {
        WeatherViewState.CancelRefreshCommand command = new WeatherViewState.CancelRefreshCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (WeatherView mvpView : mViews) {
                mvpView.cancelRefresh();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<WeatherView> {
        /**
         * A string resource id, kept so that apply(view) passes the same id again.
         */
        public final int messageRes;

        ShowErrorMessageCommand(int messageRes) {
            super("showErrorMessage", AddToEndStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(WeatherView mvpView) {
            mvpView.showErrorMessage(messageRes);
        }
    }

    @Override
    public void showErrorMessage(int messageRes) {
        WeatherViewState.ShowErrorMessageCommand command = new WeatherViewState.ShowErrorMessageCommand(messageRes);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (WeatherView mvpView : mViews) {
                mvpView.showErrorMessage(messageRes);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowProgressCommand extends ViewCommand<WeatherView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(WeatherView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        WeatherViewState.ShowProgressCommand command = new WeatherViewState.ShowProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (WeatherView mvpView : mViews) {
                mvpView.showProgress();
            }

            mViewCommands.afterApply(command);
        }
    }
}
