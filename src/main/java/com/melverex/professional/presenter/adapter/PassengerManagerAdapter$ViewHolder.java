/*
 * Holds the views of one passenger row, looked up once when the row is created: edit icon, name,
 * type, id number, status and selection checkbox. PassengerManagerAdapter fills, shows and hides
 * these views through the getters on each bind. The adapter's row click handler keeps this holder
 * so it can read and flip the checkbox.
 */
package com.melverex.professional.presenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.syrotra.huochepiaotong.R;

public class PassengerManagerAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.item_passenger_manager_edit)
  ImageView itemPassengerManagerEdit;
  @Bind(R.id.item_passenger_manager_name)
  TextView itemPassengerManagerName;
  @Bind(R.id.item_passenger_manager_type)
  TextView itemPassengerManagerType;
  @Bind(R.id.item_passenger_manager_idcard)
  TextView itemPassengerManagerIdcard;
  @Bind(R.id.item_passenger_manager_status)
  TextView itemPassengerManagerStatus;
  /**
   * The checked state of this box is what a row click toggles and reports to the click listener.
   */
  @Bind(R.id.item_passenger_manager_select)
  CheckBox itemPassengerManagerSelect;

  /**
   * ButterKnife fills each annotated field from itemView after the superclass has stored it.
   * Package access limits creation to this package.
   */
  PassengerManagerAdapter$ViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public ImageView getItemPassengerManagerEdit() {
    return itemPassengerManagerEdit;
  }

  public TextView getItemPassengerManagerName() {
    return itemPassengerManagerName;
  }

  public TextView getItemPassengerManagerType() {
    return itemPassengerManagerType;
  }

  public TextView getItemPassengerManagerIdcard() {
    return itemPassengerManagerIdcard;
  }

  public TextView getItemPassengerManagerStatus() {
    return itemPassengerManagerStatus;
  }

  public CheckBox getItemPassengerManagerSelect() {
    return itemPassengerManagerSelect;
  }

  /**
   * The setters replace a bound view. Later binds and clicks act on the replacement, not on the
   * view found at creation.
   */
  public void setItemPassengerManagerEdit(ImageView itemPassengerManagerEdit) {
    this.itemPassengerManagerEdit = itemPassengerManagerEdit;
  }

  public void setItemPassengerManagerIdcard(TextView itemPassengerManagerIdcard) {
    this.itemPassengerManagerIdcard = itemPassengerManagerIdcard;
  }

  public void setItemPassengerManagerName(TextView itemPassengerManagerName) {
    this.itemPassengerManagerName = itemPassengerManagerName;
  }

  public void setItemPassengerManagerSelect(CheckBox itemPassengerManagerSelect) {
    this.itemPassengerManagerSelect = itemPassengerManagerSelect;
  }

  public void setItemPassengerManagerStatus(TextView itemPassengerManagerStatus) {
    this.itemPassengerManagerStatus = itemPassengerManagerStatus;
  }

  public void setItemPassengerManagerType(TextView itemPassengerManagerType) {
    this.itemPassengerManagerType = itemPassengerManagerType;
  }
}
