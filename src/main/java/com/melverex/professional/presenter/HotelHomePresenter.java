/*
 * Loads the hotel filter options for the hotel home screen and caches them in PublicData. The type
 * passed to loadHotelSelectors is kept until the HotelSelectorsEvent reply, which then either
 * fills the selectors or fills them and opens the sheet. The class also subscribes to hotel price
 * events, which cause no view change here.
 */
package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IHotelQueryModel;
import com.melverex.professional.model.IOtherModel;
import com.melverex.professional.model.entities.HotelSelector;
import com.melverex.professional.model.event.HotelPricesEvent;
import com.melverex.professional.model.event.HotelSelectorsEvent;
import com.melverex.professional.model.impl.HotelQueryModel;
import com.melverex.professional.model.impl.OtherModel;
import com.melverex.professional.view.IHotelHomeView;
import com.squareup.otto.Subscribe;

public class HotelHomePresenter extends BasePresenter {
    private IHotelHomeView view;

    private int hotelCount=0;
    private IOtherModel otherModel;
    private IHotelQueryModel queryModel;

    private int requestType=0;

    public HotelHomePresenter(IHotelHomeView view) {
        super(view);
        this.view = view;
        otherModel = new OtherModel();
        addModel(otherModel);
        queryModel=new HotelQueryModel();
        addModel(queryModel);
    }

    public void loadHotelSelectors(int type){
        // Stored for the reply: 2 makes the reply also open the sheet, and any other value only
        // fills the selectors.
        requestType=type;
        view.showProgress();
        otherModel.getHotelSelectors();
    }

    @Subscribe
    public void getHotelPrices(HotelPricesEvent event) {
        // The result of getHotelPrices is not used. A failed price reply carries no list.
        if (event != null && event.getHotelPriceList() != null) {
            event.getHotelPriceList().getHotelPrices();
        }

    }

    @Subscribe
    public void getHotelSelectorsList(HotelSelectorsEvent event) {
        view.hideProgress();
        HotelSelector hotelSelector = event.getHotelSelectors();
        // A null selector keeps the previously cached one, and the selectors are still filled from
        // it.
        if (hotelSelector == null) {
            view.fillSelectors();
        } else {
            PublicData.getInstance().setHotelSelector(hotelSelector);
            if(requestType==2){
                view.fillSelectorsAndOpenSheet();
            }else {
                view.fillSelectors();
            }
        }
    }
}
