/*
 * Binds the fragment's three views by id after the superclass binding, through ButterKnife's
 * required-view lookup. unbind clears them and then calls the superclass unbind.
 */
package com.ixsadex.ahwal.mvp.presenters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.ui.fragments.BaseInteractionFragment_ViewBinding;

public class BaseGeneralInteractionFragment_ViewBinding extends BaseInteractionFragment_ViewBinding {
    private BaseGeneralInteractionFragment target;

    public BaseGeneralInteractionFragment_ViewBinding(BaseGeneralInteractionFragment target, View view) {
        super(target, view);
        this.target = target;

        // A required lookup: a missing id or a view of another type fails here instead of leaving
        // the field null.
        target.tvCityName = Utils.findRequiredViewAsType(view, R.id.cityName, "field 'tvCityName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.errorMessage = Utils.findRequiredViewAsType(view, R.id.errorMessage, "field 'errorMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseGeneralInteractionFragment target = this.target;
        // target is cleared just below, so a second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvCityName = null;
        target.recyclerView = null;
        target.errorMessage = null;

        // The superclass clears its own bindings after this class's fields are nulled.
        super.unbind();
    }
}
