/*
 * Positive-button handler of the delete dialog: keeps the package names and count gathered when
 * the dialog was built and passes them, with the owner's activity, to
 * MyAppActivity.deleteSelectedApps.
 */
package com.tencent.tws.phoneside.my.app;

import android.content.DialogInterface;

import java.util.ArrayList;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    private DeleteClickListener owner;
    private ArrayList selectedPkgNames;
    private int selectedCount;

    ConfirmDeleteListener(DeleteClickListener owner, ArrayList selectedPkgNames, int selectedCount) {
        this.owner = owner;
        this.selectedPkgNames = selectedPkgNames;
        this.selectedCount = selectedCount;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        MyAppActivity.deleteSelectedApps(this.owner.activity, selectedPkgNames, selectedCount);
    }
}
