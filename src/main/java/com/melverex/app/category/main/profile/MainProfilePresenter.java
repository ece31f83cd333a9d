/*
 * Drives the profile screen: it routes menu actions to screens, gating several of them on login,
 * and runs the railway flows for logout, session status, customer service and pending-order
 * lookup. Login is judged two ways: isLoggedIn checks the stored user token, while other actions
 * only check for a user object. The pending-order check and queue cancel are chains of callbacks.
 * Each attempt is posted one second later on a Handler, errors retry up to three attempts counted
 * in shared fields, and resetCounters hides loading and zeroes those counters when a flow ends.
 * The public service and model fields must be assigned before use.
 */
package com.melverex.app.category.main.profile;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;
import com.melverex.app.pojo.GetLyPassengers;
import com.melverex.app.pojo.LyUser;
import com.melverex.app.pojo.NewRailwayResp;
import com.melverex.app.pojo.RecommendApp;
import com.melverex.app.pojo.pojo12306.CancelQueueNoCompleteMyOrder;
import com.melverex.app.pojo.pojo12306.OrderDB;
import com.melverex.app.pojo.pojo12306.QueryMyOrderNoComplete;
import com.melverex.app.pojo.pojo12306.QueryOrderWaitTime;

import core.ticket.app.model.AppModel;
import core.ticket.app.category.main.profile.MainProfilePresenterContract;
import core.ticket.app.category.main.profile.MainProfileViewContract;
import core.ticket.app.network.request.QueryRequestBuilder;
import core.ticket.app.network.request.RequestSubscriber;
import core.ticket.app.network.request.ResponseCallback;
import core.ticket.app.network.request.UserRequestBuilder;
import core.ticket.app.service.AdminService;
import core.ticket.app.service.RailwayService;
import core.ticket.app.service.UserService;
import core.ticket.app.util.JsonUtil;
import core.ticket.app.util.RequestExecutor;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainProfilePresenter implements MainProfilePresenterContract {
    private final MainProfileViewContract view;
    public AdminService adminService;
    public RailwayService railwayService;
    public UserService userService;
    public AppModel appModel;
    /**
     * Number of pending-order attempts in the current check; the value 1 marks the first attempt,
     * which shows the loading view.
     */
    private int queryRetryCount = 0;
    /**
     * Counts "cache" results from the pending-order query; resetCounters leaves it alone, so it
     * carries over from one check to the next.
     */
    private int waitCount = 0;
    /**
     * Plays the same role as queryRetryCount for queue cancellation.
     */
    private int cancelRetryCount = 0;

    public MainProfilePresenter(@NonNull MainProfileViewContract mainMineView) {
        this.view = mainMineView;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.init();
    }


    @Override
    public void onMyOrderClick() {
        // Gated on the user token, not on a user object, and routes to a different login path than
        // the other actions.
        if (isLoggedIn()) {
            view.openMyOrders();
        } else {
            view.navigateTo("/user/login");
        }
    }

    @Override
    public void clearUser() {
        // Only the user object and the view's session are cleared; the user token is left as it
        // is.
        appModel.setUser((LyUser) null);
        view.clearSession();
    }

    @Override
    public LyUser getUser() {
        return appModel.getUser();
    }

    @Override
    public void openPassengers() {
        LyUser user = appModel.getUser();
        if (user == null) {
            view.navigateTo("/user/lyLogin");
            return;
        }
        // Fetches the passenger list on each call and stores it in appModel, then opens the
        // management screen with can_select set to false.
        RequestExecutor.execute(userService.getPassengers(user.getUserId()).compose(new UserRequestBuilder<GetLyPassengers>()), new RequestSubscriber<GetLyPassengers>(new ResponseCallback<GetLyPassengers>() {
            @Override
            public void onSuccess(GetLyPassengers data) {
                // A missing list means no navigation; cancel and error are ignored too, so in
                // those cases the tap shows nothing.
                if (data == null || data.getPassengerList() == null) {
                    return;
                }
                appModel.setPassengers(data.getPassengerList());
                ARouter.getInstance().build("/passenger/manage").withBoolean("can_select", false).navigation();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        }, view));
    }

    @Override
    public void openSettings() {
        view.navigateTo("/other/setting");
    }

    @Override
    public void openCoupon() {
        // Without a user, a login prompt message is shown and the login screen opens instead.
        if (getUser() == null) {
            view.showMessage("请登录后查看");
            view.navigateTo("/user/lyLogin");
            return;
        }
        view.navigateTo("/other/coupon");
    }

    @Override
    public void openMessageCenter() {
        if (appModel.getUser() == null) {
            view.showMessage("请登录后查看");
            view.navigateTo("/user/lyLogin");
            return;
        }
        view.navigateTo("/message/center");
    }

    @Override
    public void openAccount() {
        // A present user gets the account screen; otherwise the login screen opens.
        if(appModel.getUser() != null)view.navigateToAccount();
        else view.navigateTo("/user/lyLogin");
    }

    @Override
    public void openRecommend() {
        view.navigateTo("/other/recommend");
    }

    @Override
    public void openAbout() {
        view.navigateTo("/other/about");
    }

    @Override
    public void openCustomerService() {
        // Does nothing when the customer service SDK reports that it is unavailable.
        if (!Unicorn.isServiceAvailable())
            return;
        YSFUserInfo userInfo = new YSFUserInfo();
        // Placeholder sent as the phone for guests; a present user supplies the real phone and
        // user id.
        String mobile = "未登录用户";
        if (appModel.getUser() != null) {
            LyUser user = appModel.getUser();
            mobile = user.getUserPhone();
            userInfo.userId = user.getUserId();
        }
        userInfo.authToken = "auth-token-from-user-server";
        // Each entry is a map with key, value and label; TreeMap sorts those keys, so each
        // serialized object lists key, label, value in that order.
        Map<String, String> phone = new TreeMap<>();
        Map<String, String> name = new TreeMap<>();
        Map<String, String> channel = new TreeMap<>();
        Map<String, String> version = new TreeMap<>();
        phone.put("key", "mobile_phone");
        phone.put("value", mobile);
        phone.put("label", "手机号码");
        name.put("key", "app_name");
        name.put("value", appModel.getAppName());
        name.put("label", "应用名称");
        channel.put("key", "channel");
        channel.put("value", appModel.getChannel());
        channel.put("label", "应用渠道");
        version.put("key", "version");
        version.put("value", appModel.getVersion());
        version.put("label", "应用版本");
        // The list order fixes the order of the four fields: phone, app name, channel, version.
        List<Map<String, String>> list = new ArrayList<>();
        list.add(phone);
        list.add(name);
        list.add(channel);
        list.add(version);
        userInfo.data = JsonUtil.getInstance().toJson(list);
        Unicorn.setUserInfo(userInfo);
        // The consult source carries only a title, and the session options use their defaults.
        ConsultSource source = new ConsultSource(null, "我的账户", null);
        source.sessionLifeCycleOptions = new SessionLifeCycleOptions();
        Unicorn.openServiceActivity(view.getActivity(), "联系客服", source);
    }

    @Override
    public void logout() {
        // Loading is hidden on both outcomes of the call.
        view.showLoading();
        Call<ResponseBody> call = railwayService.logout();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                view.hideLoading();
                // Any non-null response clears the token, whatever its status code; refreshUser
                // runs in either case.
                if (response != null) {
                    appModel.setUserToken(null);
                    view.showMessage("退出登录成功");
                }
                view.refreshUser();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the token is kept and the user view is not refreshed.
                view.hideLoading();
                view.showMessage("退出登录失败");
            }
        });
    }

    @Override
    public void retryCancelQueue() {
        // Each call adds one attempt; only the first shows loading, so retries reuse the same
        // spinner.
        cancelRetryCount++;
        if (cancelRetryCount == 1) {
            view.showLoading();
        }
        // new Handler() binds to the calling thread's Looper, so cancelQueue runs on that thread
        // after 1000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelQueue();
            }
        }, 1000);
    }

    @Override
    public void checkRailwayStatus() {
        // The token is cleared before the status query and restored from the session token only
        // when the result code is 0. Until then isLoggedIn reports false, and it stays false on
        // cancel, on error or on any other code.
        appModel.setUserToken(null);
        RequestExecutor.execute(railwayService.queryStatus("otn"), new RequestSubscriber<NewRailwayResp>(new ResponseCallback<NewRailwayResp>() {
            @Override
            public void onSuccess(NewRailwayResp data) {
                if (data == null || !data.getResultCode().equals(0)) {
                    return;
                }
                appModel.setUserToken(appModel.getSessionToken());
                view.refreshUser();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError() {
            }
        }, view, 0));
    }

    @Override
    public void checkLoginAndQuery() {
        if (isLoggedIn()) {
            // With a token, starts the delayed pending-order lookup; without one, shows a message
            // and opens the login route.
            startQueryCheck();
        } else {
            view.showMessage("请先登录");
            view.navigateTo("/user/login");
        }
    }

    @Override
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(appModel.getUserToken());
    }

    @Override
    public void hideLoading() {
        // Delegates to hideProgress, which is a different view call from the hideLoading used by
        // the request flows.
        view.hideProgress();
    }

    @Override
    public void loadRecommendApps() {
        // Fetched only while appModel holds no list; when a list is cached, visibility is left
        // unchanged.
        if (appModel.getRecommendApps() != null)
            return;
        RequestExecutor.execute(adminService.queryRecommendApps("2").compose(new UserRequestBuilder<List<RecommendApp>>()), new RequestSubscriber<List<RecommendApp>>(new ResponseCallback<List<RecommendApp>>() {
            @Override
            public void onSuccess(List<RecommendApp> data) {
                // A null list, a cancel or an error hides the recommend section.
                if (data != null) {
                    appModel.setRecommendApps(data);
                    view.setRecommendVisible(true);
                } else {
                    view.setRecommendVisible(false);
                }
            }

            @Override
            public void onCancel() {
                view.setRecommendVisible(false);
            }

            @Override
            public void onError() {
                view.setRecommendVisible(false);
            }
        }, view, 0));
    }

    private void startQueryCheck() {
        // The first call sets the count to 1, and each error retries while the count is below 3.
        // Errors at counts 1, 2 and 3 therefore give three attempts before the try-later message.
        queryRetryCount++;
        if (queryRetryCount == 1) {
            view.showLoading();
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryNoCompleteOrder();
            }
        }, 1000);
    }

    private void cancelQueue() {
        // Every outcome ends the flow, except an error with fewer than three attempts, which
        // schedules another try.
        RequestExecutor.execute(railwayService.queryCancelQueue("dc", "").compose(new QueryRequestBuilder<CancelQueueNoCompleteMyOrder>()), new RequestSubscriber<CancelQueueNoCompleteMyOrder>(new ResponseCallback<CancelQueueNoCompleteMyOrder>() {
            @Override
            public void onSuccess(CancelQueueNoCompleteMyOrder data) {
                // An existError of "N" counts as success; any other value shows the failure
                // message.
                if ("N".equals(data.getExistError())) {
                    view.showMessage("取消排队成功");
                    resetCounters();
                } else {
                    view.showMessage("取消失败");
                    resetCounters();
                }
            }

            @Override
            public void onCancel() {
                resetCounters();
                view.showMessage("取消失败");
            }

            @Override
            public void onError() {
                if (cancelRetryCount < 3) {
                    retryCancelQueue();
                } else {
                    resetCounters();
                    view.showMessage("取消失败");
                }
            }
        }, view, 0));
    }

    private void resetCounters() {
        // Ends a flow: hides loading and zeroes both retry counters.
        view.hideLoading();
        queryRetryCount = 0;
        cancelRetryCount = 0;
    }

    private void queryNoCompleteOrder() {
        RequestExecutor.execute(railwayService.queryNoCompleteOrders("").compose(new QueryRequestBuilder<QueryMyOrderNoComplete>()), new RequestSubscriber<QueryMyOrderNoComplete>(new ResponseCallback<QueryMyOrderNoComplete>() {
            @Override
            public void onSuccess(QueryMyOrderNoComplete data) {
                if (data != null) {
                    // A "db" result with a non-null first order stores that order and opens the
                    // incomplete-order screen. An empty list, a null first order or any other
                    // toPage falls through to the no-pending-order message.
                    if (data.getToPage().equals("db")) {
                        List<OrderDB> listOrderDb = data.getOrderDBList();
                        if (listOrderDb != null && listOrderDb.size() > 0) {
                            OrderDB orderDb = listOrderDb.get(0);
                            if (orderDb != null) {
                                resetCounters();
                                appModel.setOrderDb(orderDb);
                                view.navigateTo("/order/noComplete");
                                return;
                            }
                        }
                    } else if (data.getToPage().equals("cache")) {
                        // The first "cache" result ends with a queued message; from the second
                        // onward, for example at waitCount 2, the wait time is queried instead.
                        waitCount++;
                        if (waitCount > 1) {
                            queryWaitTime();
                            return;
                        } else {
                            view.showMessage("订单排队中");
                            resetCounters();
                            return;
                        }
                    }
                }
                view.showMessage("暂无未完成订单");
                resetCounters();
            }

            @Override
            public void onCancel() {
                view.showMessage("取消查询");
                resetCounters();
            }

            @Override
            public void onError() {
                // Errors retry through startQueryCheck, which bumps the counter and adds the
                // one-second delay.
                if (queryRetryCount < 3) {
                    startQueryCheck();
                } else {
                    view.showMessage("请稍后再试");
                    resetCounters();
                }
            }
        }, view, 0));
    }

    private void queryWaitTime() {
        // LinkedHashMap keeps the parameters in insertion order; random holds the current time in
        // milliseconds.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("random", "" + System.currentTimeMillis());
        params.put("tourFlag", "dc");
        params.put("_json_att", "");
        RequestExecutor.execute(railwayService.queryWaitTime(params).compose(new QueryRequestBuilder<QueryOrderWaitTime>()), new RequestSubscriber<QueryOrderWaitTime>(new ResponseCallback<QueryOrderWaitTime>() {
            @Override
            public void onSuccess(QueryOrderWaitTime data) {
                // Counters are reset before the result is read, so a -1 result re-queries pending
                // orders directly, without the delay or a new count.
                resetCounters();
                if (data != null) {
                    // -1 re-queries, -2 shows the server message when one is present, and any
                    // other value goes to the view as the wait time.
                    if (data.getWaitTime() == -1) {
                        queryNoCompleteOrder();
                    } else if (data.getWaitTime() == -2) {
                        if (data.getMsg() != null) {
                            view.showMessage(data.getMsg());
                        }
                    } else {
                        view.showWaitTime(data.getWaitTime());
                    }
                } else {
                    // A null body shows the network-failure message.
                    view.showMessage("网络连接失败");
                }
            }

            @Override
            public void onCancel() {
                // Cancel and error end the flow without any message.
                resetCounters();
            }

            @Override
            public void onError() {
                resetCounters();
            }
        }, view, 0));
    }
}
