/*
 * Presenter for the order detail screen that reads the current order and service type from the
 * shared AppModel and handles the view's buttons. onLoad drives cancellation. Orders whose source
 * is TRAIN_12306 go through a login check and a delayed, retried cancel call on the railway
 * service, and only after that is the order cancelled through the order service. Other orders are
 * cancelled directly, chosen by service type. The ticketsNumber, orderId and retryCount fields
 * carry state between these asynchronous callbacks. onCancelClick reloads the order into AppModel
 * and closes the screen; the other handlers route elsewhere or place a call to the service phone.
 */
package com.melverex.app.category.order.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melverex.app.pojo.CheckUser;
import com.melverex.app.pojo.EmptyData;
import com.melverex.app.pojo.LyOrder;
import com.melverex.app.pojo.LyOrderChildInfo;
import com.melverex.app.pojo.LyOrderDetail;
import com.melverex.app.pojo.OrderExtensionTrain;
import com.melverex.app.pojo.enumeration.OrderTypeEnum;
import com.melverex.app.pojo.enumeration.PayOrRepairEnum;
import com.melverex.app.pojo.enumeration.ServiceTypeEnum;
import com.melverex.app.pojo.enumeration.TrainOrderSourceEnum;
import com.melverex.app.pojo.pojo12306.CancelNoCompleteMyOrder;

import e.h.a.a.AppModel;
import e.h.a.b.g.b.OrderDetailContract;
import e.h.a.b.g.b.OrderDetailView;
import e.h.a.f.d.QueryRequestBuilder;
import e.h.a.f.d.RequestSubscriber;
import e.h.a.f.d.ResponseCallback;
import e.h.a.f.d.UserRequestBuilder;
import e.h.a.h.FlightService;
import e.h.a.h.HotelService;
import e.h.a.h.OrderService;
import e.h.a.h.RailwayService;
import e.h.a.i.JsonUtil;
import e.h.a.i.RequestExecutor;

import java.io.IOException;
import java.util.List;

//订单详情
public class OrderDetailPresenter implements OrderDetailContract {

    public final OrderDetailView view;

    /**
     * Ticket number parsed from the order extension in onLoad. While it is empty,
     * triggerCancelOrder sends nothing and only hides the loading indicator.
     */
    public String ticketsNumber = "";
    /**
     * Copied from the current order on each onLoad and used by the three cancel requests, so it
     * always refers to the order from the latest onLoad.
     */
    public String orderId = "";
    /**
     * Number of cancel attempts scheduled by triggerRetry. A failed cancel call retries only while
     * this is below 3, and triggerCancelFailed resets it to 0 so that a later onLoad starts again
     * from zero.
     */
    public int retryCount = 0;

    /**
     * These model and service fields are public and start unset, so they must be assigned before
     * any handler that uses them runs.
     */
    public AppModel appModel;

    public RailwayService railwayService;

    public OrderService orderService;

    public FlightService flightService;

    public HotelService hotelService;

    /**
     * Registers itself on the view during construction so the view can call back into this
     * presenter.
     */
    public OrderDetailPresenter(@NonNull OrderDetailView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.init();
    }

    @Override
    public void onBack() {
        view.finish();
    }

    @Override
    public ServiceTypeEnum getServiceType() {
        return appModel.getServiceType();
    }

    /**
     * Both getters read from AppModel on every call, so they reflect whatever the latest reload
     * stored.
     */
    @Override
    public LyOrder getOrder() {
        return appModel.getOrder();
    }

