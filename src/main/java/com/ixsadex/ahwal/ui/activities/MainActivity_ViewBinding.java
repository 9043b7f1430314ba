/*
 * Looks up the progress layout and toolbar in a view tree, writes them into MainActivity's fields,
 * and clears both on unbind.
 */
package com.ixsadex.ahwal.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.components.ProgressLayout;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so both ids must be in the content view before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Throws if a view is missing or of another type; the string names the field in that
        // error.
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressLayout'", ProgressLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressLayout = null;
        target.toolbar = null;
    }
}
