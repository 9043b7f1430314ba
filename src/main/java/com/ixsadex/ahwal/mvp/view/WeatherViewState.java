package com.ixsadex.ahwal.mvp.view;

import com.ixsadex.ahwal.data.response.DataResponse;

/**
 * Turns each WeatherView call into a command object whose a(view) repeats that call on the view it
 * is given.
 */
public class WeatherViewState extends com.arellomobile.mvp.b.a_2<WeatherView> implements WeatherView {
    public class UpdateDataCommand extends com.arellomobile.mvp.b.b_2<WeatherView> {
        public final DataResponse data;

        UpdateDataCommand(DataResponse data) {
            // The name passed to super matches the WeatherView method that a(view) calls.
            super("updateData", com.arellomobile.mvp.b.a.a_2.class);
            this.data = data;
        }

        @Override
        public void a(WeatherView mvpView) {
            mvpView.updateData(data);
        }
    }

    @Override
    public void updateData(DataResponse data) {
        WeatherViewState.UpdateDataCommand command = new WeatherViewState.UpdateDataCommand(data);
        // The command reaches a.a before any view is called, and does so even when b is null or
        // empty.
        a.a(command);

        // With b null or empty, no view is called and a.b is skipped.
        if (b != null && !b.isEmpty()) {
            for (WeatherView mvpView : b) {
                mvpView.updateData(data);
            }

            // a.b runs only after every view in b has received the call, and at most once per
            // call.
            a.b(command);
        }
    }

    public class HideProgressCommand extends com.arellomobile.mvp.b.b_2<WeatherView> {
        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.b.a.a_2.class);
        }

        @Override
        public void a(WeatherView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        WeatherViewState.HideProgressCommand command = new WeatherViewState.HideProgressCommand();
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (WeatherView mvpView : b) {
                mvpView.hideProgress();
            }

            a.b(command);
        }
    }

    public class CancelRefreshCommand extends com.arellomobile.mvp.b.b_2<WeatherView> {
        CancelRefreshCommand() {
            super("cancelRefresh", com.arellomobile.mvp.b.a.a_2.class);
        }

        @Override
        public void a(WeatherView mvpView) {
            mvpView.cancelRefresh();
        }
    }

    @Override
    public void cancelRefresh() {
        WeatherViewState.CancelRefreshCommand command = new WeatherViewState.CancelRefreshCommand();
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (WeatherView mvpView : b) {
                mvpView.cancelRefresh();
            }

            a.b(command);
        }
    }

    public class ShowErrorMessageCommand extends com.arellomobile.mvp.b.b_2<WeatherView> {
        /**
         * A string resource id, kept so that a(view) passes the same id again.
         */
        public final int messageRes;

        ShowErrorMessageCommand(int messageRes) {
            super("showErrorMessage", com.arellomobile.mvp.b.a.a_2.class);
            this.messageRes = messageRes;
        }

        @Override
        public void a(WeatherView mvpView) {
            mvpView.showErrorMessage(messageRes);
        }
    }

    @Override
    public void showErrorMessage(int messageRes) {
        WeatherViewState.ShowErrorMessageCommand command = new WeatherViewState.ShowErrorMessageCommand(messageRes);
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (WeatherView mvpView : b) {
                mvpView.showErrorMessage(messageRes);
            }

            a.b(command);
        }
    }

    public class ShowProgressCommand extends com.arellomobile.mvp.b.b_2<WeatherView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.b.a.a_2.class);
        }

        @Override
        public void a(WeatherView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        WeatherViewState.ShowProgressCommand command = new WeatherViewState.ShowProgressCommand();
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (WeatherView mvpView : b) {
                mvpView.showProgress();
            }

            a.b(command);
        }
    }
}
