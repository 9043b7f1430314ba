/*
 * Looks up SettingsFragment's two spinners by id and assigns them to its fields; unbind clears
 * them again and throws if it is called a second time.
 */
package com.ixsadex.ahwal.ui.fragments;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsadex.ahwal.R;

public class SettingsFragment_ViewBinding implements Unbinder {
    private SettingsFragment target;

    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or if the view found is not a
        // Spinner.
        target.sUnits = Utils.findRequiredViewAsType(source, R.id.settings_units_spinner, "field 'sUnits'", Spinner.class);
        target.sLanguages = Utils.findRequiredViewAsType(source, R.id.settings_languages_spinner, "field 'sLanguages'", Spinner.class);
    }

    @Override
    public void unbind() {
        SettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sUnits = null;
        target.sLanguages = null;
    }
}
