/*
 * Implements ButterKnife's ViewBinder for HotelQueryListAdapter.ViewHolder. bind looks up the
 * image view and the three text views of one hotel row by id and stores them in the holder's
 * fields. unbind sets all four fields back to null. ButterKnife.bind in the holder's constructor
 * is what runs bind.
 */
package com.melverex.professional.presenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrotra.huochepiaotong.R;

public class HotelQueryListAdapter$ViewHolder$$ViewBinder<T extends HotelQueryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup fails with a message naming the field if the id is absent from the row, and
        // castView checks the view's class before the cast.
        target.itemHotelQueryImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_hotel_query_image, "field 'itemHotelQueryImage'"), R.id.item_hotel_query_image, "field 'itemHotelQueryImage'");
        target.itemHotelQueryName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_hotel_query_name, "field 'itemHotelQueryName'"), R.id.item_hotel_query_name, "field 'itemHotelQueryName'");
        target.itemHotelQueryStarDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_hotel_query_star_desc, "field 'itemHotelQueryStarDesc'"), R.id.item_hotel_query_star_desc, "field 'itemHotelQueryStarDesc'");
        target.itemHotelQueryPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_hotel_query_price, "field 'itemHotelQueryPrice'"), R.id.item_hotel_query_price, "field 'itemHotelQueryPrice'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder keeps no reference to the row's views.
        target.itemHotelQueryImage = null;
        target.itemHotelQueryName = null;
        target.itemHotelQueryStarDesc = null;
        target.itemHotelQueryPrice = null;
    }
}