    @Override
    public void onLoad() {
        ServiceTypeEnum type = appModel.getServiceType();
        LyOrder order = appModel.getOrder();
        // An order must be stored in AppModel, because its id is read here with no null check; an
        // empty id makes onLoad do nothing.
        orderId = order.getOrderId();
        if (!TextUtils.isEmpty(orderId)) {
            // The source is checked before the service type, so a TRAIN_12306 order takes this
            // path whatever its service type is.
            if (order.getSource() == TrainOrderSourceEnum.TRAIN_12306.value()) {
                // 12306 订单处理
                String orderExtension = order.getOrderExtension();

                OrderExtensionTrain orderTrain = null;
                ObjectMapper mapper = JsonUtil.getInstance().getObjectMapper();
                // A parse failure is only logged. orderTrain then stays null, ticketsNumber keeps
                // its previous value, which starts as an empty string, and the login check still
                // runs.
                try {
                    orderTrain = mapper.readValue(orderExtension, OrderExtensionTrain.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (orderTrain != null) {
                    ticketsNumber = orderTrain.getTicketsNumber();
                    String ticketUsername = orderTrain.getTicketUsername();
                }
                checkUserLogin();
            } else {
                // Only the TRAIN_LEYOU branch shows the loading indicator, and cancelLeyouOrder
                // hides it on every outcome. The flight and hotel cancels show none, and any other
                // service type does nothing.
                if (type == ServiceTypeEnum.TRAIN_LEYOU) {
                    view.showLoading();
                    cancelLeyouOrder();
                } else if (type == ServiceTypeEnum.FLIGHT) {
                    cancelFlightOrder();
                } else if (type == ServiceTypeEnum.HOTEL) {
                    cancelHotelOrder();
                }
            }
        }
    }

    // 校验12306登录状态，已登录则取消订单
    public final void checkUserLogin() {
        // The indicator is hidden on every branch except the logged-in one, where it stays visible
        // through the delayed cancel attempts until triggerCancelOrder, cancelLeyouOrder or
        // triggerCancelFailed hides it.
        view.showLoading();
        RequestExecutor
                .execute(
                        railwayService.checkUser("").build(new QueryRequestBuilder()),
                        new RequestSubscriber<>(
                                new ResponseCallback<CheckUser>() {

                                    @Override
                                    public void onSuccess(CheckUser data) {
                                        if (data != null) {
                                            // A true flag schedules the first cancel attempt after
                                            // the 2000 ms delay and raises retryCount to 1. A
                                            // false flag opens the login route, and a null body
                                            // only hides the indicator.
                                            if (data.isFlag()) {
                                                triggerRetry();
                                            } else {
                                                view.hideLoading();
                                                view.navigate("/user/login");
                                            }
                                        } else {
                                            view.hideLoading();
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        view.hideLoading();
                                    }

                                    @Override
                                    public void onFailure() {
                                        view.hideLoading();
                                    }
                                },
                                view,
                                0
                        )
                );
    }

    // 触发取消订单(12306)。
    public final void triggerCancelOrder() {
        // Runs only from the Runnable that triggerRetry posts.
        if (!TextUtils.isEmpty(ticketsNumber)) {
            RequestExecutor
                    .execute(
                            railwayService.cancelNoComplete(ticketsNumber, "cancel_order").build(new QueryRequestBuilder()),
                            new RequestSubscriber<>(
                                    new ResponseCallback<CancelNoCompleteMyOrder>() {
                                        @Override
                                        public void onSuccess(CancelNoCompleteMyOrder cancelNoCompleteMyOrder) {
                                            // Only an existError of exactly "N" goes on to
                                            // cancelLeyouOrder, which cancels orderId through the
                                            // order service. Any other value, including null, is
                                            // reported as a failure.
                                            String error = cancelNoCompleteMyOrder.getExistError();
                                            if ("N".equals(error)) {
                                                cancelLeyouOrder();
                                            } else {
                                                triggerCancelFailed();
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                            triggerCancelFailed();
                                        }

                                        @Override
                                        public void onFailure() {
                                            // Only onFailure retries, while an error value or a
                                            // cancel fails at once. Example: the login check
                                            // schedules attempt 1 with retryCount 1; failures at 1
                                            // and 2 schedule attempts 2 and 3; a failure at 3
                                            // gives up, so at most three cancel requests are sent,
                                            // about 2 seconds apart.
                                            if (retryCount < 3) {
                                                triggerRetry();
                                            } else {
                                                triggerCancelFailed();
                                            }
                                        }
                                    },
                                    view,
                                    2
                            )
                    );
        } else {
            view.hideLoading();
        }
    }

    /**
     * Resets the counter before reporting, so the next onLoad cycle gets its full number of
     * attempts again.
     */
    public final void triggerCancelFailed() {

        retryCount = 0;
        view.showMessage("取消订单失败");
        view.hideLoading();
    }

    /**
     * The counter is raised before posting, so the check in onFailure sees the number of attempts
     * already scheduled. new Handler() binds to the calling thread's Looper, so this must be
     * called on a thread that has one.
     */
    public final void triggerRetry() {
        retryCount++;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                triggerCancelOrder();
            }
        }, 2000);
    }

    /**
     * Replaces the AppModel order with the fetched one and closes the screen. If the response has
     * no order, or the call is cancelled or fails, the screen stays open and AppModel is
     * unchanged. loadHotelOrder and loadTrainOrder follow the same pattern.
     */
    public final void loadFlightOrder(String orderId) {
        RequestExecutor.execute(
                flightService.getFlightOrder(orderId).build(new UserRequestBuilder()),
                new RequestSubscriber<>(
                        new ResponseCallback<LyOrderDetail>() {

                            @Override
                            public void onSuccess(LyOrderDetail data) {
                                if (data != null && data.getOrder() != null) {
                                    appModel.setOrder(data.getOrder());
                                    view.finish();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onFailure() {

                            }
                        },
                        view
                )
        );
    }

    /**
     * Same flow as loadFlightOrder, but the fetch goes through the hotel service.
     */
    public final void loadHotelOrder(String orderId) {
        RequestExecutor.execute(
                hotelService.getHotelOrder(orderId).build(new UserRequestBuilder()),
                new RequestSubscriber<>(
                        new ResponseCallback<LyOrderDetail>() {

                            @Override
                            public void onSuccess(LyOrderDetail data) {
                                if (data != null && data.getOrder() != null) {
                                    appModel.setOrder(data.getOrder());
                                    view.finish();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onFailure() {

                            }
                        },
                        view
                )
        );
    }

    /**
     * Train orders are fetched through the general order query, passing OrderTypeEnum.TRAIN's
     * value as the order type.
     */
    public final void loadTrainOrder(String orderId) {
        RequestExecutor.execute(
                orderService.queryOrder(OrderTypeEnum.TRAIN.value(), orderId).build(new UserRequestBuilder()),
                new RequestSubscriber<>(
                        new ResponseCallback<LyOrderDetail>() {
                            @Override
                            public void onSuccess(LyOrderDetail data) {
                                if (data != null && data.getOrder() != null) {
                                    appModel.setOrder(data.getOrder());
                                    view.finish();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onFailure() {

                            }
                        },
                        view
                )
        );
    }


    // 取消乐悠订单
    public final void cancelLeyouOrder() {
        // Hides the loading indicator on every outcome, matching the indicator shown by onLoad or
        // checkUserLogin. Only success reports and refreshes.
        RequestExecutor
                .execute(
                        orderService.cancelLeyouOrder(orderId).build(new UserRequestBuilder()),
                        new RequestSubscriber<>(
                                new ResponseCallback<EmptyData>() {

                                    @Override
                                    public void onSuccess(EmptyData data) {
                                        view.hideLoading();
                                        triggerCancelSuccess();
                                    }

                                    @Override
                                    public void onCancel() {
                                        view.hideLoading();
                                    }

                                    @Override
                                    public void onFailure() {
                                        view.hideLoading();
                                    }
                                },
                                view,
                                4
                        )
                );
    }

    /**
     * The flight and hotel cancels show no indicator and ignore cancel and failure without any
     * message; only success reports and refreshes.
     */
    public final void cancelFlightOrder() {
        RequestExecutor
                .execute(
                        flightService.cancelFlight(orderId).build(new UserRequestBuilder()),
                        new RequestSubscriber<>(
                                new ResponseCallback<EmptyData>() {

                                    @Override
                                    public void onSuccess(EmptyData data) {
                                        triggerCancelSuccess();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onFailure() {

                                    }
                                },
                                view
                        )
                );
    }

    public final void cancelHotelOrder() {
        RequestExecutor
                .execute(
                        hotelService.cancelHotel(orderId).build(new UserRequestBuilder()),
                        new RequestSubscriber<>(
                                new ResponseCallback<EmptyData>() {

                                    @Override
                                    public void onSuccess(EmptyData data) {
                                        triggerCancelSuccess();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onFailure() {

                                    }
                                },
                                view
                        )
                );
    }

    /**
     * Shared end of all three successful cancel paths: it shows the success message and then asks
     * the view to reload its content.
     */
    public final void triggerCancelSuccess(){
        view.showMessage("取消成功");
        view.refresh();
    }

    @Override
    public void onCancelClick() {
        // Reloads the order for the HOTEL, FLIGHT and TRAIN_LEYOU service types and closes the
        // screen once the fresh order is stored. Any other type, or no stored order, does nothing.
        LyOrder order = getOrder();
        if (order == null) return;
        if (getServiceType() == ServiceTypeEnum.HOTEL) {
            loadHotelOrder(order.getOrderId());
        } else if (getServiceType() == ServiceTypeEnum.FLIGHT) {
            loadFlightOrder(order.getOrderId());
        } else if (getServiceType() == ServiceTypeEnum.TRAIN_LEYOU) {
            loadTrainOrder(order.getOrderId());
        }
    }

    @Override
    public void onPayClick() {
        // Both pay handlers open the same route and differ only in pay_type, which carries the
        // PayOrRepairEnum ordinal, so reordering that enum changes the value the receiving screen
        // gets.
        Postcard request = ARouter.getInstance().build("/pay/wxEntry");
        request.withInt("pay_type", PayOrRepairEnum.PAY.ordinal());
        request.navigation();
    }

    @Override
    public void onRepairPayClick() {
        Postcard request = ARouter.getInstance().build("/pay/wxEntry");
        request.withInt("pay_type", PayOrRepairEnum.REPAIR.ordinal());
        request.navigation();
    }

    @Override
    public void onCostsDetailClick() {
        view.navigate("/order/costsDetail");
    }

    @Override
    public void onRefundClick() {
        // A null order, or a null or empty child list, returns without any message.
        LyOrder order = getOrder();
        if (order == null) return;
        List<LyOrderChildInfo> childInfos = order.getOrderChildInfo();
        if (childInfos == null || childInfos.size() == 0) return;
        int count = 0;
        // Counts child entries that have a non-null flag with a nonzero refund value. Example:
        // three children with refund 0, a null flag and refund 1 give a count of 1 and open the
        // refund route, while all zero shows the no-refundable-passenger message.
        for (int i = 0; i < childInfos.size(); i++) {
            LyOrderChildInfo info = childInfos.get(i);
            if (info.getFlag() != null && info.getFlag().getRefund() != 0) {
                count++;
            }
        }
        if (count != 0) {
            view.navigate("/order/refund");
        } else {
            view.showMessage("没有可退票旅客");
        }
    }

    @Override
    public void onModifySignClick() {
        // The dialog is built on view.getContext() and shown at once. Only the positive button
        // places the call, and both buttons dismiss the dialog first.
        new AlertDialog.Builder(view.getContext())
                .setTitle("提示")
                .setMessage("您即将拨打我们的客服电话进行改签。")
                .setPositiveButton(
                        "确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog is dismissed before the call is launched, so it does
                                // not stay on screen behind the call.
                                dialog.dismiss();
                                // ACTION_CALL dials at once rather than opening the dialer. Launch
                                // errors, such as a denied call permission, are caught, logged and
                                // shown to the user as a message.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel: " + appModel.getServicePhone()));
                                try {
                                    view.getActivity().startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    view.showMessage("拨打客服电话失败");
                                }
                            }
                        })
                .setNegativeButton(
                        "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create().show();
    }

    @Override
    public void onShowDetails() {
        view.showDetails();
    }

    @Override
    public void onDismissClick() {
        view.closeDialog();
    }
}
