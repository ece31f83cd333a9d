/*
 * Builds a hotel list query from the search settings held in the shared PublicData singleton and
 * sends it to a HotelQueryModel. The result comes back to the view through the Otto bus.
 * searchHotels reads every filter when it is called, joins map keys into comma-separated strings
 * and strips spaces from the keyword. It then makes one queryHotelList call with the page number
 * as a string. The answer arrives later as a HotelListEvent, handled by getHotels; the model is
 * registered with addModel next to the view.
 */
package com.melverex.professional.presenter;

import android.text.TextUtils;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IHotelQueryModel;
import com.melverex.professional.model.event.HotelListEvent;
import com.melverex.professional.model.impl.HotelQueryModel;
import com.melverex.professional.view.IHotelQueryView;
import com.squareup.otto.Subscribe;

import java.util.Map;

public class HotelQueryPresenter extends BasePresenter {

  private IHotelQueryView view;
  private IHotelQueryModel model;

  public HotelQueryPresenter(IHotelQueryView view) {
    super(view);
    this.view = view;
    this.model = new HotelQueryModel();
    addModel(model);
  }

  /*
   * 查询酒店列表
   */
  public void searchHotels(int page) {
    // Both dates are required; with either one missing the method returns without calling the
    // model, so this call produces no event and getHotels never stops the view's refresh for it.
    if (PublicData.getInstance().getHotelCheckInDate() == null || PublicData.getInstance().getHotelCheckOutDate() == null) {
      //日期为空
      return;
    }
    //品牌列表字符串
    String brand = null;
    if (PublicData.getInstance().getHotelStars() != null) {
      // Joins the keys of the stored map with commas in the map's own iteration order: keys "5"
      // and "7" give "5,7,", which becomes "5,7" once the trailing comma is cut.
      for (Map.Entry entry : PublicData.getInstance().getHotelStars().entrySet()) {
        String hotelId = entry.getKey().toString();
        if (brand == null) {
          brand = hotelId + ",";
        } else {
          brand += hotelId + ",";
        }
      }
      // An empty map leaves brand null, and TextUtils.isEmpty treats null as empty, so the trim
      // runs only after at least one key was appended.
      if (!TextUtils.isEmpty(brand)) {
        brand = brand.substring(0, brand.length() - 1);
      }
    }
    //酒店列表字符串
    String chain = null;
    if (PublicData.getInstance().getHotelPriceRanges() != null) {
      // Same joining as above for the second map; brand and chain stay null, not empty, when their
      // maps are null or empty.
      for (Map.Entry entry : PublicData.getInstance().getHotelPriceRanges().entrySet()) {
        String chainId = entry.getKey().toString();
        if (chain == null) {
          chain = chainId + ",";
        } else {
          chain += chainId + ",";
        }
      }
      if (!TextUtils.isEmpty(chain)) {
        chain = chain.substring(0, chain.length() - 1);
      }
    }
    //关键字
    String keyword = null;
    if (PublicData.getInstance().getHotelKeyword() != null) {
      // Every space is removed, not just the outer ones, so "grand hotel" is sent as "grandhotel".
      keyword = PublicData.getInstance().getHotelKeyword().replace(" ", "");
    }
    //行政区
    String district = null;
    if (PublicData.getInstance().getHotelDistrict() != null) {
      if (PublicData.getInstance().getHotelDistrict().getDistrictCode() != null) {
        district = PublicData.getInstance().getHotelDistrict().getDistrictCode();
      }
    }
    //酒店星级
    String starLevel = null;
    // These three values are passed on exactly as stored, or left null when nothing is set.
    if (PublicData.getInstance().getLongitude() != null) {
      starLevel = PublicData.getInstance().getLongitude();
    }
    //酒店价格
    String hotelPrice = null;
    if (PublicData.getInstance().getLatitude() != null) {
      hotelPrice = PublicData.getInstance().getLatitude();
    }
    //酒店调价特性
    String hotelFeatures = null;
    if (PublicData.getInstance().getHotelSortType() != null) {
      hotelFeatures = PublicData.getInstance().getHotelSortType();
    }
    //入店时间
    String arriveDate = PublicData.getInstance().getHotelCheckInDate();
    //离店时间
    String leaveDate = PublicData.getInstance().getHotelCheckOutDate();
    //城市代码
    String city = PublicData.getInstance().getHotelCity() != null ? PublicData.getInstance().getHotelCity().getCityCode() : null;
    // Arguments are positional, so their order must match queryHotelList; the two null slots are
    // left unset, and the page goes as a string, e.g. 3 becomes "3".
    model.queryHotelList(arriveDate,
        leaveDate,
        city,
        brand,
        chain,
        district,
        null,
        keyword,
        page + "",
        null,
        starLevel,
        hotelPrice,
        hotelFeatures);
  }

  @Subscribe
  public void getHotels(HotelListEvent event) {
    // The refresh and the load-more stop first; the list is then shown when the result has one.
    view.stopRefreshAndLoadMore();
    if (event.getHotelList() != null) {
      view.showHotels(event.getHotelList().getHotels());
    }
  }
}
