/*
 * Loads hot flight routes and hot cities through an OtherModel for the special flight screen. Each
 * load method shows progress and sends a request. The matching Otto handler hides progress, stores
 * non-null data in PublicData and only then tells the view. The view reads the data from
 * PublicData, since it receives none as an argument. Null data leaves the stored values and the
 * view unchanged.
 */
package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IOtherModel;
import com.melverex.professional.model.event.GetFlightHotCityEvent;
import com.melverex.professional.model.event.GetFlightHotFlightEvent;
import com.melverex.professional.model.impl.OtherModel;
import com.melverex.professional.view.ISpecialFlightView;
import com.squareup.otto.Subscribe;

public class SpecialFlightPresenter extends BasePresenter {
    private IOtherModel model;
    private ISpecialFlightView view;

    public SpecialFlightPresenter(ISpecialFlightView view) {
        super(view);
        this.view = view;
        model = new OtherModel();
        addModel(model);
    }

    /*
     * 获取热门航线
     */
    public void loadHotFlights(String airlineCode) {
        view.showProgress();
        model.getHotCityFlight(airlineCode);
    }

    /*
     * 获取热门城市
     */
    public void loadHotCities() {
        view.showProgress();
        model.getHotCityList();
    }

    @Subscribe
    public void getHotCitiesReturn(GetFlightHotCityEvent event) {
        view.hideProgress();
        if (event.getData() != null) {
            // The data must be stored before showHotCities is called, because the view method
            // takes no argument and reads it from PublicData.
            PublicData.getInstance().setFlightHotCities(event.getData());
            view.showHotCities();
        }
    }

    @Subscribe
    public void getHotFlightsReturn(GetFlightHotFlightEvent event) {
        view.hideProgress();
        if (event.getData() != null) {
            PublicData.getInstance().setFlightHotFlights(event.getData());
            // showHotFlights here is the view's signal that the route data is ready.
            view.showHotFlights();
        }
    }
}
