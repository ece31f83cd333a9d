/*
 * Drives the refund screen for an order held in the shared AppModel: the view attaches itself in
 * the constructor, start() seeds the refund reason from the first reason constant of the current
 * service type, and view.init() runs. The user ticks passengers through onChildChecked, which
 * fills selectedChildren, and may change the reason through showReasonDialog. showRefundConfirm
 * checks the selection and asks for confirmation. submitRefund then turns the selection into
 * RefundOrderChild records, sends them as JSON to orderService, and returns to MainActivity on
 * success. Order and service type are read from appModel on every call, never cached here.
 */
package com.melverex.app.category.order.refund;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.melverex.app.category.main.MainActivity;
import com.melverex.app.pojo.EmptyData;
import com.melverex.app.pojo.LyOrder;
import com.melverex.app.pojo.LyOrderChildInfo;
import com.melverex.app.pojo.OrderExtensionFlight;
import com.melverex.app.pojo.PlaneRule;
import com.melverex.app.pojo.PlaneRuleParamItem;
import com.melverex.app.pojo.RefundOrderChild;
import com.melverex.app.pojo.enumeration.RefundReasonFlightEnum;
import com.melverex.app.pojo.enumeration.RefundReasonHotelEnum;
import com.melverex.app.pojo.enumeration.RefundReasonTrainEnum;
import com.melverex.app.pojo.enumeration.ServiceTypeEnum;

