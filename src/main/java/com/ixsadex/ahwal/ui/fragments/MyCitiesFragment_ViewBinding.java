/*
 * Connects MyCitiesFragment to its layout. The constructor looks up the recycler view and the add
 * button and routes button clicks to onAddButtonClick, and unbind undoes both.
 */
package com.ixsadex.ahwal.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsadex.ahwal.R;

public class MyCitiesFragment_ViewBinding implements Unbinder {
    private MyCitiesFragment target;

    private View addButton;

    public MyCitiesFragment_ViewBinding(final MyCitiesFragment target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from the layout or if the view found is
        // not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        addButton = Utils.findRequiredView(source, R.id.add_button, "method 'onAddButtonClick'");
        // DebouncingOnClickListener drops clicks that arrive right after an accepted one.
        addButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddButtonClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        MyCitiesFragment target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        addButton.setOnClickListener(null);
        addButton = null;
    }
}
