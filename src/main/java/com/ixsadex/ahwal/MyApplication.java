package com.ixsadex.ahwal;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixsadex.ahwal.injection.AppComponent;
import com.ixsadex.ahwal.injection.DaggerAppComponent;
import com.ixsadex.ahwal.modules.AppModule;

/**
 * Builds the app's Dagger component at start and shows errors to the user.
 */
public class MyApplication extends Application {
    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Logs the error and shows its message in a toast.
     */
    public static void handleError(Context context, Throwable error) {
        Log.e("MyApplication", "error", error);
        String message = error.getLocalizedMessage();
        Toast.makeText(context, message != null ? message : error.getClass().getSimpleName(), Toast.LENGTH_LONG).show();
    }
}
