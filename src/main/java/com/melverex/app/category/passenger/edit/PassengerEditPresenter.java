/*
 * Edits or deletes the passenger held as current in AppModel, sending the change to one of two
 * backends chosen from AppModel's service type. saveEdit validates the name and certificate number
 * from the view and stops if nothing changed. It then sets the sex code, uppercases the number and
 * builds either a sorted TRAIN_12306 form carrying old and new values or a smaller map for
 * UserService. deletePassenger follows the same split, and each successful response shows a
 * message and closes the view. appModel, railwayService and userService are public and never
 * assigned here, so they must be set before these methods run.
 */
package com.melverex.app.category.passenger.edit;

import android.support.annotation.NonNull;

import com.melverex.app.pojo.EmptyData;
import com.melverex.app.pojo.enumeration.CertificateTypeEnum;
import com.melverex.app.pojo.enumeration.ServiceTypeEnum;
import com.melverex.app.pojo.pojo12306.DeletePassenger;
import com.melverex.app.pojo.pojo12306.EditPassenger;
import com.melverex.app.pojo.pojo12306.Passenger;

import client.ticket.app.category.passenger.edit.PassengerEditContract;
import client.ticket.app.model.AppModel;
import client.ticket.app.network.request.QueryRequestBuilder;
import client.ticket.app.network.request.RequestSubscriber;
import client.ticket.app.network.request.ResponseCallback;
import client.ticket.app.network.request.UserRequestBuilder;
import client.ticket.app.service.RailwayService;
import client.ticket.app.service.UserService;
import client.ticket.app.util.InputValidator;
import client.ticket.app.util.ObservableUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class PassengerEditPresenter implements PassengerEditContract.Presenter {
    public final PassengerEditContract.View view;
    /**
     * Only a default; saveEdit and deletePassenger overwrite it from appModel on each call.
     */
    public ServiceTypeEnum serviceType = ServiceTypeEnum.TRAIN_LEYOU;//购票服务器类型
    public AppModel appModel;
    public RailwayService railwayService;
    public UserService userService;

    public PassengerEditPresenter(@NonNull PassengerEditContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /*
    取消编辑
    */
    @Override
    public void cancelEdit() {
        // Leaves editing through the view only; nothing is sent.
        view.exitEdit();
    }

    /*
    保存编辑
     */
    @Override
    public void saveEdit() {
        serviceType = appModel.getServiceType();
        String name = view.getName();
        String type = view.getCertificateType();
        String number = view.getCertificateNumber();

        // Checks run in order, name then number, and the first failure shows its message and
        // returns, so one save shows at most one error.
        if (!InputValidator.isValidName(name)) {
            view.showMessage("请输入正确的姓名");
            return;
        }

        // The type is compared with the ID card code in its TRAIN_12306 form. ID cards are checked
        // by isValidIdCard, and any other type is checked together with its type by
        // isValidCertificate.
        if (type.equals(CertificateTypeEnum.ID_CARD.value12306())) {
            if (!InputValidator.isValidIdCard(number)) {
                view.showMessage("请输入正确的身份证号");
                return;
            }
        } else {
            if (!InputValidator.isValidCertificate(type, number)) {
                view.showMessage("请输入正确的证件号码");
                return;
            }
        }
        // The old values come from AppModel's current passenger, the same one getPassenger
        // returns.
        final Passenger passenger = appModel.getCurrentPassenger();
        String oldNumber = passenger.getPassengerIdNo();
        String oldName = passenger.getPassengerName();
        String oldType = passenger.getPassengerIdTypeCode();

        // When all three fields match, no request is sent: the view shows a message and closes.
        // The comparison uses the number as typed, before the uppercasing below, so a lowercase
        // letter where the stored number has the uppercase letter counts as a change.
        if (oldNumber.equals(number) && oldName.equals(name) && oldType.equals(type)) {
            view.showMessage("未做改动");
            view.close();
            return;
        }
        // charAt(16) is the 17th character, so this relies on the number having passed
        // isValidIdCard above. For example, a 17th digit of 4 gives 4 % 2 = 0 and "F", and 7 gives
        // 1 and "M". The code is set on the passenger obtained from AppModel.
        if (type.equals(CertificateTypeEnum.ID_CARD.value12306())) {
            //身份证第17位为偶数是女性，奇数是男性
            int second = Integer.parseInt(number.charAt(16) + "") % 2;
            passenger.setSexCode(second == 0 ? "F" : "M");
        } else if (passenger.getSexCode() == null || passenger.getSexCode().isEmpty()) {
            // Non-ID-card certificates carry no sex information, so M is only set when none is stored.
            passenger.setSexCode("M");
        }
        // Uppercasing comes after the sex check and only affects letters, such as a trailing x
        // becoming X; both request paths send this value.
        number = number.toUpperCase();

        if (serviceType == ServiceTypeEnum.TRAIN_12306) {
            // Besides the new values, the form carries old_passenger_name,
            // old_passenger_id_type_code and old_passenger_id_no, which hold the values read
            // before the edit.
            Map<String, String> parameters = new TreeMap<>();
            try {
                // A failed encoding only prints the trace and leaves the name entries out, and the
                // request still goes ahead.
                parameters.put("passenger_name", URLEncoder.encode(name, "UTF-8"));
                parameters.put("old_passenger_name", URLEncoder.encode(oldName, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The sex code set above is sent here, and the contact fields come from the stored
            // passenger rather than the blanks the add screen sends.
            parameters.put("sex_code", passenger.getSexCode());
            parameters.put("_birthDate", "");
            parameters.put("country_code", passenger.getCountryCode());
            parameters.put("passenger_id_type_code", type);
            parameters.put("old_passenger_id_type_code", oldType);
            parameters.put("passenger_id_no", number);
            parameters.put("old_passenger_id_no", oldNumber);
            parameters.put("mobile_no", passenger.getMobileNo());
            parameters.put("phone_no", passenger.getPhoneNo());
            parameters.put("email", passenger.getEmail());
            parameters.put("address", passenger.getAddress());
            parameters.put("postalcode", passenger.getPostalCode());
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
            parameters.put("studentInfoDTO.preference_to_station_name", "");
            parameters.put("studentInfoDTO.preference_from_station_code", "");
            parameters.put("studentInfoDTO.preference_to_station_code", "");

            // Subscribed the same way as the add request, with a QueryRequestBuilder passed to a
            // and a RequestSubscriber holding the callback and the view.
            ObservableUtil.subscribe(
                    railwayService
                            .editPassenger(parameters)
                            .a(new QueryRequestBuilder()),
                    new RequestSubscriber(new ResponseCallback<EditPassenger>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(EditPassenger data) {
                            if (data != null) {
                                // A false flag shows the server message and keeps the view open; a
                                // null response shows nothing.
                                if (data.isFlag()) {
                                    view.showMessage("修改成功");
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
            Map<String, Object> request = new HashMap<>();
            // The record is identified by the passenger's code. The map is filled before the user
            // check, so with no LyUser it is simply discarded.
            request.put("id", passenger.getCode());
            // As in deletePassenger, no user means the save is skipped with no message.
            if (appModel.getLyUser() == null) {
                return;
            }
            request.put("user_id", appModel.getLyUser().getUserId());
            // The type code is converted by changeValueFrom12306 and the uppercased number is
            // sent; unlike the add request, this one has no link_phone.
            request.put("certificates_type", CertificateTypeEnum.changeValueFrom12306(type));
            request.put("passenger", name);
            request.put("certificates_number", number);
            ObservableUtil.subscribe(
                    userService
                            .editPassenger(request)
                            .a(new UserRequestBuilder()),
                    new RequestSubscriber(new ResponseCallback<EmptyData>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(EmptyData data) {
                            if (data != null) {
                                view.showMessage("编辑旅客成功");
                                view.close();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }

                    }, view));
        }
    }

    @Override
    public Passenger getPassenger() {
        // Returns AppModel's current passenger, the one saveEdit compares against and
        // deletePassenger removes.
        return appModel.getCurrentPassenger();
    }

    /*
    删除旅客
    */
    @Override
    public void deletePassenger() {
        // A null current passenger ends the delete with no request or message.
        serviceType = appModel.getServiceType();
        Passenger passenger = appModel.getCurrentPassenger();
        if (passenger == null) {
            return;
        }
        if (serviceType == ServiceTypeEnum.TRAIN_12306) {

            // The passenger is identified by stored name, ID type code and ID number, and
            // isUserSelf is always empty.
            Map<String, Object> parameters = new TreeMap<>();
            parameters.put("passenger_name", passenger.getPassengerName());
            parameters.put("passenger_id_type_code", passenger.getPassengerIdTypeCode());
            parameters.put("passenger_id_no", passenger.getPassengerIdNo());
            parameters.put("isUserSelf", "");

            ObservableUtil.subscribe(
                    railwayService
                            .deletePassenger(parameters)
                            .a(new QueryRequestBuilder()),
                    new RequestSubscriber(new ResponseCallback<DeletePassenger>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(DeletePassenger data) {
                            if (data != null) {
                                // As in saveEdit, a false flag shows the server message and leaves
                                // the view open.
                                if (data.isFlag()) {
                                    view.showMessage("乘客信息删除成功");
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
            // A LyUser is required here but not sent; the request carries only the passenger's
            // code as id.
            if (appModel.getLyUser() == null) {
                return;
            }
            Map<String, Object> request = new HashMap<>();
            request.put("id", passenger.getCode());


            ObservableUtil.subscribe(
                    userService
                            .deletePassenger(request)
                            .a(new UserRequestBuilder()),
                    new RequestSubscriber(new ResponseCallback<EmptyData>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(EmptyData data) {
                            // Any non-null EmptyData is treated as a successful delete.
                            if (data != null) {
                                view.showMessage("删除旅客成功,请及时刷新列表");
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
