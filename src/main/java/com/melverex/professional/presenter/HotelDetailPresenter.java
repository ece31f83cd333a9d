/*
 * Loads one hotel's details and pre-books a room for the hotel detail screen. The hotel id and the
 * check-in and check-out dates come from PublicData, and the fetched hotel info is written back
 * there before the view redraws. Both requests show progress, and their Otto replies hide it.
 */
package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IHotelQueryModel;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.event.HotelInfoEvent;
import com.melverex.professional.model.event.HotelPreBookEvent;
import com.melverex.professional.model.impl.HotelQueryModel;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.view.IHotelDetailView;
import com.squareup.otto.Subscribe;

public class HotelDetailPresenter extends BasePresenter {
    private IHotelDetailView view;
    private IHotelQueryModel queryModel;
    private IOrderModel orderModel;

    public HotelDetailPresenter(IHotelDetailView view) {
        super(view);
        this.view = view;
        queryModel=new HotelQueryModel();
        addModel(queryModel);
        orderModel=new OrderModel();
        addModel(orderModel);
    }

    public void preBookHotel(String roomId,String roomType,String priceId){
        view.showProgress();
        // From this screen the fourth argument is always null.
        orderModel.hotelPreBook(roomId,roomType,priceId,null);
    }

    public void loadHotelDetail() {
        // Unless all three values are present, the request is skipped and no progress is shown.
        if (PublicData.getInstance().getHotelCheckInDate()!=null&&
                PublicData.getInstance().getHotelCheckOutDate()!=null&&
                PublicData.getInstance().getHotelId()!=null){
            String checkInDate=PublicData.getInstance().getHotelCheckInDate();
            String checkOutDate=PublicData.getInstance().getHotelCheckOutDate();
            String hotelId=PublicData.getInstance().getHotelId();
            queryModel.queryHotelInfo(hotelId,checkInDate,checkOutDate);
            view.showProgress();
        }

    }

    @Subscribe
    public void preBookReturn(HotelPreBookEvent event){
        view.hideProgress();
        // Only a successful pre-booking opens the order form; a failure just hides the progress.
        if(event.isStatus()){
            view.openOrderForm();
        }
    }

    @Subscribe
    public void queryHotelReturn(HotelInfoEvent event){
        view.hideProgress();
        // A null hotel info leaves PublicData and the view unchanged.
        if(event.getHotelInfo()!=null){
            PublicData.getInstance().setHotelInfo(event.getHotelInfo());
            view.showHotel();
        }
    }
}
