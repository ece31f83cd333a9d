/*
 * Shows the order form for a selected flight and cabin: flight details, passengers, add-on
 * insurances, contact fields and an optional mailed invoice. Most state is read from and written
 * back to the PublicData singleton, including the flight, cabin, passengers, contact details and
 * insurance choices. A local map of chosen insurances and a mail flag drive the running total.
 * initViews builds the insurance rows and listeners. loadData fills the flight fields through
 * refreshFlightInfo. Each checkbox or toggle change recomputes the total with refreshTotalAmount.
 * Submit validates the inputs in a fixed order, stores contact and express data in PublicData, and
 * hands the chosen insurances to the presenter.
 */
package com.melverex.professional.view.impl;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.Passenger;
import com.melverex.professional.model.entities.Cabin;
import com.melverex.professional.model.entities.Flight;
import com.melverex.professional.model.entities.FlightInsurance;
import com.melverex.professional.presenter.FillFlightOrderPresenter;
import com.melverex.professional.presenter.adapter.FillOrderPassengersAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.IFillFlightOrderView;
import com.melverex.professional.widget.InsuranceDetailDialog;
import com.melverex.professional.widget.WrappingLinearLayoutManager;
import com.syrotra.huochepiaotong.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FillFlightOrderActivity extends BaseActivity implements IFillFlightOrderView {

    private int passengerLimit = 0;


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.fill_flight_order_start_date)
    TextView fillFlightOrderStartDate;
    @Bind(R.id.fill_flight_order_start_time)
    TextView fillFlightOrderStartTime;
    @Bind(R.id.fill_flight_order_start_station)
    TextView fillFlightOrderStartStation;
    @Bind(R.id.fill_flight_order_flight_no)
    TextView fillFlightOrderFlightNo;
    @Bind(R.id.fill_flight_order_cost_time)
    TextView fillFlightOrderCostTime;
    @Bind(R.id.fill_flight_order_seat_class)
    TextView fillFlightOrderSeatClass;
    @Bind(R.id.fill_flight_order_end_date)
    TextView fillFlightOrderEndDate;
    @Bind(R.id.fill_flight_order_end_time)
    TextView fillFlightOrderEndTime;
    @Bind(R.id.fill_flight_order_end_station)
    TextView fillFlightOrderEndStation;
    @Bind(R.id.fill_flight_order_passenger_list)
    RecyclerView fillFlightOrderPassengerList;
    @Bind(R.id.fill_flight_order_add_passenger)
    LinearLayout fillFlightOrderAddPassenger;
    @Bind(R.id.fill_flight_order_contact_name)
    EditText fillFlightOrderContactName;
    @Bind(R.id.fill_flight_order_contact_phone)
    EditText fillFlightOrderContactPhone;
    @Bind(R.id.fill_flight_order_total_amount)
    TextView fillFlightOrderTotalAmount;
    @Bind(R.id.fill_flight_order_submit)
    LinearLayout fillFlightOrderSubmit;
    @Bind(R.id.fill_flight_order_add_passenger_image)
    ImageView fillFlightOrderAddPassengerImage;
    @Bind(R.id.fill_flight_order_insurance_layout)
    LinearLayout fillFlightOrderInsuranceLayout;
    /**
     * Container for the insurance rows; initViews empties it and adds a divider plus one row per
     * insurance.
     */
    @Bind(R.id.fill_flight_order_insurance)
    LinearLayout fillFlighOrderInsuranceList;
    @Bind(R.id.fill_flight_order_mail_toggle)
    ImageView fillFlightOrderMailToggle;
    @Bind(R.id.fill_flight_order_mail_receive_person_name_edit)
    EditText fillFlightOrderMailReceivePersonNameEdit;
    @Bind(R.id.fill_flight_order_mail_receive_address_edit)
    EditText fillFlightOrderMailReceiveAddressEdit;
    @Bind(R.id.fill_flight_order_mail_receive_contact_edit)
    EditText fillFlightOrderMailReceiveContactEdit;
    @Bind(R.id.fill_flight_order_mail_layout)
    LinearLayout fillFlightOrderMailLayout;
    @Bind(R.id.fill_flight_order_seat_price)
    TextView fillFlightOrderSeatPrice;
    @Bind(R.id.fill_flight_order_fueltax_name)
    TextView fillFlightOrderFueltaxName;
    @Bind(R.id.fill_flight_order_fueltax)
    TextView fillFlightOrderFueltax;
    @Bind(R.id.fill_flight_order_passengers_layout)
    LinearLayout fillFlightOrderPassengersLayout;


    /**
     * Created in initViews with this activity as its view; submit calls it with the chosen
     * insurances.
     */
    FillFlightOrderPresenter presenter;
    private FillOrderPassengersAdapter passengersAdapter;

    /**
     * The chosen insurances, keyed by insurance id. Putting an id a second time replaces the
     * entry, so an insurance is counted at most once per passenger in the total.
     */
    private Map<Long, FlightInsurance> selectedInsurances = new HashMap<>();
    /**
     * Mirrors whether the mail layout is visible. It is set only by the toggle listener and is
     * read by both submit and refreshTotalAmount.
     */
    private boolean mailInvoiceEnabled = false;
    /**
     * Mail fee added once per order, not per passenger. It is also sent as the mail_price string
     * in the express info.
     */
    private static int mailPrice = 10;

    /**
     * Builds the passenger list, the insurance rows and all click handlers. The flight fields are
     * filled later by loadData through refreshFlightInfo.
     */
    @Override
    protected void initViews() {
        // The presenter receives this activity as its view.
        presenter = new FillFlightOrderPresenter(this);
        // Nested scrolling is off, so the list does not scroll by itself inside the page.
        fillFlightOrderPassengerList.setNestedScrollingEnabled(false);
        fillFlightOrderPassengerList.setHasFixedSize(false);
        WrappingLinearLayoutManager llm = new WrappingLinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        fillFlightOrderPassengerList.setLayoutManager(llm);
        fillFlightOrderPassengerList.setItemAnimator(new DefaultItemAnimator());
        passengersAdapter = new FillOrderPassengersAdapter(this);
        fillFlightOrderPassengerList.setAdapter(passengersAdapter);
        // Passenger limit read from PublicData.
        passengerLimit = PublicData.getInstance().getPassengerLimit();
        List<FlightInsurance> list = PublicData.getInstance().getFlightInsurances();
        // A null or empty list hides the whole insurance section, and no rows or dialogs are
        // built.
        if (list != null && list.size() != 0) {
            fillFlightOrderInsuranceLayout.setVisibility(View.VISIBLE);
            // Clearing the container and the map first keeps a rebuild from leaving duplicate rows
            // or stale selections.
            fillFlighOrderInsuranceList.removeAllViews();
            selectedInsurances.clear();
            LayoutInflater layoutInflater = getLayoutInflater();
            for (final FlightInsurance insurance : list) {
                // A divider is added before every entry, including null ones that are then
                // skipped. Three entries with one null give three dividers and two rows.
                View divider = layoutInflater.inflate(R.layout.divider_line, null);//置入分割控件
                fillFlighOrderInsuranceList.addView(divider);
                if (insurance == null) {
                    continue;
                }
                View insuranceView = layoutInflater.inflate(R.layout.item_flight_insurance, null);//置入保险
                // The saved choice comes from PublicData. It is applied with setChecked before the
                // listener is attached at the end of the loop, so restoring it triggers no
                // tracking event, no write-back and no recalculation.
                final boolean checked = PublicData.getInstance().isInsuranceSelected(insurance.getId());
                CheckBox checkBox = (CheckBox) insuranceView.findViewById(R.id.item_flight_insurance_switch);
                if (checked) {
                    selectedInsurances.put(insurance.getId(), insurance);
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                // A detail dialog is built for every insurance, but only type 1 gets a tap handler
                // on the tip image to show it. Its window is set to full width and content height.
                final InsuranceDetailDialog insuranceDialog = new InsuranceDetailDialog(this, 1);
                Window window = insuranceDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
                insuranceDialog.getWindow().setAttributes(attributes);
                if (1 == insurance.getInsuranceType()) {
                    insuranceView.findViewById(R.id.item_flight_insurance_tip_image).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            insuranceDialog.show();
                        }
                    });
                }
                ((TextView) insuranceView.findViewById(R.id.item_flight_insurance_name)).setText(insurance.getInsuranceName());
                ((TextView) insuranceView.findViewById(R.id.item_flight_insurance_price)).setText("￥" + insurance.getInsurancePayPrice() + "/人");
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Writing the choice to PublicData lets a later rebuild of this screen
                        // restore the same checkbox state.
                        PublicData.getInstance().setInsuranceSelected(insurance.getId(), isChecked);
                        if (isChecked) {
                            selectedInsurances.put(insurance.getId(), insurance);
                            CommonUtils.trackEvent(FillFlightOrderActivity.this, "机票-附加服务", "选择" + insurance.getInsuranceName());
                        } else {
                            selectedInsurances.remove(insurance.getId());
                            CommonUtils.trackEvent(FillFlightOrderActivity.this, "机票-附加服务", "取消" + insurance.getInsuranceName());
                        }
                        // The total is recomputed on every toggle so the display follows
                        // selectedInsurances immediately.
                        refreshTotalAmount();
                    }
                });
                fillFlighOrderInsuranceList.addView(insuranceView);

            }
        } else {
            fillFlightOrderInsuranceLayout.setVisibility(View.GONE);
        }


        // The checks run in a fixed order and stop at the first failure: passenger count, empty
        // contact name, empty phone, name format, then phone format. Mail details are checked
        // after those, and only when mailing is on.
        fillFlightOrderSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (PublicData.getInstance().getSelectPassengersMap().size() == 0) {
                    showToast("请添加乘客");
                } else {
                    String contactName = fillFlightOrderContactName.getText().toString();
                    if (TextUtils.isEmpty(contactName)) {
                        showToast("请填写联系人姓名");
                    } else {
                        String contactPhone = fillFlightOrderContactPhone.getText().toString();
                        if (TextUtils.isEmpty(contactPhone)) {
                            showToast("请填写联系人手机号码");
                        } else if (!CommonUtils.isChineseName(contactName)) {
                            showToast("请填写正确的联系人姓名");
                        } else if (!CommonUtils.isMobileNumber(contactPhone)) {
                            showToast("请填写正确的手机号码");
                        } else {
                            //选择了邮寄发票的情况下
                            String express_info = null;
                            if (mailInvoiceEnabled) {
                                // All spaces are stripped before the checks, so input made only of
                                // spaces counts as empty.
                                String receivePersonName = fillFlightOrderMailReceivePersonNameEdit.getText().toString().replace(" ", "");
                                String receiveContact = fillFlightOrderMailReceiveContactEdit.getText().toString().replace(" ", "");
                                if (TextUtils.isEmpty(receivePersonName)) {
                                    showToast("请填写收件人姓名");
                                    return;
                                }
                                String receiveAddress = fillFlightOrderMailReceiveAddressEdit.getText().toString().replace(" ", "");
                                if (TextUtils.isEmpty(receiveAddress)) {
                                    showToast("请填写收件地址");
                                    return;
                                }
                                if (TextUtils.isEmpty(receiveContact)) {
                                    showToast("请填写收件人联系电话");
                                    return;
                                }

                                if (!CommonUtils.isChineseName(receivePersonName)) {
                                    showToast("输入的收件人姓名有误");
                                    return;
                                }
                                if (!CommonUtils.isMobileNumber(receiveContact)) {
                                    showToast("收件人联系号码有误");
                                    return;
                                }
                                // Re-reads the address field with the same space stripping, so it
                                // equals receiveAddress.
                                String expressAddress = fillFlightOrderMailReceiveAddressEdit.getText().toString().replace(" ", "");
                                String mail_price = mailPrice + "";
                                // TreeMap iterates its keys in sorted order, so the JSON lists
                                // mail_address, mail_price, receiver_name, receiver_phone
                                // regardless of insertion order.
                                TreeMap<String, String> map = new TreeMap<>();
                                map.put("receiver_name", receivePersonName);
                                map.put("receiver_phone", receiveContact);
                                map.put("mail_address", expressAddress);
                                map.put("mail_price", mail_price);

                                express_info = JSON.toJSONString(map);

                            }
                            // Contact and express data go into PublicData before the presenter
                            // call, while the insurances are passed as an argument.
                            PublicData.getInstance().setFlightExpressInfo(express_info);
                            PublicData.getInstance().setContactPhone(contactPhone);
                            PublicData.getInstance().setContactName(contactName);
                            CommonUtils.trackEvent(FillFlightOrderActivity.this, "机票-提交订单", "点击提交订单");
                            presenter.submitFlightOrder(selectedInsurances);
                        }
                    }
                }
            }
        });

        // The add-passenger row and its image open the same passenger manager screen and log the
        // same event.
        fillFlightOrderAddPassenger.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(FillFlightOrderActivity.this, "乘客管理", "点击添加乘客");
                startActivity(PassengerManagerActivity.class);
            }
        });
        fillFlightOrderAddPassengerImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonUtils.trackEvent(FillFlightOrderActivity.this, "乘客管理", "点击添加乘客");
                startActivity(PassengerManagerActivity.class);
            }
        });
        // The layout's current visibility decides the new state. GONE switches mailing on and
        // anything else switches it off, and the flag and toggle image change together each time.
        fillFlightOrderMailToggle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (View.GONE == fillFlightOrderMailLayout.getVisibility()) {
                    fillFlightOrderMailLayout.setVisibility(View.VISIBLE);
                    fillFlightOrderMailToggle.setImageResource(R.mipmap.switch_toggle_open);
                    mailInvoiceEnabled = true;
                    CommonUtils.trackEvent(FillFlightOrderActivity.this, "机票-选择邮寄发票", "点击邮寄发票");
                } else {
                    fillFlightOrderMailLayout.setVisibility(View.GONE);
                    fillFlightOrderMailToggle.setImageResource(R.mipmap.switch_toggle_close);
                    CommonUtils.trackEvent(FillFlightOrderActivity.this, "机票-选择邮寄发票", "取消邮寄发票");
                    mailInvoiceEnabled = false;
                }
                refreshTotalAmount();
            }
        });

    }

    /**
     * Flight details are shown from loadData rather than initViews.
     */
    @Override
    protected void loadData() {
        refreshFlightInfo();
    }

    /**
     * Needs both a selected flight and cabin in PublicData; if either is missing the screen
     * closes. It fills the flight fields and contact fields, updates the passenger list, then
     * refreshes the total.
     */
    public void refreshFlightInfo() {
        Flight flight = PublicData.getInstance().getSelectedFlight();
        Cabin cabin = PublicData.getInstance().getSelectedCabin();
        if (flight == null || cabin == null) {
            finish();
            return;
        }
        String date = flight.getDepDate();
        String startTime = flight.getDepTime();
        String endTime = flight.getArrTime();
        // The date is read by fixed positions: year from characters 0-3, month 5-6, day 8-9. Times
        // are four digits with no separator, as in "0830".
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7));
        int day = Integer.parseInt(date.substring(8, 10));
        int startHour = Integer.parseInt(startTime.substring(0, 2));
        int startMinutes = Integer.parseInt(startTime.substring(2, 4));
        int endHour = Integer.parseInt(endTime.substring(0, 2));
        int endMinutes = Integer.parseInt(endTime.substring(2, 4));
        Calendar start = Calendar.getInstance();
        start.set(year, month - 1, day, startHour, startMinutes);
        // Cloning start copies its seconds and milliseconds, which set() leaves untouched, so the
        // difference between start and end is a whole number of minutes.
        Calendar end = (Calendar) start.clone();
        end.set(year, month - 1, day, endHour, endMinutes);
        // An arrival earlier than departure is taken as the next day, and at most one day is
        // added. Departure 0830 and arrival 0115 give an arrival of 01:15 on the next day.
        if (end.before(start)) {
            end.add(Calendar.DATE, 1);
        }
        long startTimeM = start.getTimeInMillis();
        long endTimeM = end.getTimeInMillis();
        long difTime = endTimeM - startTimeM;
        // For that 16h45m gap, difTime/60000 is 1005 minutes, which gives 1005 % 60 = 45 minutes
        // and 16 hours. Minutes are zero-padded, so 1h5m prints the minutes as "05".
        long usedMinutes = difTime / 1000 / 60 % 60;
        long usedHour = difTime / 1000 / 60 / 60;
        String costTime = usedHour + "小时" + String.format("%02d", usedMinutes) + "分";
        fillFlightOrderCostTime.setText(costTime);
        // The month-day text gets a weekday label from CommonUtils for the start and end days
        // separately, so an overnight arrival shows the next weekday.
        String startDate = CommonUtils.formatDate(start, "MM-dd") + CommonUtils.mapDigitToName(start.get(Calendar.DAY_OF_WEEK));
        String endDate = CommonUtils.formatDate(end, "MM-dd") + CommonUtils.mapDigitToName(end.get(Calendar.DAY_OF_WEEK));
        fillFlightOrderStartStation.setText(flight.getDepCodename());
        fillFlightOrderStartTime.setText(CommonUtils.formatDate(start, "HH:mm"));
        fillFlightOrderStartDate.setText(startDate);
        fillFlightOrderFlightNo.setText(flight.getAirlineCodename() + flight.getFlightNo());
        fillFlightOrderEndStation.setText(flight.getArrCodename());
        fillFlightOrderEndTime.setText(CommonUtils.formatDate(end, "HH:mm"));
        fillFlightOrderEndDate.setText(endDate);
        fillFlightOrderSeatClass.setText(cabin.getSeatClassname());
        fillFlightOrderSeatPrice.setText("¥" + cabin.getParPrice());
        // Airport tax and fuel tax are added and shown together in one field.
        float tax = cabin.getAirportTax() + cabin.getFuelTax();
        fillFlightOrderFueltax.setText("¥" + tax);
        // Prefilled from PublicData, where onPause and submit save the contact fields.
        fillFlightOrderContactName.setText(PublicData.getInstance().getContactName());
        fillFlightOrderContactPhone.setText(PublicData.getInstance().getContactPhone());
        LinkedHashMap<String, Passenger> passengers = PublicData.getInstance().getSelectPassengersMap();
        // With no passengers the passenger layout is hidden. Otherwise the add-passenger row is
        // hidden and the list is shown.
        if (passengers == null || passengers.size() == 0) {
            fillFlightOrderPassengersLayout.setVisibility(View.GONE);
        } else {
            fillFlightOrderAddPassenger.setVisibility(View.GONE);
            fillFlightOrderPassengersLayout.setVisibility(View.VISIBLE);
        }
        passengersAdapter.updatePassengers(PublicData.getInstance().getSelectPassengersMap());
        refreshTotalAmount();
    }

    /**
     * The per-person price is the cabin's par price plus fuel tax plus airport tax plus every
     * chosen insurance's pay price, multiplied by the passenger count. With 500 + 50 + 50 + a 20
     * insurance and 2 passengers the total is 1240. Mailing adds 10 once, giving 1250. With no
     * passengers the total stays 0 even with mailing on.
     */
    public void refreshTotalAmount() {
        Cabin cabin = PublicData.getInstance().getSelectedCabin();
        LinkedHashMap<String, Passenger> passengers = PublicData.getInstance().getSelectPassengersMap();
        int count = passengers != null ? passengers.size() : 0;
        float price = cabin.getParPrice() + cabin.getFuelTax() + cabin.getAirportTax();
        if (selectedInsurances.size() > 0) {
            for (long id : selectedInsurances.keySet()) {
                FlightInsurance insurance = selectedInsurances.get(id);
                if (insurance != null) {
                    price = price + insurance.getInsurancePayPrice();
                }
            }
        }
        float totalAmount = 0;
        if (mailInvoiceEnabled) {
            totalAmount = price * count;
            if (count > 0) {
                totalAmount = totalAmount + mailPrice;
            }
        } else {
            totalAmount = price * count;
        }

        // Concatenating a float prints a decimal part, so 1250 shows as "1250.0".
        fillFlightOrderTotalAmount.setText("￥" + totalAmount);
    }

    /**
     * Binding must follow setContentView so the ids exist, and the toolbar field is only usable
     * after binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_flight_order);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen.
        if (item.getItemId() == android.R.id.home) {
            FillFlightOrderActivity.this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the contact fields to PublicData so they are prefilled next time. Empty fields are
     * skipped, so clearing a field does not erase the stored value.
     */
    @Override
    protected void onPause() {
        super.onPause();
        String name = fillFlightOrderContactName.getText().toString();
        String phone = fillFlightOrderContactPhone.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            PublicData.getInstance().setContactName(name);
        }
        if (!TextUtils.isEmpty(phone)) {
            PublicData.getInstance().setContactPhone(phone);
        }
    }
}
