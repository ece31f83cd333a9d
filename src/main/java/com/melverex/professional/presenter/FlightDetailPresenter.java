/*
 * Re-queries flights for the stored route and date to refresh the selected flight, and loads
 * flight insurance before opening the order form. searchFlights sends a query whose reply reaches
 * onFlightItem; loadFlightInsurance's reply reaches onFlightInsurance. Both replies write into
 * PublicData, which carries the selected flight, the flight list and the insurance list to the
 * next screens.
 */
package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.Airport;
import com.melverex.professional.model.IFlightQueryModel;
import com.melverex.professional.model.IOrderModel;
import com.melverex.professional.model.IUserModel;
import com.melverex.professional.model.entities.Flight;
import com.melverex.professional.model.entities.FlightInsurance;
import com.melverex.professional.model.event.FlightInsuranceEvent;
import com.melverex.professional.model.event.FlightQueryEvent;
import com.melverex.professional.model.impl.FlightQueryModel;
import com.melverex.professional.model.impl.OrderModel;
import com.melverex.professional.model.impl.UserModel;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.view.IFlightDetailView;
import com.melverex.professional.view.impl.FillFlightOrderActivity;
import com.squareup.otto.Subscribe;

import java.util.List;

public class FlightDetailPresenter extends BasePresenter {
    private IUserModel userModel = null;
    private IOrderModel orderModel = null;
    private IFlightQueryModel flightQueryModel;
    private IFlightDetailView flightDetailView;

    public FlightDetailPresenter(IFlightDetailView flightDetailView) {
        super(flightDetailView);

        this.flightDetailView = flightDetailView;
        flightQueryModel = new FlightQueryModel();
        addModel(flightQueryModel);
        userModel = new UserModel();
        addModel(userModel);
        orderModel = new OrderModel();
        addModel(orderModel);
    }

    public void searchFlights() {
        Airport fromStation = PublicData.getInstance().getDepartureAirport();
        Airport toStation = PublicData.getInstance().getArrivalAirport();
        // Departure is checked before arrival, so with both missing only the departure prompt
        // appears and no query is sent.
        if (fromStation == null) {
            CommonUtils.showInfo("请选择出发地");
        } else if (toStation == null) {
            CommonUtils.showInfo("请选择目的地");
        } else {
            flightDetailView.showProgress();
            // onFlightItem handles only events of type 1, matching the 1 passed here.
            flightQueryModel.query(fromStation, toStation, PublicData.getInstance().getSelectedDate(), 1);
        }
    }

    public void loadFlightInsurance() {
        flightDetailView.showLoading();
        orderModel.getFlightInsurance();
    }

    @Subscribe
    public void onFlightInsurance(FlightInsuranceEvent event) {
        flightDetailView.hideLoading();
        List<FlightInsurance> flightInsurances = event.getList();
        // A null list only hides loading; any list, even an empty one, is stored before the order
        // form opens.
        if (flightInsurances != null) {
            PublicData.getInstance().setFlightInsurances(flightInsurances);
            flightDetailView.startActivity(FillFlightOrderActivity.class);
        }
    }

    @Subscribe
    public void onFlightItem(FlightQueryEvent event) {
        // Events of other types are ignored entirely, including the hideProgress call.
        if (event.getType()==1){
            flightDetailView.hideProgress();
            List<Flight> f = event.getList();
            // A null list hides progress and stays on the screen; an empty list reports no such
            // flight and closes it.
            if (f != null) {
                if (f.size() == 0) {
                    CommonUtils.showInfo("没有该次航班");
                    flightDetailView.finish();
                } else {
                    Flight targetFlight = PublicData.getInstance().getSelectedFlight();
                    if (targetFlight != null) {
                        boolean isHaved = false;
                        // Matches by flight number and swaps in the freshly queried flight: with
                        // FL100 selected and FL100 in the results, PublicData then holds the new
                        // FL100 object.
                        for (int i = 0; i < f.size(); i++) {
                            Flight flight = f.get(i);
                            if (targetFlight.getFlightNo().equals(flight.getFlightNo())) {
                                isHaved = true;
                                PublicData.getInstance().setSelectedFlight(flight);
                                break;
                            }
                        }
                        // The whole result list is stored even when the selected flight is missing
                        // and the screen then closes.
                        PublicData.getInstance().setFlightList(f);
                        if (isHaved) {
                            flightDetailView.showFlight();
                        } else {
                            CommonUtils.showInfo("没有该次航班");
                            flightDetailView.finish();
                        }
                    } else {
                        // With no selected flight to compare against, the screen reports no such
                        // flight and closes.
                        CommonUtils.showInfo("没有该次航班");
                        flightDetailView.finish();
                    }
                }
            }
        }
    }
}
