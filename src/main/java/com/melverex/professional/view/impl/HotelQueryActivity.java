package com.melverex.professional.view.impl;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseActivity;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.greendao.HotelDistrict;
import com.melverex.professional.model.entities.HotelDetail;
import com.melverex.professional.model.entities.HotelPriceRange;
import com.melverex.professional.model.entities.HotelSelector;
import com.melverex.professional.model.entities.HotelStar;
import com.melverex.professional.presenter.HotelQueryPresenter;
import com.melverex.professional.presenter.adapter.HotelBottomSheetAdapter;
import com.melverex.professional.presenter.adapter.HotelQueryListAdapter;
import com.melverex.professional.presenter.adapter.PopupwindowAdapter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.IHotelQueryView;
import com.melverex.professional.widget.ScrollGridView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.syrotra.huochepiaotong.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 酒店列表查询，支持排序、星级价格及区县筛选
 */
public class HotelQueryActivity extends BaseActivity implements IHotelQueryView {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.hotel_query_search)
    EditText hotelQuerySearch;
    @Bind(R.id.hotel_query_sort_text)
    TextView hotelQuerySortText;
    @Bind(R.id.hotel_query_sort_layout)
    LinearLayout hotelQuerySortLayout;
    @Bind(R.id.hotel_query_star_price_text)
    TextView hotelQueryStarPriceText;
    @Bind(R.id.hotel_query_star_price_layout)
    LinearLayout hotelQueryStarPriceLayout;
    @Bind(R.id.hotel_query_district_text)
    TextView hotelQueryDistrictText;
    @Bind(R.id.hotel_query_district_layout)
    LinearLayout hotelQueryDistrictLayout;
    @Bind(R.id.hotel_query_location)
    TextView hotelQueryLocation;
    @Bind(R.id.hotel_query_no_text)
    TextView hotelQueryNoText;
    @Bind(R.id.hotel_query_list)
    PullLoadMoreRecyclerView hotelQueryList;
    @Bind(R.id.hotel_query_sort_image)
    ImageView hotelQuerySortImage;
    @Bind(R.id.hotel_query_star_price_image)
    ImageView hotelQueryStarPriceImage;
    @Bind(R.id.hotel_query_district_image)
    ImageView hotelQueryDistrictImage;


    /**************************
     * view
     **************************/
    private HotelBottomSheetAdapter starAdapter;
    private HotelBottomSheetAdapter priceAdapter;



    /**************************
     * data
     **************************/
    private HotelSelector selector;
    private HotelQueryListAdapter listAdapter;
    private HotelQueryPresenter presenter;

    private Handler handler = new Handler();
    /** 页码 */
    private int pageNumber = 1;

    /**
     * Never read or written in this class; sort state is carried by sortPosition and defaultSort.
     */
    private int sortIndex = -1;

    /** 选择的星级、价格 */
    private LinkedHashMap<String, HotelStar> selectedStars;
    private LinkedHashMap<String, HotelPriceRange> selectedPriceRanges;

    private String searchKeyword;

    private boolean nearHotel = false;

    private boolean defaultSort =true; // 是否是默认排序

    /**
     * Indexes of the last chosen item in the sort and district popups, fed back to the adapter so
     * each new popup opens with the previous choice highlighted.
     */
    private int sortPosition=0,districtPosition=0; // 默认选择第一位


    /**
     * 星级价格弹窗
     * @param view
     */
    private void showStarPricePopup(View view){

        View popupView = getLayoutInflater().inflate(R.layout.popupwindow_star_price_layout,null);
        View bgView = popupView.findViewById(R.id.popupwindow_star_price_bg);
        ScrollGridView starGridView = (ScrollGridView) popupView.findViewById(R.id.popupwindow_star_grid);
        ScrollGridView priceGridView = (ScrollGridView) popupView.findViewById(R.id.popupwindow_price_grid);
        TextView sure = (TextView) popupView.findViewById(R.id.popupwindow_star_price_sure);
        TextView clear = (TextView) popupView.findViewById(R.id.popupwindow_star_price_clear);

        priceGridView.setAdapter(priceAdapter);
        starGridView.setAdapter(starAdapter);

        // 设置popupWindow的尺寸
        final PopupWindow popupWindow = new PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.DialogStyle);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // Vertical offset in pixels used only on the SDK_INT > 23 branch, where the popup is
        // placed with showAtLocation instead of dropping below the anchor.
        int pxY = CommonUtils.dpToPx(this, 197f);
        // 设置popupWindow的位置
        if (Build.VERSION.SDK_INT>23){
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, pxY);
        }else {
            popupWindow.showAsDropDown(view);
        }

        sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only the confirm button pushes the selections to PublicData; closing the popup
                // another way leaves the stored filters untouched while the local maps keep the
                // checks.
                PublicData.getInstance().setHotelStars(new LinkedHashMap<String, HotelStar>(selectedStars));
                PublicData.getInstance().setHotelPriceRanges(new LinkedHashMap<String, HotelPriceRange>(selectedPriceRanges));
                updateStarPriceText();
                searchHotels();
                popupWindow.dismiss();
            }
        });

        clear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Clearing resets both the grid checks and the local maps but neither saves nor
                // searches; the confirm button still has to be pressed.
                starAdapter.resetChecks();
                priceAdapter.resetChecks();
                selectedPriceRanges.clear();
                selectedStars.clear();
            }
        });

        bgView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hotelQueryStarPriceImage.setImageResource(R.mipmap.icon_down_arrow);
            }
        });

        // The popup was shown just above, so this is normally true and flips the arrow up; the
        // dismiss listener flips it back down.
        if (popupWindow.isShowing()) {
            hotelQueryStarPriceImage.setImageResource(R.mipmap.icon_up_arrow);
        }

    }


    /**
     * popup筛选显示列表
     * @param view 显示位置
     * @param type 0 为排序，1为区县
     */
    private void showFilterPopup(View view, final int type) {
        // 获取popupwindow的布局
        View popupView = getLayoutInflater().inflate(R.layout.popupwindow_layout,null);
        View bgView = popupView.findViewById(R.id.popupwindow_bg);
        final RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.popupwindow_list);
        // A new adapter and popup are built on every tap, so the selected row has to be restored
        // from sortPosition or districtPosition each time.
        final PopupwindowAdapter adapter = new PopupwindowAdapter(this,type);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // 设置popupWindow的尺寸
        final PopupWindow popupWindow = new PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.DialogStyle);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        int pxY = CommonUtils.dpToPx(this, 197f);
        // 设置popupWindow的位置
        if (Build.VERSION.SDK_INT>23){
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, pxY);
        }else {
            popupWindow.showAsDropDown(view);
        }
        if (type == 0){ // 排序
            adapter.setSelectedPosition(sortPosition);
        }else if (1 == type){
            adapter.setSelectedPosition(districtPosition);
        }
        // 设置条目点击监听
        adapter.setOnItemClickListener(new PopupwindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position, int type) {
                if (type == 0){
                    // The adapter item's text becomes the stored sort value. Near-hotel mode
                    // updates the label and search but never writes this value to PublicData.
                    String sortList = adapter.getItem(position).toString();
                    if (!nearHotel){
                        PublicData.getInstance().setHotelSortType(sortList);
                    }
                    Map<String,String> map = new TreeMap<>();
                    map.put("排序序号",""+sortList);
                    hotelQuerySortText.setText(data.toString());
                    sortPosition = position;
                    CommonUtils.trackEvent(HotelQueryActivity.this,"酒店-排序选择","点击排序查询",map);
                    searchHotels(); // 选择排序后查询
                    // Set after searchHotels(), so it does not affect the search started here.
                    defaultSort = false;
                }else if (1 == type){
                    // For type 1 the adapter items are taken to be HotelDistrict; any other item
                    // type fails this cast.
                    HotelDistrict district = (HotelDistrict) adapter.getItem(position);
                    PublicData.getInstance().setHotelDistrict(district);
                    hotelQueryDistrictText.setText(district.getDistrictName());
                    districtPosition = position;
                    searchHotels();
                }
                popupWindow.dismiss();
            }
        });
        if (1 == type){
            // District rows are filled after the listener and selected position are set. Without
            // a hotel city in PublicData the list stays empty.
            if (PublicData.getInstance().getHotelCity() != null){
                adapter.setDistricts(PublicData.getInstance().getHotelCity().getHotelDistrictList());
            }
        }
        bgView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                popupWindow.dismiss();
            }
        });

        if (popupWindow.isShowing()) {
            if (type == 0){
                hotelQuerySortImage.setImageResource(R.mipmap.icon_up_arrow);
            }else if (1 == type){
                hotelQueryDistrictImage.setImageResource(R.mipmap.icon_up_arrow);
            }
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (type == 0){
                    hotelQuerySortImage.setImageResource(R.mipmap.icon_down_arrow);
                }else if (1 == type){
                    hotelQueryDistrictImage.setImageResource(R.mipmap.icon_down_arrow);
                }
            }
        });
    }

    /**
     * 设置过滤条件显示
     */
    private void updateStarPriceText() {
        // 计数，不需要显示具体星级
        if (selectedStars != null && selectedStars.size()>0 ||  selectedPriceRanges!=null && selectedPriceRanges.size() > 0){
            int count = 0;
            if (selectedStars != null){
                count += selectedStars.size();
            }
            if (selectedPriceRanges != null){
                count += selectedPriceRanges.size();
            }
            hotelQueryStarPriceText.setText("共"+count+"项");
            hotelQueryStarPriceText.setTextColor(Color.BLACK);
        }
        else {
            hotelQueryStarPriceText.setText("价格不限");
            hotelQueryStarPriceText.setTextColor(getResources().getColor(R.color.text_color_secondary));
        }
    }

    private void initData() {
        // 第一个填充
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchHotels();
            }
        }, 100);

        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getExtras();
            if (bundle != null){
                nearHotel = bundle.getBoolean("near_hotel",false);
            }
        }
        presenter = new HotelQueryPresenter(this);
        listAdapter = new HotelQueryListAdapter(this);
        priceAdapter = new HotelBottomSheetAdapter(this);
        starAdapter = new HotelBottomSheetAdapter(this);
        selectedStars = new LinkedHashMap<>();
        selectedPriceRanges = new LinkedHashMap<>();
        searchKeyword = PublicData.getInstance().getHotelKeyword();


        // When PublicData holds saved filters, a copy of them becomes the local map, so later check
        // changes do not edit the stored map until confirmed.
        if (PublicData.getInstance().getHotelStars() != null){ // 获取选中的星级
            selectedStars = new LinkedHashMap<String, HotelStar>(PublicData.getInstance().getHotelStars());
        }
        if (PublicData.getInstance().getHotelPriceRanges() != null){ // 获取选中价格
            selectedPriceRanges = new LinkedHashMap<String, HotelPriceRange>(PublicData.getInstance().getHotelPriceRanges());
        }
    }

    /**
     * 恢复筛选条件
     */
    private void restoreFilters() {
        // 恢复筛选条件
        if (PublicData.getInstance().getHotelSelector() != null){
            // Keeps any previously set selector if PublicData has none. Without a selector the
            // star and price grids get no data.
            selector = PublicData.getInstance().getHotelSelector();
        }
        if (selector != null){
            starAdapter.setSelectorData(selector,1,false);
            priceAdapter.setSelectorData(selector, 2, false);
            starAdapter.setSelectedStars(selectedStars);
            priceAdapter.setSelectedPriceRanges(selectedPriceRanges);

        }
    }


    /**
     * 界面初始化
     */
    @Override
    protected void initViews() {
        initData();
        // 筛选条件
        updateStarPriceText();
        restoreFilters();


        // 酒店列表
        hotelQueryList.setFooterViewText("加载更多");
        // Called on the library view as it stands, before the adapter is attached.
        hotelQueryList.setLinearLayout();
        hotelQueryList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new HotelQueryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HotelDetail data) {
                CommonUtils.trackEvent(HotelQueryActivity.this,"酒店-查看酒店详情","点击查看酒店详情");
                startActivity(HotelDetailActivity.class);
                // The hotel id is set after openActivity returns. The new activity's onCreate runs
                // later on the main thread, so it still sees the id.
                PublicData.getInstance().setHotelId(data.getHotelId());
            }
        });

        if (PublicData.getInstance().getLocationAddress() != null){ // 定位成功
            String location = PublicData.getInstance().getLocationAddress();

            // Drops the first two characters of the stored address. A string shorter than 2
            // characters throws here.
            String tmp = location.substring(2,location.length());
            hotelQueryLocation.setText("当前位置:"+tmp);
        }else {
            if (PublicData.getInstance().getHotelCity() != null){
                hotelQueryLocation.setText("当前城市:"+PublicData.getInstance().getHotelCity().getCityName());
            }else {
                hotelQueryLocation.setText("定位失败");
            }
        }


        hotelQueryList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh path: restarts at page 1 so showHotels replaces the list instead
                // of appending.
                pageNumber = 1;
                hotelQueryList.setPullRefreshEnable(true); // 允许下拉刷新
                presenter.searchHotels(pageNumber);
            }

            @Override
            public void onLoadMore() {
                // Load-more path: the page advances before the request, and showHotels uses
                // pageNumber to choose between append and replace.
                pageNumber++;
                presenter.searchHotels(pageNumber);
            }
        });

        // 搜索框
        hotelQuerySearch.setText(searchKeyword);
        hotelQuerySearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                                event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Spaces are removed before the empty check, so input made only of spaces
                    // counts as empty. In that case searchKeyword keeps its old value and no
                    // filters are cleared.
                    if (!TextUtils.isEmpty(hotelQuerySearch.getText().toString().replace(" ",""))){ // 不是空
                        searchKeyword = hotelQuerySearch.getText().toString().replace(" ","");
                        // Only keywords that pass CommonUtils.isChinese(…,1,9) are accepted. Any
                        // other text shows a toast and ends the action without searching.
                        if (CommonUtils.isChinese(searchKeyword,1,9)){ // 全是中文
                            // Null is what gets stored in PublicData to mark the filters as
                            // cleared.
                            selectedPriceRanges = null;
                            selectedStars = null;
                            PublicData.getInstance().setHotelPriceRanges(selectedPriceRanges); // 如果输入了新的查询，则滤网清空
                            PublicData.getInstance().setHotelStars(selectedStars);
                            // 本地重新创建空集合，供之后的勾选和清空使用
                            selectedPriceRanges = new LinkedHashMap<>();
                            selectedStars = new LinkedHashMap<>();
                            starAdapter.setSelectedStars(selectedStars);
                            priceAdapter.setSelectedPriceRanges(selectedPriceRanges);
                        }else {
                            showToast("请输入中文");
                            return true;
                        }

                    }

                    PublicData.getInstance().setHotelKeyword(searchKeyword); // 关键字
                    searchHotels();
                    // Updates the grids after the filters change.
                    priceAdapter.notifyDataSetChanged();
                    starAdapter.notifyDataSetChanged();
                    updateStarPriceText();

                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    // Returning true from this branch consumes the search or enter key.
                    imm.hideSoftInputFromWindow(hotelQuerySearch.getWindowToken(), 0);
                    CommonUtils.trackEvent(HotelQueryActivity.this,"酒店-列表页关键字搜索","点击软键盘搜索按钮");
                    return true;
                }
                return false;
            }
        });

        // 排序
        hotelQuerySortLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showFilterPopup(v,0);
            }
        });
        /** 星级、价格 */
        hotelQueryStarPriceLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showStarPricePopup(v);
            }
        });
        /** 区县查询 */
        hotelQueryDistrictLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showFilterPopup(v,1);
            }
        });

        /** 星级 */
        starAdapter.setOnItemCheckChangeListener(new HotelBottomSheetAdapter.OnItemCheckChangeListener() {
            @Override
            public void onCheckChanged(Object data, boolean isChecked) {
                HotelStar hotelStar  = (HotelStar) data;
                String key = hotelStar.getHotelStar(); // 参数
                if (isChecked){
                    if (key!=null){
                        selectedStars.put(key,hotelStar);
                    }
                }else {
                    if (key!=null){
                        selectedStars.remove(key);
                    }
                }
            }
        });

        /** 价格 */
        priceAdapter.setOnItemCheckChangeListener(new HotelBottomSheetAdapter.OnItemCheckChangeListener() {
            @Override
            public void onCheckChanged(Object data, boolean isChecked) {
                HotelPriceRange priceRange = (HotelPriceRange) data;
                String key = priceRange.getPriceRange(); // 参数
                if (isChecked){
                    if (key!=null){
                        selectedPriceRanges.put(key,priceRange);
                    }
                }else {
                    if (key!=null){
                        selectedPriceRanges.remove(key);
                    }
                }
            }
        });



    }

    /**
     * 显示数据
     * @param data
     */
    @Override
    public void showHotels(List<HotelDetail> data) {
        // An empty or null result shows the no-results text only on page 1. On later pages it
        // falls through to addHotels and leaves the list as it is.
        if ((data == null || data.size() < 1) && pageNumber == 1 ){
            hotelQueryNoText.setVisibility(View.VISIBLE);
            hotelQueryList.setVisibility(View.GONE);
        }
        else {
            hotelQueryNoText.setVisibility(View.GONE);
            hotelQueryList.setVisibility(View.VISIBLE);
            // Page 1 replaces the list; any other page appends to it.
            if (pageNumber == 1){ // 第一页
                listAdapter.setHotels(data);
            }else {
                listAdapter.addHotels(data);
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * 停止列表刷新
     */
    @Override
    public void stopRefreshAndLoadMore() {
        // Library call made before refreshing is turned off. The presenter calls this method to
        // end the loading state.
        hotelQueryList.setPullLoadMoreCompleted();
        hotelQueryList.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_query);
        ButterKnife.bind(this);


        setSupportActionBar(toolbar);
    }


    private void searchHotels(){
        String key = null;
        // The emptiness check is done before removing spaces, so input made only of spaces gives
        // an empty key instead of null.
        if (!TextUtils.isEmpty(hotelQuerySearch.getText().toString())){
            key = hotelQuerySearch.getText().toString().replace(" ","");
        }
        PublicData.getInstance().setHotelKeyword(key); // 设置关键字

        hotelQueryList.setVisibility(View.VISIBLE);
        hotelQueryNoText.setVisibility(View.GONE);
        // Triggers the list's refresh through the library. The actual request is made by the pull
        // listener registered in initViews, which resets to page 1.
        hotelQueryList.setRefreshing(true);
        hotelQueryList.refresh();

    }


    // Toolbar home键
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rtn ;
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                rtn  = true;
                break;
            default:
                rtn = super.onOptionsItemSelected(item);
                break;
        }
        return  rtn;
    }

}
