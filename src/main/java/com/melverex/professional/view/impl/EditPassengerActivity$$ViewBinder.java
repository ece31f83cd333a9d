package com.melverex.professional.view.impl;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

/**
 * Binds the EditPassengerActivity fields and wires the delete button to onDelete.
 */
public class EditPassengerActivity$$ViewBinder<T extends com.melverex.professional.view.impl.EditPassengerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar)view;
    view = finder.findRequiredView(source, R.id.edit_passenger_name, "field 'editPassengerName'");
    target.editPassengerName = (EditText)view;
    view = finder.findRequiredView(source, R.id.edit_passenger_code, "field 'editPassengerCode'");
    target.editPassengerCode = (EditText)view;
    // The same view serves as the field and as the click target. The message names both for the
    // missing-view error.
    view = finder.findRequiredView(source, R.id.edit_passenger_delete, "field 'editPassengerDelete' and method 'onDelete'");
    target.editPassengerDelete = (Button)view;
    // The listener holds the activity, and reset does not remove it.
    view.setOnClickListener(new DeleteClickListener(target));
  }

  /**
   * Only the fields are cleared here. The click listener stays attached to the button.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editPassengerName = null;
    target.editPassengerCode = null;
    target.editPassengerDelete = null;
  }

  /**
   * Click listener on the delete button that forwards to onDelete.
   */
  static final class DeleteClickListener implements View.OnClickListener {
    final EditPassengerActivity activity;

    DeleteClickListener(EditPassengerActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      this.activity.onDelete();
    }
  }
}
