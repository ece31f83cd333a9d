/*
 * Collects and validates the flight order form, then creates the order and hands it to payment.
 * submitOrder checks passengers, contact details, the optional mail address and the child and
 * infant rules, and stops at the first failure with a message. It then builds a parameter map with
 * a traveler JSON carrying the selected insurance ids and posts it through createOrder. On success
 * the returned id is stored and loadOrderDetail fetches the order, stores it in AppModel, opens
 * the payment route and closes the screen. Once an id exists, later submits skip creation and go
 * straight to payment. start must run before submitOrder or the insurance toggles, because it
 * creates the insurances list.
 */
package com.melverex.app.category.flight.fill;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melverex.app.pojo.Cabin;
import com.melverex.app.pojo.Flight;
import com.melverex.app.pojo.GetLyPassengers;
import com.melverex.app.pojo.Insurance;
import com.melverex.app.pojo.LyOrder;
import com.melverex.app.pojo.LyOrderDetail;
import com.melverex.app.pojo.LyUser;
import com.melverex.app.pojo.Traveler;
import com.melverex.app.pojo.enumeration.CertificateTypeEnum;
import com.melverex.app.pojo.enumeration.PayOrRepairEnum;
import com.melverex.app.pojo.pojo12306.Passenger;

import com.client.app.model.AppModel;
import com.client.app.category.flight.fill.FillFlightOrderPresenterContract;
import com.client.app.category.flight.fill.FillFlightOrderViewContract;
import com.client.app.network.subscriber.RequestSubscriber;
import com.client.app.network.subscriber.ResponseCallback;
import com.client.app.network.subscriber.UserRequestBuilder;
import com.client.app.service.FlightService;
import com.client.app.service.UserService;
import com.client.app.util.JsonUtil;
import com.client.app.util.RequestExecutor;
import com.client.app.util.InputValidator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class FillFlightOrderPresenter implements FillFlightOrderPresenterContract {

    public final FillFlightOrderViewContract view;
    /**
     * Insurances the user has ticked. start seeds it with every available insurance, so all are
     * preselected by default.
     */
    public List<Insurance> insurances;
    /**
     * Null until createOrder succeeds; after that, submitOrder reuses this id instead of creating
     * a second order.
     */
    public String orderId;
    /**
     * Set true in submitOrder when the cabin has a nonzero child price; it gates child and infant
     * passengers.
     */
    public boolean childAllowed;
    /**
     * JSON of the mail address built in submitOrder; it is sent only when the address box is
     * checked.
     */
    public String addressInfo;
    @Inject
    public AppModel appModel;
    @Inject
    public FlightService flightService;
    @Inject
    public UserService userService;

    public FillFlightOrderPresenter(@NonNull FillFlightOrderViewContract view) {
        this.view = view;
        view.attach(this);
    }

    @Override
    public LinkedHashMap<String, Passenger> getPassengers() {
        return appModel.getSelectedPassengers();
    }

    @Override
    public void managePassengers() {
        // Starts the passenger fetch asynchronously and navigates at once, so the manage screen
        // may open before the list arrives.
        if (appModel.getPassengerList() == null) {
            loadPassengers();
        }
        view.navigateTo("/passenger/manage");
    }

    @Override
    public void submitOrder() {
        String phone = view.getPhone();
        String name = view.getName();
        boolean isChecked = view.isAddressSelected();
        List<Passenger> passengers = view.getSelectedPassengers();
        int childCount = view.getChildCount();
        int babyCount = view.getInfantCount();
        int adultCount = view.getAdultCount();
        Flight flight = appModel.getFlight();
        Cabin cabin = appModel.getCabin();
        // Any nonzero child price, for example 0.5 or -1, allows children and infants.
        if (cabin.getChildPrice() != 0) {
            childAllowed = true;
        }
        if (passengers == null || passengers.size() == 0) {
            view.showMessage("请添加旅客");
            return;
        }
        // The adult, child and infant counts from the view must add up to the selected list. For
        // example, 2 adults and 1 child pass with 3 passengers but fail with 2.
        if ((adultCount + babyCount + childCount) != passengers.size()) {
            view.showMessage("出错了");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            view.showMessage("请输入联系人姓名");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            view.showMessage("请输入联系电话");
            return;
        }
        // Format checks run only after both fields are known to be non-empty.
        if (!InputValidator.isValidName(name)) {
            view.showMessage("请输入正确的姓名");
            return;
        }

        if (!InputValidator.isValidPhone(phone)) {
            view.showMessage("请输入正确的联系电话");
            return;
        }
        // The contact is saved before the address and passenger rules, so it persists even when a
        // later check fails, and start fills it back in.
        appModel.setContactName(name);
        appModel.setContactPhone(phone);
        if (isChecked) {
            String addressee = view.getAddressReceiver();
            String addresseePhone = view.getAddressPhone();
            String address = view.getAddress();
            if (TextUtils.isEmpty(addressee)) {
                view.showMessage("请填写收件人姓名");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                view.showMessage("请填写收件地址");
                return;
            }
            if (TextUtils.isEmpty(addresseePhone)) {
                view.showMessage("请填写收件人联系电话");
                return;
            }
            if (!InputValidator.isValidName(addressee)) {
                view.showMessage("输入的收件人姓名有误");
                return;
            }
            if (!InputValidator.isValidPhone(addresseePhone)) {
                view.showMessage("收件人联系号码有误");
                return;
            }
            // mail_price is always sent as the fixed string "10" alongside the receiver fields.
            Map<String, Object> addressMap = new TreeMap<>();
            addressMap.put("receiver_name", addressee);
            addressMap.put("receiver_phone", addresseePhone);
            addressMap.put("mail_address", address);
            addressMap.put("mail_price", "10");
            addressInfo = JsonUtil.getInstance().toJson(addressMap);
        }
        if ( !childAllowed) {
            // Without a child price, any child or infant rejects the order.
            if (childCount != 0 || babyCount != 0) {
                view.showMessage("该舱位不支持儿童或婴儿购买");
                return;
            }
        }
        if (adultCount == 0) {
            view.showMessage("没有成人旅客");
            return;
        }
        // At most one child or infant in total. For example, 1 child plus 1 infant gives 2 and is
        // rejected.
        if (babyCount + childCount > 1) {
            view.showMessage("只能选择一个儿童或者婴儿旅客");
            return;
        }
        // Travelers are built from the AppModel selection map, not from the view list checked
        // above, so both must be non-empty.
        LinkedHashMap<String, Passenger> passengers1 = getPassengers();
        if (passengers1 == null || passengers1.size() == 0) {
            view.showMessage("请添加旅客");
            return;
        }
        LyUser user = appModel.getUser();
        // A missing user or, below, a zero total price ends the submit silently with no message.
        if (user == null) {
            return;
        }
        if (orderId == null) {
            if (appModel.getTotalPrice() == 0) {
                return ;
            }
            String orderTotalAmount = appModel.getTotalPrice() + "";
            String insuranceIdStr[] = null;
            // Collects the ids of all ticked insurances into one array that is attached to every
            // traveler. A null insurance leaves a null slot, and no ticks gives an empty array.
            int size = insurances.size();
            if (size > 0) {
                insuranceIdStr = new String[size];
                for (int i = 0; i < size; i++) {
                    Insurance insurance = insurances.get(i);
                    if (insurance != null) {
                        insuranceIdStr[i] = insurance.getId() + "";
                    }
                }
            } else if (size == 0) {
                insuranceIdStr = new String[0];
            }
            Map<String, Object> params = new TreeMap<>();
            params.put("user_id", user.getUserId());
            List<Traveler> travelerList = new ArrayList<>();
            Traveler traveler;
            for (Map.Entry<String, Passenger> entry : passengers1.entrySet()) {
                Passenger passenger = entry.getValue();
                if (passenger == null) {
                    continue;
                }
                traveler = new Traveler();
                // Defaults to "1" when the passenger has no id type code; otherwise the code is
                // converted through CertificateTypeEnum.changeValueFrom12306.
                String certificateType = "1";
                if (!TextUtils.isEmpty(passenger.getPassengerIdTypeCode())) {
                    certificateType = CertificateTypeEnum.changeValueFrom12306(passenger.getPassengerIdTypeCode()) + "";
                }
                String passengerType = "1";
                // Maps the passenger type: "2" becomes "1", "100" becomes "2", and any other
                // value, including null, becomes "0".
                if (!"2".equals(passenger.getPassengerType())) {
                    passengerType = passenger.getPassengerType();
                    if ("100".equals(passengerType)) {
                        passengerType = "2";
                    } else {
                        passengerType = "0";
                    }
                }
                traveler.setPassengerType(passengerType);
                traveler.setPassenger(passenger.getPassengerName());
                traveler.setCertificatesNumber(passenger.getPassengerIdNo());
                traveler.setCertificatesType(certificateType);
                traveler.setInsurance(insuranceIdStr);
                travelerList.add(traveler);
            }
            String travelerJson = JsonUtil.getInstance().toJson(travelerList);
            // Address info is sent only if the address box is checked and it was built.
            if (isChecked && !TextUtils.isEmpty(addressInfo)) {
                params.put("user_address_info", addressInfo);
            }
            params.put("travelers", travelerJson);
            params.put("order_type", "个人");
            params.put("order_total_amount", orderTotalAmount);
            // The ticket count is the size of the selection map.
            params.put("order_total_tickets", passengers1.size() + "");
            params.put("flight_number", flight.getFlightNo());
            params.put("policy_id", cabin.getPolicyId());

            params.put("dep_date", flight.getDepDate());
            params.put("dep_code", flight.getDepCode());
            params.put("arr_code", flight.getArrCode());
            params.put("order_user_mobile", phone);
            params.put("order_user_name", name);
            params.put("seat_class", cabin.getSeatClass());
            params.put("order_transaction_fee", "0");
            params.put("order_service_fee", "0");
            params.put("order_origin", appModel.getOrderOrigin());
            params.put("parPrice", cabin.getParPrice() + "");
            createOrder(params);
        } else {
            // An order already exists, so only its detail is fetched and the payment route opened.
            loadOrderDetail(orderId);
        }

    }

    @Override
    public List<Insurance> getSelectedInsurances() {
        return insurances;
    }

    @Override
    public List<Insurance> getAvailableInsurances() {
        return appModel.getInsurances();
    }

    @Override
    public Cabin getCabin() {
        return appModel.getCabin();
    }

    @Override
    public void showPassengerView() {
        view.openPassengerList();
    }

    @Override
    public Flight getFlight() {
        return appModel.getFlight();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void start() {
        // Each start rebuilds the list from the available insurances, which discards any earlier
        // unticking.
        insurances = new ArrayList<>();
        List<Insurance> insuranceList = getAvailableInsurances();
        if (insuranceList != null) {
            insurances.addAll(insuranceList);
        }
        view.init();
        // The local orderId holds the saved contact name. The contact is prefilled when either the
        // name or the phone is non-empty.
        String orderId = appModel.getContactName();
        String orderPhone = appModel.getContactPhone();
        if (!TextUtils.isEmpty(orderId) || !TextUtils.isEmpty(orderPhone)) {
            view.fillContact(orderId, orderPhone);
        }
    }

    @Override
    public void stop() {
        view.release();
    }

    @Override
    public boolean isInsuranceSelected(Insurance insurance) {
        if (insurance == null) {
            return false;
        }
        for (Insurance i : insurances) {
            // Matches on id, so a different object with the same id counts as selected.
            if (i != null && insurance.getId() == i.getId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setInsuranceSelected(Insurance insurance, boolean isChecked) {
        if (insurance == null) {
            return;
        }
        if (isChecked) {
            // Ticking appends without checking for an existing entry, while unticking removes only
            // the first entry with a matching id.
            insurances.add(insurance);
        } else {
            for (int i = 0; i < insurances.size(); i++) {
                Insurance inner = insurances.get(i);
                if (inner != null && insurance.getId() == inner.getId()) {
                    insurances.remove(i);
                    break;
                }
            }
        }
    }

    public final void loadPassengers() {
        // Expects a logged-in user; a null list in the response leaves the stored passenger list
        // unchanged.
        LyUser user = appModel.getUser();
        RequestExecutor.execute(userService.getPassengers(user.getUserId()).compose(new UserRequestBuilder()), new RequestSubscriber(new ResponseCallback<GetLyPassengers>() {
            @Override
            public void onSuccess(GetLyPassengers getLyPassengers) {
                if (getLyPassengers != null && getLyPassengers.getPassengerList() != null) {
                    appModel.setPassengerList(getLyPassengers.getPassengerList());
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {
            }
        }, view));
    }

    public final void loadOrderDetail(String orderId) {
        // An empty or null id does nothing, and so does a response without an order.
        if (TextUtils.isEmpty(orderId)) return;
        RequestExecutor.execute(flightService.getOrderDetail(orderId).compose(new UserRequestBuilder()), new RequestSubscriber(new ResponseCallback<LyOrderDetail>() {
            @Override
            public void onSuccess(LyOrderDetail lyOrderDetail) {
                if (lyOrderDetail != null && lyOrderDetail.getOrder() != null) {
                    appModel.setOrder(lyOrderDetail.getOrder());
                    // The payment route receives pay_type as the PAY ordinal, and this screen
                    // closes once navigation is requested.
                    ARouter.getInstance()
                            .build("/pay/wxEntry")
                            .withInt("pay_type", PayOrRepairEnum.PAY.ordinal())
                            .navigation();
                    view.finish();
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {
            }
        }, view));
    }

    /**
     * Stores the id and returns it, so the create callback can chain into payOrder.
     */
    public static String setOrderId(FillFlightOrderPresenter instance, String orderId) {
        instance.orderId = orderId;
        return orderId;
    }

    public static String getOrderId(FillFlightOrderPresenter instance) {
        return instance.orderId;
    }

    @Override
    public void setTotalPrice(float parPrice) {
        appModel.setTotalPrice(parPrice);
    }

    /**
     * Static hop from the create callback into loadOrderDetail on this presenter.
     */
    public static void payOrder(FillFlightOrderPresenter instance, String orderId) {
        instance.loadOrderDetail(orderId);
    }

    public final void createOrder(Map<String, Object> params) {
        // Loading is hidden in onCancel and onFinish. On success the new id is stored before
        // payment, so a repeat submit takes the existing-order path.
        view.showLoading();
        RequestExecutor.execute(flightService.createOrder(params).compose(new UserRequestBuilder()), new RequestSubscriber(new ResponseCallback<LyOrder>() {
            @Override
            public void onSuccess(LyOrder lyOrder) {
                if (lyOrder != null) {
                    setOrderId(FillFlightOrderPresenter.this, lyOrder.getOrderId());
                    payOrder(FillFlightOrderPresenter.this, getOrderId(FillFlightOrderPresenter.this));
                }
            }

            @Override
            public void onCancel() {
                view.hideLoading();
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        }, view, 4));
    }
}
