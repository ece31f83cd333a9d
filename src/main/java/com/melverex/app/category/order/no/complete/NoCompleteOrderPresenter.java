/*
 * Presenter for a screen that either pays for or cancels an unfinished train order whose data sits
 * in the OrderDB held by appModel. The onLoad path first looks for an existing train order whose
 * first child's ticket number equals the OrderDB sequence number. If one is found it pays that
 * order; otherwise it creates an order and then pays it. Payment loads the order detail, stores it
 * in appModel and routes to the payment screen. The onResume path snapshots sequenceNo and checks
 * login; a true flag schedules a delayed cancel of that sequence, which retries on error using the
 * shared retryCount and retryHandler.
 */
package com.melverex.app.category.order.no.complete;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melverex.app.model.AppModel;
import com.melverex.app.network.request.QueryRequestBuilder;
import com.melverex.app.network.request.RequestSubscriber;
import com.melverex.app.network.request.ResponseCallback;
import com.melverex.app.network.request.UserRequestBuilder;
import com.melverex.app.pojo.CheckUser;
import com.melverex.app.pojo.CreateTrainOrder;
import com.melverex.app.pojo.LyOrder;
import com.melverex.app.pojo.LyOrderChildInfo;
import com.melverex.app.pojo.LyOrderDetail;
import com.melverex.app.pojo.LyOrderList;
import com.melverex.app.pojo.LyUser;
import com.melverex.app.pojo.TrainTraveler;
import com.melverex.app.pojo.enumeration.CertificateTypeEnum;
import com.melverex.app.pojo.enumeration.OrderChildTypeEnum;
import com.melverex.app.pojo.enumeration.OrderTypeEnum;
import com.melverex.app.pojo.enumeration.PayOrRepairEnum;
import com.melverex.app.pojo.enumeration.ServiceTypeEnum;
import com.melverex.app.pojo.enumeration.TrainOrderSourceEnum;
import com.melverex.app.pojo.pojo12306.CancelNoCompleteMyOrder;
import com.melverex.app.pojo.pojo12306.OrderDB;
import com.melverex.app.pojo.pojo12306.PassengerDTO;
import com.melverex.app.pojo.pojo12306.Ticket;
import com.melverex.app.service.OrderService;
import com.melverex.app.service.RailwayService;
import com.melverex.app.util.DateUtil;
import com.melverex.app.util.JsonUtil;
import com.melverex.app.util.RequestExecutor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NoCompleteOrderPresenter implements NoCompletePresenter {
  /**
   * Final, and the constructor registers this presenter on it at once, so the view can call back
   * before any lifecycle method runs.
   */
  public final NoCompleteView view;

  /**
   * These three fields are never assigned in this class, yet every request path dereferences them,
   * so they must be set before onLoad or onResume runs.
   */
  public AppModel       appModel;
  public OrderService   orderService;
  public RailwayService railwayService;

  /**
   * Snapshot taken in onResume; cancelOrder uses this copy rather than the live OrderDB value, and
   * an empty value makes it stop without a request.
   */
  public String sequenceNo = "";
  /**
   * Raised by each scheduleRetry and cleared only by onCancelFailed. The first schedule from
   * checkLoginStatus makes it 1; cancel errors at 1 and 2 reschedule, making it 2 then 3, and an
   * error at 3 gives up, so one run makes at most three cancel attempts.
   */
  public int    retryCount = 0;

  /**
   * Created lazily on the first scheduleRetry, so it binds to the looper of the thread that makes
   * that call.
   */
  private Handler retryHandler;

  public NoCompleteOrderPresenter( @NonNull NoCompleteView view ) {
    this.view = view;
    this.view.setPresenter( this );
  }

  @Override public OrderDB getOrderDb() {
    return appModel.getOrderDb();
  }

  @Override public void onLoad() {
    loadNoCompleteOrders();
  }

  @Override public void start() {
    view.init();
  }

  @Override public void onResume() {
    // Captured before checkLoginStatus so the cancel that fires two seconds later targets the
    // sequence current at resume time.
    sequenceNo = getOrderDb().getSequenceNo();
    checkLoginStatus();
  }

  @Override public void onPause() {
    if( retryHandler != null ) {
      // A null token makes Handler remove every pending callback, so no delayed cancel fires after
      // the screen pauses.
      retryHandler.removeCallbacksAndMessages( null );
    }
    view.release();
  }

  /**
   * 查询是否已有对应的订单，有则支付，否则创建订单
   */
  public final void loadNoCompleteOrders() {
    String userId = appModel.getLyUser()
                            .getUserId();
    // With no user id the screen goes to the login route without showing loading, so nothing needs
    // hiding.
    if( TextUtils.isEmpty( userId ) ) {
      view.navigate( "/user/lyLogin" );
      return;
    }
    // Loading stays visible across the whole query, create and pay chain; each branch that ends
    // the chain hides it.
    view.showLoading();
    RequestExecutor.execute( orderService.queryOrders( OrderTypeEnum.TRAIN.value(), userId, 1 )
                                         .setRequestBuilder( new UserRequestBuilder() ),
        new RequestSubscriber<>( new ResponseCallback<LyOrderList>() {
          @Override public void onSuccess( LyOrderList data ) {
            boolean flag = false;
            if( data != null && data.getOrderList() != null ) {
              for( LyOrder order : data.getOrderList() ) {
                // Only the first child is compared. Its ticket number is the value createOrder
                // sends as tickets_number, so an order made earlier for the same sequence is paid
                // instead of created again.
                LyOrderChildInfo child = order.getOrderChildInfo()
                                              .get( 0 );
                if( child != null && child.getTicketsNumber()
                                          .equals( getOrderDb().getSequenceNo() ) ) {
                  flag = true;
                  payOrder( order.getOrderId() );
                  break;
                }
              }
            }
            // Reached both when no order matches and when the response or its list is null.
            if( !flag ) {
              createOrder( ServiceTypeEnum.TRAIN_12306 );
            }
          }

          @Override public void onCancel() {
            view.hideLoading();
          }

          @Override public void onError() {
            view.hideLoading();
          }
        }, view, 0 ) );
  }

  /**
   * 创建订单
   */
  public final void createOrder( ServiceTypeEnum childService ) {
    LyUser lyUser = appModel.getLyUser();
    if( lyUser == null ) {
      view.hideLoading();
      return;
    }
    OrderDB orderDB = getOrderDb();
    if( orderDB == null ) {
      view.hideLoading();
      return;
    }
    List<Ticket> tickets = orderDB.getTickets();
    if( tickets == null ) {
      view.hideLoading();
      return;
    }
    // Starts as the first ticket's seat class, but the loop overwrites it, so seat_class finally
    // carries the last ticket's class.
    String seatTypeName = tickets.get( 0 )
                                 .getSeatTypeName();
    // Only the first ticket's price is used here; for example 12050 becomes 120.5f.
    float orderTicketPrice = tickets.get( 0 )
                                    .getTicketPrice() / 100f;
    Map<String, Object> params = new TreeMap<>();
    List<TrainTraveler> travelers = new ArrayList<>();
    for( Ticket ticket : tickets ) {
      PassengerDTO passengerDTO = ticket.getPassengerDTO();
      // Defaults to 1 when the passenger has no id type code; otherwise the code is mapped through
      // CertificateTypeEnum.
      int certificateType = 1;
      if( !TextUtils.isEmpty( passengerDTO.getPassengerIdTypeCode() ) ) {
        certificateType = CertificateTypeEnum.changeValueFrom12306( passengerDTO.getPassengerIdTypeCode() );
      }
      String isStudent = "0";
      // A ticket type code of exactly "2" sends passenger type "1"; every other code, including
      // null, sends "0".
      if( "2".equals( ticket.getTicketTypeCode() ) ) {
        isStudent = "1";
      }
      TrainTraveler traveler = new TrainTraveler();
      traveler.setPassenger_type( isStudent );//乘客类型
      traveler.setPassenger( ticket.getPassengerDTO()
                                   .getPassengerName() );
      traveler.setCertificates_type( certificateType + "" );
      traveler.setCertificates_number( ticket.getPassengerDTO()
                                             .getPassengerIdNo() );
      // Divided by 100.0 and turned into text, so 12050 becomes "120.5".
      traveler.setOrder_ticket_price( ticket.getTicketPrice() / 100.0 + "" );
      // Joins coach number, a fixed label and seat name; coach "05" and seat "12A" give "05车厢12A".
      traveler.setSeat_number( ticket.getCoachNo() + "车厢" + ticket.getSeatName() );
      traveler.setPurchase_id( ticket.getTicketNo() );
      traveler.setSeat_class( ticket.getSeatTypeName() );
      seatTypeName = ticket.getSeatTypeName();
      travelers.add( traveler );
    }
    String orderListJsonTostring = JsonUtil.getInstance()
                                           .toJson( travelers );
    Calendar departure = DateUtil.parseCalendar( orderDB.getStartTrainDatePage(),
        "yyyy-MM-dd HH:mm" );
    // An unparseable departure falls back to the current time, so the arrival date below is still
    // derived.
    if( departure == null ) {
      departure = Calendar.getInstance();
    }
    // Parsed with only hours and minutes, so its year, month and day are replaced next with the
    // departure's; set keeps the parsed time of day.
    Calendar arrival = DateUtil.parseCalendar( orderDB.getArriveTimePage(),
        "HH:mm" );
    if( arrival == null ) {
      arrival = Calendar.getInstance();
    }
    arrival.set( departure.get( Calendar.YEAR ), departure.get( Calendar.MONTH ),
        departure.get( Calendar.DAY_OF_MONTH ) );
    // An arrival time earlier than departure means the train arrives the next day: departure 22:30
    // with arrival 06:15 moves arrival forward one day.
    if( arrival.before( departure ) ) {
      arrival.add( Calendar.DATE, 1 );
    }
    params.put( "order_total_amount", orderDB.getTicketPriceAll() / 100.0 );
    params.put( "order_total_tickets", orderDB.getTicketTotalnum() );
    params.put( "tickets_number", orderDB.getSequenceNo() );
    params.put( "ticket_username", appModel.getUsername() );
    params.put( "ticket_password", appModel.getPassword() );
    params.put( "app_id", "14" );
    params.put( "user_id", lyUser.getUserId() );
    params.put( "service_fee", 0.0f );
    params.put( "trade_fee", 0 );
    params.put( "order_ticket_price", orderTicketPrice );
    // An empty mobile or name is sent as "0" rather than left out.
    params.put( "order_user_mobile",
        !TextUtils.isEmpty( appModel.getUserMobile() ) ? appModel.getUserMobile() : "0" );
    params.put( "order_user_name",
        !TextUtils.isEmpty( appModel.getUserName() ) ? appModel.getUserName() : "0" );
    params.put( "order_child_type", OrderChildTypeEnum.TRAIN.value() );
    params.put( "order_origin", appModel.getOrigin() );
    params.put( "order_code", orderDB.getTrainCodePage() );
    params.put( "start_station", orderDB.getFromStationNamePage()
                                        .get( 0 ) );
    params.put( "arrive_station", orderDB.getToStationNamePage()
                                         .get( 0 ) );
    params.put( "start_time", orderDB.getStartTrainDatePage() );
    // Joins the date derived above with the raw arrival time text.
    params.put( "arrive_time",
        DateUtil.formatDate( arrival ) + " " + orderDB.getArriveTimePage() );
    params.put( "seat_class", seatTypeName );
    params.put( "passengers", orderListJsonTostring );
    params.put( "insurance", "0" );
    params.put( "new_insurance", 1 );
    params.put( "source", TrainOrderSourceEnum.TRAIN_12306.value() );
    // Serializes every entry put so far, before this key is added, so the extension never contains
    // itself; params is a TreeMap, so its entries iterate in key order.
    params.put( "order_extension", JsonUtil.getInstance()
                                           .toJson( params ) );
    RequestExecutor.execute( orderService.createTrainOrder( params )
                                         .setRequestBuilder( new UserRequestBuilder() ),
        new RequestSubscriber<CreateTrainOrder>( new ResponseCallback<CreateTrainOrder>() {
          @Override public void onSuccess( CreateTrainOrder data ) {
            if( data != null ) {
              // An order id continues straight into payOrder and keeps the loading shown; a null
              // response or empty id ends the chain here.
              if( !TextUtils.isEmpty( data.getOrderId() ) ) {
                payOrder( data.getOrderId() );
              } else {
                view.hideLoading();
              }
            } else {
              view.hideLoading();
            }
          }

          @Override public void onCancel() {
            view.hideLoading();
          }

          @Override public void onError() {
            view.hideLoading();
          }
        }, view, 4 ) );
  }

  /**
   * 开始支付
   */
  public final void payOrder( String orderId ) {
    RequestExecutor.execute( orderService
        .queryOrderDetail( OrderTypeEnum.TRAIN.value(),
            orderId )
        .setRequestBuilder( new UserRequestBuilder() ),
        new RequestSubscriber<LyOrderDetail>( new ResponseCallback<LyOrderDetail>() {
          @Override public void onSuccess( LyOrderDetail data ) {
            // Hidden first, so loading disappears even when the detail holds no order and the
            // screen stays open.
            view.hideLoading();
            if( null != data && null != data.getOrder() ) {
              appModel.setOrder( data.getOrder() );
              // Set after the order is stored so the payment screen reads both from appModel.
              appModel.setServiceType( ServiceTypeEnum.TRAIN_LEYOU );
              Postcard postcard = ARouter.getInstance()
                                         .build( "/pay/wxEntry" );
              // Sends the enum ordinal, which depends on declaration order in PayOrRepairEnum;
              // reordering its constants changes this value.
              postcard.withInt( "pay_type", PayOrRepairEnum.PAY.ordinal() );
              postcard.navigation();
              // Closed after routing, so going back from payment skips this screen.
              view.finishActivity();
            }
          }

          @Override public void onCancel() {
            view.hideLoading();
          }

          @Override public void onError() {
            view.hideLoading();
          }
        }, view, 4 ) );
  }

  @Override public void refresh() {
    view.reload();
  }

  /**
   * 检查登录信息
   */
  public final void checkLoginStatus() {
    view.showLoading();
    RequestExecutor.execute( railwayService.checkUser( "" )
                                           .setRequestBuilder( new QueryRequestBuilder() ),
        new RequestSubscriber<>( new ResponseCallback<CheckUser>() {
          @Override public void onSuccess( CheckUser data ) {
            // A true flag keeps loading shown and starts the delayed cancel; false sends the user
            // to the login route; a null response only hides loading.
            if( data != null ) {
              if( data.isFlag() ) {
                scheduleRetry();
              } else {
                view.hideLoading();
                view.navigate( "/user/login" );
              }
            } else {
              view.hideLoading();
            }
          }

          @Override public void onCancel() {
            view.hideLoading();
          }

          @Override public void onError() {
            view.hideLoading();
          }
        }, view, 0 ) );
  }

  /**
   * 定时取消查询
   */
  public final void scheduleRetry() {
    // Incremented before posting, so cancelOrder's error branch sees the count including the
    // attempt it is handling.
    retryCount++;
    if( retryHandler == null ) {
      retryHandler = new Handler();
    }
    // The cancel runs two seconds after each schedule; onPause removes it if the screen pauses
    // first.
    retryHandler.postDelayed( new Runnable() {
      @Override public void run() {
        cancelOrder();
      }
    }, 2000 );
  }

  public final void cancelOrder() {
    if( TextUtils.isEmpty( sequenceNo ) ) {
      view.hideLoading();
      return;
    }
    RequestExecutor.execute(
        railwayService.cancelNoCompleteOrder( sequenceNo, "cancel_order" )
                      .setRequestBuilder( new QueryRequestBuilder() ),
        new RequestSubscriber<>( new ResponseCallback<CancelNoCompleteMyOrder>() {
          @Override public void onSuccess( CancelNoCompleteMyOrder data ) {
            // Only an existError of exactly "N" counts as success; any other value or a null
            // response fails at once without retrying.
            if( data != null && "N".equals( data.getExistError() ) ) {
              onCancelSuccess();
            } else {
              onCancelFailed();
            }
          }

          @Override public void onCancel() {
            onCancelFailed();
          }

          @Override public void onError() {
            // Errors are the only outcome that retries; a cancelled request fails immediately.
            if( retryCount < 3 ) {
              scheduleRetry();
            } else {
              onCancelFailed();
            }
          }
        }, view, 2 ) );
  }

  public final void onCancelSuccess() {
    view.showToast( "取消成功" );
    // Closes the screen without calling hideLoading.
    view.finishActivity();
  }

  public final void onCancelFailed() {
    // Reset so the next onResume run again gets the full number of cancel attempts.
    retryCount = 0;
    view.showToast( "取消订单失败" );
    view.hideLoading();
  }

}
