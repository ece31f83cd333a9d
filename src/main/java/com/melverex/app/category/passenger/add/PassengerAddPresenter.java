/*
 * Adds the passenger entered in the view by sending it to one of two backends, chosen from the
 * service type stored in AppModel. For TRAIN_12306 it builds a sorted form with the name
 * URL-encoded and subscribes to RailwayService.addPassenger. For any other type it needs a LyUser
 * and sends a smaller map to UserService.addPassenger. Both paths report through the view and
 * close it on success. The public fields appModel, railwayService and userService are never
 * assigned here, so they must be set from outside before addPassenger is called.
 */
package com.melverex.app.category.passenger.add;

import android.support.annotation.NonNull;

import com.melverex.app.pojo.AddPassenger;
import com.melverex.app.pojo.EmptyData;
import com.melverex.app.pojo.LyUser;
import com.melverex.app.pojo.enumeration.CertificateTypeEnum;
import com.melverex.app.pojo.enumeration.ServiceTypeEnum;
import com.melverex.app.pojo.pojo12306.Passenger;

import client.ticket.app.category.passenger.add.PassengerAddContract;
import client.ticket.app.model.AppModel;
import client.ticket.app.network.request.QueryRequestBuilder;
import client.ticket.app.network.request.RequestSubscriber;
import client.ticket.app.network.request.ResponseCallback;
import client.ticket.app.network.request.UserRequestBuilder;
import client.ticket.app.service.RailwayService;
import client.ticket.app.service.UserService;
import client.ticket.app.util.ObservableUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class PassengerAddPresenter implements PassengerAddContract.Presenter {
    public final PassengerAddContract.View view;
    /**
     * Only a default; addPassenger overwrites it from appModel on every call.
     */
    public ServiceTypeEnum serviceType = ServiceTypeEnum.TRAIN_LEYOU;//购票服务器类型
    public AppModel appModel;
    public RailwayService railwayService;
    public UserService userService;

    public PassengerAddPresenter(@NonNull PassengerAddContract.View view) {
        this.view = view;
        // Registers this presenter with the view as soon as it is built, before start runs.
        this.view.setPresenter(this);
    }

    /*
    添加旅客
     */
    @Override
    public void addPassenger() {
        // Read on every call, so a change of backend in AppModel applies to the next add.
        serviceType = appModel.getServiceType();
        Passenger passenger = view.getPassenger();
        // A null passenger from the view ends the call with no request and no message.
        if (passenger == null) {
            return;
        }
        if (serviceType == ServiceTypeEnum.TRAIN_12306) {
            // A TreeMap keeps the form keys in sorted order, unlike the HashMap used for the other
            // backend.
            Map<String, String> parameters = new TreeMap<>();
            try {
                // If encoding fails, the exception is only printed and passenger_name stays out of
                // the map, but the request is still sent.
                parameters.put("passenger_name", URLEncoder.encode(passenger.getPassengerName(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            parameters.put("sex_code", passenger.getSexCode());
            // Fields this screen does not collect are sent as empty strings or fixed values rather
            // than omitted.
            parameters.put("_birthDate", "");
            parameters.put("country_code", passenger.getCountryCode());
            parameters.put("passenger_id_type_code", passenger.getPassengerIdTypeCode());
            parameters.put("passenger_id_no", passenger.getPassengerIdNo());
            parameters.put("mobile_no", "");
            parameters.put("phone_no", "");
            parameters.put("email", "");
            parameters.put("address", "");
            parameters.put("postalcode", "");
            parameters.put("passenger_type", passenger.getPassengerType());
            parameters.put("studentInfoDTO.province_code", "11");
            parameters.put("studentInfoDTO.school_code", "");
            try {
                parameters.put("studentInfoDTO.school_name", URLEncoder.encode("简码/汉字", "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            parameters.put("studentInfoDTO.department", "");
            parameters.put("studentInfoDTO.school_class", "");
            parameters.put("studentInfoDTO.student_no", "");
            parameters.put("studentInfoDTO.school_system", "1");//学制，写死
            parameters.put("studentInfoDTO.enter_year", appModel.getEnterYear() + "");
            parameters.put("studentInfoDTO.preference_card_no", "");
            parameters.put("studentInfoDTO.preference_from_station_name", "");
            parameters.put("studentInfoDTO.preference_from_station_code", "");
            parameters.put("studentInfoDTO.preference_to_station_name", "");
            parameters.put("studentInfoDTO.preference_to_station_code", "");
            // The RailwayService observable, passed through a with a QueryRequestBuilder, is
            // subscribed with the callback wrapped in a RequestSubscriber that also receives the
            // view.
            ObservableUtil.subscribe(
                    railwayService
                            .addPassenger(parameters)
                            .a(new QueryRequestBuilder()),
                    new RequestSubscriber(new ResponseCallback<AddPassenger>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(AddPassenger data) {
                            if (data != null) {
                                // A response whose flag is false shows the server's own message
                                // and does not close the view; a null response shows nothing.
                                if (data.isFlag()) {
                                    view.showMessage("添加旅客成功，请刷新列表");
                                    view.close();
                                } else {
                                    view.showMessage(data.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, view));
        } else {
            // Without a LyUser the add is dropped with no message.
            LyUser lyUser = appModel.getLyUser();
            if (lyUser == null) {
                return;
            }
            Map<String, Object> request = new HashMap<>();
            request.put("user_id", lyUser.getUserId());
            // The ID type code is converted by CertificateTypeEnum.changeValueFrom12306 before
            // sending, and link_phone is always the fixed string "0".
            request.put("certificates_type", CertificateTypeEnum.changeValueFrom12306(passenger.getPassengerIdTypeCode()));
            request.put("passenger", passenger.getPassengerName());
            request.put("link_phone", "0");
            request.put("certificates_number", passenger.getPassengerIdNo());
            ObservableUtil.subscribe(
                    userService
                            .addPassenger(request)
                            .a(new UserRequestBuilder()),
                    new RequestSubscriber(new ResponseCallback<EmptyData>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(EmptyData data) {
                            // Any non-null EmptyData counts as success, since this path has no
                            // flag to check.
                            if (data != null) {
                                view.showMessage("添加旅客成功，请及时刷新列表");
                                view.close();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }


                    }, view));
        }
    }

    /**
     * start and destroy only forward to the view's init and release.
     */
    @Override
    public void start() {
        view.init();
    }

    @Override
    public void destroy() {
        view.release();
    }
}
