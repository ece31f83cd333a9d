/*
 * Shows the user's train, flight and hotel orders as three separately paged lists. loadPage picks
 * the tab's page counter, resets or advances it, and passes it to one of three loaders. Each
 * loader queries its own service, and its callbacks fill that tab's list, roll the counter back on
 * cancel or error, and hide that tab's spinner. The view reads results through getOrders after
 * refreshList. appModel and the three service fields are public, are used without null checks, and
 * must be set before start or reload.
 */
package com.melverex.app.category.main.order;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.melverex.app.pojo.LyOrder;
import com.melverex.app.pojo.LyOrderList;
import com.melverex.app.pojo.LyUser;
import com.melverex.app.pojo.enumeration.OrderTypeEnum;
import com.melverex.app.pojo.enumeration.ServiceTypeEnum;

import core.ticket.app.model.AppModel;
import core.ticket.app.category.main.order.MainOrderPresenterContract;
import core.ticket.app.category.main.order.MainOrderViewContract;
import core.ticket.app.network.request.RequestSubscriber;
import core.ticket.app.network.request.ResponseCallback;
import core.ticket.app.network.request.UserRequestBuilder;
import core.ticket.app.service.FlightService;
import core.ticket.app.service.HotelService;
import core.ticket.app.service.OrderService;
import core.ticket.app.util.RequestExecutor;

import java.util.ArrayList;
import java.util.List;

public class MainOrderPresenter implements MainOrderPresenterContract {
    /**
     * Fixed at construction; every request callback reports to this same view.
     */
    private final MainOrderViewContract view;
    public AppModel appModel;
    public OrderService orderService;
    public FlightService flightService;
    public HotelService hotelService;
    /**
     * Each type has its own list, handed to the view by reference through getOrders, so clearing
     * or appending here changes what the view shows on its next refresh.
     */
    private List<LyOrder> trainOrders = new ArrayList<>();
    private List<LyOrder> flightOrders = new ArrayList<>();
    private List<LyOrder> hotelOrders = new ArrayList<>();
    /**
     * Page counters start at 1; loadPage adjusts them before a request, and the error and cancel
     * callbacks undo a load-more step.
     */
    private int trainPage = 1;
    private int flightPage = 1;
    private int hotelPage = 1;
    /**
     * The tab reload uses; it stays on train until setOrderType is called.
     */
    private OrderTypeEnum orderType = OrderTypeEnum.TRAIN;
    /**
     * Set by loadPage from the current user and read by the three loaders, so they only have a
     * user id once loadPage has run.
     */
    private String userId;

    /**
     * Registers itself with the view at once, so the view holds its presenter before start is
     * called.
     */
    public MainOrderPresenter(@NonNull MainOrderViewContract mainOrderView) {
        this.view = mainOrderView;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.init();
    }

    @Override
    public void reload() {
        // The list is redrawn even without a user; only a present user triggers a page-1 reload of
        // the current tab.
        view.refreshList();
        if (getUser() != null) {
            view.showLoading(orderType, true);
            loadPage(orderType, true);
        }
    }

    @Override
    public LyUser getUser() {
        return appModel.getUser();
    }

    @Override
    public void setOrderType(OrderTypeEnum orderType) {
        this.orderType = orderType;
    }

    @Override
    public void loadPage(OrderTypeEnum orderType, boolean refresh) {
        // Returns without a request when there is no user or the user id is empty.
        LyUser user = getUser();
        if (user == null) {
            return;
        }
        this.userId = user.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (orderType == OrderTypeEnum.TRAIN) {
            // A refresh restarts at page 1. Otherwise the counter is bumped before the request,
            // e.g. page 2 becomes 3. If that request fails, the counter goes back to 2, so the next
            // load-more asks for page 3 again.
            if (refresh) {
                trainPage = 1;
            } else {
                trainPage++;
            }
            loadTrainOrders(trainPage, refresh);
        } else if (orderType == OrderTypeEnum.FLIGHT) {
            // Flight and hotel follow the same reset-or-advance rule, each with its own counter.
            if (refresh) {
                flightPage = 1;
            } else {
                flightPage++;
            }
            loadFlightOrders(flightPage, refresh);
        } else if (orderType == OrderTypeEnum.HOTEL) {
            if (refresh) {
                hotelPage = 1;
            } else {
                hotelPage++;
            }
            loadHotelOrders(hotelPage, refresh);
        }
    }