import base.app.core.data.AppModel;
import base.app.core.net.request.RequestSubscriber;
import base.app.core.net.request.ResponseCallback;
import base.app.core.net.request.UserRequestBuilder;
import base.app.core.service.FlightService;
import base.app.core.service.OrderService;
import base.app.core.ui.order.refund.RefundPresenter;
import base.app.core.ui.order.refund.RefundView;
import base.app.core.util.ActivityStack;
import base.app.core.util.JsonUtil;
import base.app.core.util.RequestExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderRefundPresenter implements RefundPresenter {
    /**
     * Neither service nor appModel is set in this class, so they must be assigned before start(),
     * submitRefund() or loadPlaneRule() runs, or those calls throw NullPointerException.
     */
    public FlightService flightService;
    public OrderService orderService;

    public AppModel appModel;

    public final RefundView view;
    /**
     * Keyed by order child id, so ticking the same child twice keeps one entry. Iteration order is
     * the HashMap's, not the order of ticking.
     */
    public Map<String, LyOrderChildInfo> selectedChildren = new HashMap<>();

    /**
     * These defaults stay in effect only when the service type is none of train, flight or hotel,
     * because start() overwrites both for those three.
     */
    public String refundReason = "其他";
    public int refundReasonType = 3;

    /**
     * Index into the names/types arrays built by showReasonDialog. It is shared between the list
     * click and the confirm button of the same dialog.
     */
    public int selectedReasonIndex = 0;

    public OrderRefundPresenter(@NonNull RefundView view) {
        this.view = view;
        this.view.attach(this);
    }

    @Override
    public void showRefundConfirm() {
        LyOrder order = appModel.getLyOrder();
        if (order == null) {
            return;
        }
        // Hotel orders need no passenger selection because submitRefund refunds the order's first
        // child directly.
        if (getServiceType() != ServiceTypeEnum.HOTEL) {
            if (selectedChildren.isEmpty()) {
                view.showToast("请选择退票人");
                return;
            }
        }
        // The title, message and positive label switch between room and ticket wording by service
        // type. Only the positive button submits; the negative one just closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(view.getContext())
                .setTitle("提示")
                .setMessage("您正在进行" + (getServiceType() == ServiceTypeEnum.HOTEL ? "退房" : "退票") + "操作！")
                .setPositiveButton("确定" + (getServiceType() == ServiceTypeEnum.HOTEL ? "退房" : "退票"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        submitRefund();
                    }
                }).setNegativeButton("不退了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void showReasonDialog() {
        // These arrays stay null for any service type other than train, flight or hotel, and no
        // dialog is then shown.
        String[] names = null;
        int[] types = null;
        if (appModel.getServiceType() == ServiceTypeEnum.TRAIN_LEYOU) {
            RefundReasonTrainEnum[] refundReasonEnums = RefundReasonTrainEnum.values();
            names = new String[refundReasonEnums.length];
            types = new int[refundReasonEnums.length];
            for (int i = 0; i < refundReasonEnums.length; i++) {
                RefundReasonTrainEnum refundReasonEnum = refundReasonEnums[i];
                names[i] = refundReasonEnum.getName();
                types[i] = refundReasonEnum.value();
            }
        } else if (appModel.getServiceType() == ServiceTypeEnum.FLIGHT) {
            RefundReasonFlightEnum[] refundReasonEnums = RefundReasonFlightEnum.values();
            names = new String[refundReasonEnums.length];
            types = new int[refundReasonEnums.length];
            for (int i = 0; i < refundReasonEnums.length; i++) {
                RefundReasonFlightEnum refundReasonEnum = refundReasonEnums[i];
                names[i] = refundReasonEnum.getName();
                types[i] = refundReasonEnum.value();
            }
        } else if (appModel.getServiceType() == ServiceTypeEnum.HOTEL) {
            RefundReasonHotelEnum[] refundReasonEnums = RefundReasonHotelEnum.values();
            names = new String[refundReasonEnums.length];
            types = new int[refundReasonEnums.length];
            for (int i = 0; i < refundReasonEnums.length; i++) {
                RefundReasonHotelEnum refundReasonEnum = refundReasonEnums[i];
                names[i] = refundReasonEnum.getName();
                types[i] = refundReasonEnum.value();
            }
        }
        if (types == null) {
            return;
        }
        // Pre-select the currently chosen reason
        for (int i = 0; i < types.length; i++) {
            if (types[i] == refundReasonType) {
                // The first reason whose type equals the stored refundReasonType becomes the
                // checked row. With no match, the index from the previous dialog is kept.
                selectedReasonIndex = i;
                break;
            }
        }
        // Copies are final so the anonymous listeners below can capture them.
        final String[] finalNames = names;
        final int[] finalTypes = types;
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext())
                .setTitle("原因")
                .setSingleChoiceItems(names, selectedReasonIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the index changes here; the stored reason changes on the confirm
                        // button, so cancelling keeps the earlier reason.
                        selectedReasonIndex = i;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        refundReason = finalNames[selectedReasonIndex];
                        refundReasonType = finalTypes[selectedReasonIndex];
                        // The view re-reads the new reason, presumably through getRefundReason().
                        view.refresh();
                    }
                })
                .setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Also callable directly, not only from the confirm dialog, which is why it repeats the
     * selection check. Every record carries the same reason, reason type and refund category 1.
     */
    public final void submitRefund() {
        LyOrder order = appModel.getLyOrder();
        if (order == null) {
            return;
        }
        List<RefundOrderChild> items = new ArrayList<>();
        // Hotel path: exactly one record from the order's first child, ignoring selectedChildren
        // entirely.
        if (getServiceType() == ServiceTypeEnum.HOTEL) {
            RefundOrderChild item = new RefundOrderChild();
            item.setOrderId(order.getOrderId());
            // An order with no children returns silently, without a toast or a request.
            if (order.getOrderChildInfo() == null || order.getOrderChildInfo().size() == 0) {
                return;
            }
            LyOrderChildInfo info = order.getOrderChildInfo().get(0);
            item.setOrderChildId(info.getOrderChildId());
            // The price is converted to its string form by concatenation, e.g. 350.0 becomes
            // "350.0".
            item.setTicketPrice(info.getOrderTicketPrice() + "");
            item.setRefundReason(refundReason);
            item.setRefundReasonType(refundReasonType);
            item.setRefundCategory(1);
            items.add(item);
        } else {
            if (selectedChildren.isEmpty()) {
                view.showToast("请选择退票人");
                return;
            }
            for (Map.Entry<String, LyOrderChildInfo> entry : selectedChildren.entrySet()) {
                LyOrderChildInfo info = entry.getValue();
                // Null entries are skipped, so if every entry is null an empty JSON array is still
                // sent.
                if (info == null) {
                    continue;
                }
                RefundOrderChild item = new RefundOrderChild();
                item.setOrderId(order.getOrderId());
                item.setOrderChildId(info.getOrderChildId());
                item.setTicketPrice(info.getOrderTicketPrice() + "");
                item.setRefundReason(refundReason);
                item.setRefundReasonType(refundReasonType);
                item.setRefundCategory(1);
                items.add(item);
            }
        }
        // The whole list goes in one request together with the service type's numeric value.
        String data = JsonUtil.getInstance().toJson(items);
        RequestExecutor.execute(
                orderService.refundOrder(getServiceType().value(), data)
                        .a(new UserRequestBuilder()),
                new RequestSubscriber(new ResponseCallback<EmptyData>() {
                    // Errors and cancellation need no handling in this callback; the
                    // RequestSubscriber also receives the view.
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onSuccess(EmptyData emptyData) {
                        // After a successful refund, screens above MainActivity are left by going
                        // back to it.
                        ActivityStack.getInstance().backTo(MainActivity.class);
                    }

                    @Override
                    public void onCancel() {

                    }
                }, view)
        );
    }

    @Override
    public String getRefundReason() {
        return refundReason;
    }

    @Override
    public void start() {
        // Resets the reason to the first constant of the matching enum each time start() runs,
        // discarding any earlier choice.
        ServiceTypeEnum serviceTypeEnum = getServiceType();
        if (serviceTypeEnum == ServiceTypeEnum.TRAIN_LEYOU) {
            refundReason = RefundReasonTrainEnum.ONE.getName();
            refundReasonType = RefundReasonTrainEnum.ONE.value();
        } else if (serviceTypeEnum == ServiceTypeEnum.FLIGHT) {
            refundReason = RefundReasonFlightEnum.ONE.getName();
            refundReasonType = RefundReasonFlightEnum.ONE.value();
        } else if (serviceTypeEnum == ServiceTypeEnum.HOTEL) {
            refundReason = RefundReasonHotelEnum.ONE.getName();
            refundReasonType = RefundReasonHotelEnum.ONE.value();
        }
        view.init();
    }

    @Override
    public LyOrder getOrder() {
        return appModel.getLyOrder();
    }

    @Override
    public ServiceTypeEnum getServiceType() {
        return appModel.getServiceType();
    }

    @Override
    public void refresh() {
        view.refresh();
    }

    @Override
    public void onChildChecked(LyOrderChildInfo info, boolean isChecked) {
        if (isChecked) {
            selectedChildren.put(info.getOrderChildId(), info);
        } else {
            selectedChildren.remove(info.getOrderChildId());
        }
    }

    @Override
    public void loadPlaneRule(OrderExtensionFlight child) {
        if (child == null) {
            return;
        }
        List<PlaneRuleParamItem> params = new ArrayList<>();
        PlaneRuleParamItem param = new PlaneRuleParamItem();
        param.setArrCode(child.getArrCode());
        param.setDepCode(child.getDepCode());
        param.setDepDate(child.getDepDate());
        // The flight's seat class is sent as the rule's class code.
        param.setClassCode(child.getSeatClass());
        param.setAirlineCode(child.getAirlineCode());
        params.add(param);
        String data = JsonUtil.getInstance().toJson(params);
        RequestExecutor.execute(
                flightService.getPlaneRules(data).a(new UserRequestBuilder()),
                new RequestSubscriber(new ResponseCallback<List<PlaneRule>>() {
                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onSuccess(List<PlaneRule> planeRules) {
                        // Only the first returned rule is shown; a null or empty result leaves the
                        // view unchanged.
                        if (planeRules != null && planeRules.size() > 0) {
                            view.showPlaneRule(planeRules.get(0));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }, view)
        );
    }
}
