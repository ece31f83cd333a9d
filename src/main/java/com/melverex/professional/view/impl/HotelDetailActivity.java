/*
 * Shows one hotel's details and lets the user call the hotel or pick a room to book. onCreate
 * inflates the layout and binds the views; initViews creates the presenter and room adapter, wires
 * the click handlers and fills the stay dates from PublicData; loadData asks the presenter, after
 * a short delay, to load the hotel. Through the view interface, showHotel fills the screen from
 * the hotel stored in the PublicData singleton rather than from an argument, and openOrderForm
 * moves on to the order screen. PublicData is the shared state that carries the dates, the
 * signed-in user, the chosen hotel and the chosen room between this screen, the presenter and the
 * order screen.
 */
package com.melverex.professional.view.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.inthecheesefactory.thecheeselibrary.widget.AdjustableImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.HotelDetail;
import com.melverex.professional.model.entities.HotelImage;
import com.melverex.professional.model.entities.HotelInfo;
import com.melverex.professional.model.entities.RoomInfo;
import com.melverex.professional.presenter.HotelDetailPresenter;
import com.melverex.professional.presenter.adapter.HotelDetailRoomAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.IHotelDetailView;
import com.syrotra.huochepiaotong.R;
import com.syrotra.huochepiaotong.wxapi.WXEntryActivity;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class HotelDetailActivity extends BaseActivity implements IHotelDetailView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.hotel_detail_banner)
    ConvenientBanner hotelDetailBanner;

    @Bind(R.id.hotel_detail_hotel_name)
    TextView hotelDetailHotelName;
    @Bind(R.id.hotel_detail_hotel_location)
    TextView hotelDetailHotelLocation;
    @Bind(R.id.hotel_detail_hotel_phone)
    TextView hotelDetailHotelPhone;
    @Bind(R.id.hotel_detail_services)
    LinearLayout hotelDetailServices;

    @Bind(R.id.hotel_detail_in_date)
    TextView hotelDetailInDate;
    @Bind(R.id.hotel_detail_leave_date)
    TextView hotelDetailLeaveDate;
    @Bind(R.id.hotel_detail_total_nights)
    TextView hotelDetailTotalNights;

    @Bind(R.id.hotel_detail_room_list)
    RecyclerView hotelDetailRoomList;
    /**
     * Created in initViews and filled in showHotel; its click listener starts the booking flow.
     */
    private HotelDetailRoomAdapter roomAdapter;

    @Bind(R.id.hotel_detail_other_fixture)
    TextView hotelDetailOtherFixture;

    @Bind(R.id.hotel_detail_phone_layout)
    LinearLayout hotelDetailPhoneLayout;
    @Bind(R.id.hotel_detail_other_fixture_layout)
    LinearLayout hotelDetailOtherFixtureLayout;

    @Bind(R.id.hotel_detail_no_image)
    AdjustableImageView hotelDetailNoImage;

    private HotelDetailPresenter presenter;
    private DisplayImageOptions imageOptions;
    /**
     * Shared by every banner page, so the fade-in is decided per image URI rather than per view.
     */
    private ImageLoadingListener loadingListener = new AnimateFirstDisplayListener();
    /**
     * Set from the phone label on each tap and read later by the dialog's call button.
     */
    private String phoneNumber;
    /**
     * Created with the activity, so posted tasks run on the thread that built it, the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Fades an image in over 500 ms only the first time its URI finishes loading; later loads of
     * the same URI, in any banner or activity, appear at once.
     */
    public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
        /**
         * Static and synchronized, so it lives for the whole process and is shared by every
         * listener; this code only ever adds entries to it.
         */
        public static final List<String> displayedImageUris = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A null bitmap is skipped, so its URI is not recorded and a later successful load of
            // it still fades in.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImageUris.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImageUris.add(imageUri);
                }
            }
        }
    }

    @Override
    protected void loadData() {
        // Runs 100 ms later on the main thread. presenter is assigned in initViews, so this
        // assumes initViews has already run.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadHotelDetail();
            }
        }, 100);
    }

    @Override
    protected void initViews() {
        presenter = new HotelDetailPresenter(this);
        roomAdapter = new HotelDetailRoomAdapter(this);
        // Images show a loading placeholder, show a failure placeholder for a missing URI or a
        // failed load, and are cached in memory and on disk; considerExifParams lets the loader
        // honour the image's stored orientation.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.image_loading).showImageForEmptyUri(R.mipmap.image_fail_loading)
                .showImageForEmptyUri(R.mipmap.image_fail_loading)
                .showImageOnFail(R.mipmap.image_fail_loading)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        hotelDetailRoomList.setLayoutManager(new LinearLayoutManager(this));
        hotelDetailRoomList.setAdapter(roomAdapter);
        roomAdapter.setOnItemClickListener(new HotelDetailRoomAdapter.OnItemClickListener() {
            @Override
            public void onRoomClick(RoomInfo roomInfo) {
                // The order type is set on every room tap, even when the user is sent to log in
                // instead.
                PublicData.getInstance().setOrderType(3);
                if (PublicData.getInstance().getUser() == null) {
                    //未登陆，进入登录页面
                    startActivity(WXEntryActivity.class);
                } else {
                    // The chosen room is stored in PublicData before pre-booking, so the order
                    // screen opened later from openOrderForm can read it.
                    PublicData.getInstance().setRoomInfo(roomInfo);
                    CommonUtils.trackEvent(HotelDetailActivity.this, "酒店-进行酒店预订", "点击预订房间");
                    // Sends the same check-in and check-out dates shown in the header, plus the
                    // tapped room's rate plan id, to the presenter.
                    presenter.preBookHotel(PublicData.getInstance().getHotelCheckInDate(), PublicData.getInstance().getHotelCheckOutDate(), roomInfo.getRatePlanId());
                }
            }
        });
        hotelDetailPhoneLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The number is read back from the label shown on screen. The label only gets text
                // in showHotel, so a hotel without a telephone leaves this empty and no dialog
                // appears.
                phoneNumber = hotelDetailHotelPhone.getText().toString();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // 有多个号码时只拨打第一个
                    if (phoneNumber.contains("/")) {
                        // Only the text before the first separator is dialled, and '/' is checked
                        // before '、'. For example '0571-1111/0571-2222' splits into two parts and
                        // becomes '0571-1111'; a label such as '/0571-2222' gives an empty first
                        // part, so the full text is kept.
                        String[] phones = phoneNumber.split("/");
                        if (!TextUtils.isEmpty(phones[0])) {
                            phoneNumber = phones[0];
                        }
                    } else if (phoneNumber.contains("、")) {
                        String[] phones = phoneNumber.split("、");
                        if (!TextUtils.isEmpty(phones[0])) {
                            phoneNumber = phones[0];
                        }
                    }
                    AlertDialog dialog = new AlertDialog.Builder(HotelDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("即将拨打酒店电话进行咨询")
                            .setPositiveButton("确定拨打", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    CommonUtils.trackEvent(HotelDetailActivity.this, "酒店-拨打酒店电话咨询", "点击确定拨打酒店电话");
                                    dialogInterface.dismiss();
                                    // The number captured when the dialog opened is used;
                                    // ACTION_CALL places the call directly instead of opening the
                                    // dialer with the number filled in.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel: " + phoneNumber));
                                    // Starting the call can fail, for example when the call
                                    // permission is missing or no dialer is installed. Any failure
                                    // is printed and a short message is shown to the user.
                                    try {
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(HotelDetailActivity.this, "无法拨打电话", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).create();
                    dialog.show();
                }
            }
        });
        // The header dates and night count come from PublicData at setup time and are not
        // refreshed by showHotel.
        hotelDetailInDate.setText(PublicData.getInstance().getHotelCheckInDate());
        hotelDetailLeaveDate.setText(PublicData.getInstance().getHotelCheckOutDate());
        // For example, a night count of 2 gives the label 共2晚.
        int nights = PublicData.getInstance().getNightCount();
        hotelDetailTotalNights.setText("共" + String.valueOf(nights) + "晚");
    }

    /**
     * This fills every hotel field from PublicData. If no hotel is set, nothing
     * happens and the screen keeps its layout defaults.
     */
    @Override
    public void showHotel() {
        if (PublicData.getInstance().getHotelInfo() != null) {
            HotelInfo hotelInfo = PublicData.getInstance().getHotelInfo();
            // hotelDetail is used without a null check, so a stored hotel must carry its detail.
            HotelDetail hotelDetail = hotelInfo.getHotelDetail();
            hotelDetailHotelName.setText(hotelDetail.getHotelChnName());
            String address = hotelDetail.getChnAddress();
            String distance = null;
            if (hotelDetail.getDistance() != null) {
                // The distance arrives as a string. A value that is not numeric makes
                // Double.valueOf throw, and is then treated as 0 so no distance is shown.
                double d = 0;
                try {
                    d = Double.valueOf(hotelDetail.getDistance());
                } catch (NumberFormatException e) {
                    // d stays 0
                }
                // Only distances strictly between 0 and 10 km are shown. For example '3.14159'
                // rounds half up at two decimals to 3.14 and gives 距离您3.14km, while '12' or '0'
                // add nothing to the address.
                if ((d > 0) && d < 10) {
                    BigDecimal b = new BigDecimal(d);
                    float d1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    distance = "距离您" + String.valueOf(d1) + "km";
                }
            }
            // The distance goes on a second line under the address.
            if (!TextUtils.isEmpty(distance)) {
                address += "\n" + distance;
            }
            hotelDetailHotelLocation.setText(address);
            // With no telephone the phone row is hidden, so the call dialog cannot be opened.
            if (!TextUtils.isEmpty(hotelDetail.getTelephone())) {
                hotelDetailHotelPhone.setText(hotelDetail.getTelephone());
            } else {
                hotelDetailPhoneLayout.setVisibility(View.GONE);
            }
            // Unlike the telephone, only null hides this row; an empty string still shows it with
            // no text.
            if (hotelDetail.getOtherFixeture() != null) {
                hotelDetailOtherFixture.setText(hotelDetail.getOtherFixeture());
            } else {
                hotelDetailOtherFixtureLayout.setVisibility(View.GONE);
            }
            // The adapter receives the room list as given and is told to redraw all rows.
            roomAdapter.setRooms(hotelInfo.getRoomInfo());
            roomAdapter.notifyDataSetChanged();
            List<HotelImage> hotelImages = hotelInfo.getHotelImages();
            // With no images a fixed placeholder replaces the banner; otherwise the banner gets
            // one page per HotelImage.
            if (hotelImages == null || hotelImages.size() == 0) {
                hotelDetailNoImage.setVisibility(View.VISIBLE);
                hotelDetailNoImage.setImageResource(R.mipmap.image_no_s);
                hotelDetailBanner.setVisibility(View.GONE);
            } else {
                hotelDetailNoImage.setVisibility(View.GONE);
                hotelDetailBanner.setVisibility(View.VISIBLE);
                // Page indicators are shown and automatic page turning is stopped, so the user
                // swipes between images.
                hotelDetailBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, hotelInfo.getHotelImages())
                        .setPointViewVisible(true)
                        .stopTurning();
            }
        }
    }

    /**
     * A banner page: createView makes one full-width image per page and UpdateUI loads that page's
     * URL into it. As an inner class it uses the activity's imageOptions and loadingListener, and
     * createView must run before UpdateUI because it assigns imageView.
     */
    public class NetworkImageHolderView implements Holder<HotelImage> {
        private AdjustableImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new AdjustableImageView(context);
            // CENTER_CROP fills the view and crops any overflow rather than letterboxing.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, HotelImage data) {
            // Loading is asynchronous; the placeholders from imageOptions show until the bitmap
            // arrives or fails.
            ImageLoader.getInstance().displayImage(data.getImageUrl(), imageView, imageOptions, loadingListener);
        }
    }

    /**
     * The presenter calls this when pre-booking finishes, so it moves on to the order form.
     */
    @Override
    public void openOrderForm() {
        startActivity(FillHotelOrderActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail);
        // Views must be bound before setSupportActionBar uses the toolbar field. initViews and
        // loadData expect the views to be bound as well.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // The toolbar's home arrow closes this screen; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