    /**
     * The parameter shadows the field: callbacks read the live counter through
     * MainOrderPresenter.this and use the parameter for the page this request asked for.
     */
    private void loadTrainOrders(int trainPage, boolean refresh) {
        RequestExecutor.execute(orderService.queryOrders(OrderTypeEnum.TRAIN.value(), userId, trainPage).compose(new UserRequestBuilder<LyOrderList>()), new RequestSubscriber<LyOrderList>(new ResponseCallback<LyOrderList>() {
            @Override
            public void onSuccess(LyOrderList data) {
                // A null body or null order list leaves the list untouched, but the spinner is
                // still hidden.
                if (data != null && data.getOrderList() != null) {
                    // The value of getPageNum is kept as pageSize; 0 on a page above 1 shows the
                    // no-more-orders message instead of appending.
                    int pageSize = data.getPageNum();
                    if (refresh) {
                        // Clearing comes before the end check, but refresh set the counter to 1
                        // before the request, so a refresh replaces the list with page 1.
                        trainOrders.clear();
                    }
                    // For example, counter 3 and pageSize 0: the message is shown, and the list
                    // and the counter stay as they are.
                    if (MainOrderPresenter.this.trainPage > 1 && pageSize == 0) {
                        view.showMessage("没有更多订单了");
                    } else {
                        trainOrders.addAll(data.getOrderList());
                        view.refreshList();
                    }
                }
                // The spinner is hidden for the type this request was for, even if the user
                // switched tabs meanwhile.
                view.hideLoading(OrderTypeEnum.TRAIN);
            }

            @Override
            public void onCancel() {
                if (!refresh) {
                    // Rolls back to one below the requested page, so a failed request for page 3
                    // leaves the counter at 2; a failed refresh keeps it at 1.
                    MainOrderPresenter.this.trainPage = trainPage - 1;
                }
                view.hideLoading(OrderTypeEnum.TRAIN);
            }

            @Override
            public void onError() {
                if (!refresh) {
                    MainOrderPresenter.this.trainPage = trainPage - 1;
                }
                view.hideLoading(OrderTypeEnum.TRAIN);
            }
        }, view, 4));
    }

    /**
     * Stores the order and service type in appModel, then navigates to the detail route; a null
     * order is ignored.
     */
    @Override
    public void openOrderDetail(LyOrder lyOrder, ServiceTypeEnum serviceType) {
        if (lyOrder == null) {
            return;
        }
        appModel.setOrder(lyOrder);
        appModel.setServiceType(serviceType);
        view.navigateTo("/order/detail");
    }

    /**
     * Mirrors loadTrainOrders for flights, except that the request goes through flightService
     * without an order-type argument.
     */
    private void loadFlightOrders(int flightPage, boolean refresh) {
        RequestExecutor.execute(flightService.queryFlightOrders(userId, flightPage).compose(new UserRequestBuilder<LyOrderList>()), new RequestSubscriber<LyOrderList>(new ResponseCallback<LyOrderList>() {
            @Override
            public void onSuccess(LyOrderList data) {
                if (data != null && data.getOrderList() != null) {
                    int pageSize = data.getPageNum();
                    if (refresh) {
                        flightOrders.clear();
                    }
                    if (MainOrderPresenter.this.flightPage > 1 && pageSize == 0) {
                        view.showMessage("没有更多订单了");
                    } else {
                        flightOrders.addAll(data.getOrderList());
                        view.refreshList();
                    }
                }
                view.hideLoading(OrderTypeEnum.FLIGHT);
            }

            @Override
            public void onCancel() {
                if (!refresh) {
                    MainOrderPresenter.this.flightPage = flightPage - 1;
                }
                view.hideLoading(OrderTypeEnum.FLIGHT);
            }

            @Override
            public void onError() {
                if (!refresh) {
                    MainOrderPresenter.this.flightPage = flightPage - 1;
                }
                view.hideLoading(OrderTypeEnum.FLIGHT);
            }
        }, view, 4));
    }

    /**
     * Same flow for hotels, through hotelService and the hotel counter and list.
     */
    private void loadHotelOrders(int hotelPage, boolean refresh) {
        RequestExecutor.execute(hotelService.queryHotelOrders(userId, hotelPage).compose(new UserRequestBuilder<LyOrderList>()), new RequestSubscriber<LyOrderList>(new ResponseCallback<LyOrderList>() {
            @Override
            public void onSuccess(LyOrderList data) {
                if (data != null && data.getOrderList() != null) {
                    int pageSize = data.getPageNum();
                    if (refresh) {
                        hotelOrders.clear();
                    }
                    if (MainOrderPresenter.this.hotelPage > 1 && pageSize == 0) {
                        view.showMessage("没有更多订单了");
                    } else {
                        hotelOrders.addAll(data.getOrderList());
                        view.refreshList();
                    }
                }
                view.hideLoading(OrderTypeEnum.HOTEL);
            }

            @Override
            public void onCancel() {
                if (!refresh) {
                    MainOrderPresenter.this.hotelPage = hotelPage - 1;
                }
                view.hideLoading(OrderTypeEnum.HOTEL);
            }

            @Override
            public void onError() {
                if (!refresh) {
                    MainOrderPresenter.this.hotelPage = hotelPage - 1;
                }
                view.hideLoading(OrderTypeEnum.HOTEL);
            }
        }, view, 4));
    }

    /**
     * Returns the live list for the type, or null for any other type value.
     */
    @Override
    public List<LyOrder> getOrders(OrderTypeEnum orderType) {
        if (orderType == OrderTypeEnum.TRAIN) {
            return trainOrders;
        }
        if (orderType == OrderTypeEnum.FLIGHT) {
            return flightOrders;
        }
        if (orderType == OrderTypeEnum.HOTEL) {
            return hotelOrders;
        }
        return null;
    }
}
