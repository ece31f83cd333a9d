package com.melverex.professional.view.impl;

import android.view.View;

/**
 * Click listener on the delete button that forwards to onDelete.
 */
final class EditPassengerActivity$$ViewInjector$1 implements View.OnClickListener {
    final EditPassengerActivity activity;

    EditPassengerActivity$$ViewInjector$1(EditPassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onDelete();
    }
}
