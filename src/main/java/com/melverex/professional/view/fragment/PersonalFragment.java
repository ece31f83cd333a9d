/*
 * Drives the personal tab: it shows the state of two separate accounts and routes taps on its rows
 * either to other screens or to PersonalPresenter. initData creates the presenter once, schedules
 * the recommended-apps load 100 ms later and attaches a NoDoubleClickListener to each clickable
 * view. initView runs again through onHiddenChanged whenever the fragment is shown; it asks the
 * presenter to check the user and rewrites both account labels from PublicData, the shared state
 * that the click handlers also read. Views are bound in onCreateView and released in
 * onDestroyView, so all view work must happen between the two.
 */
package com.melverex.professional.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melverex.professional.app.BaseFragment;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.presenter.PersonalPresenter;
import com.melverex.professional.utils.CommonUtils;
import com.melverex.professional.utils.NoDoubleClickListener;
import com.melverex.professional.view.IPersonalView;
import com.melverex.professional.view.impl.AboutActivity;
import com.melverex.professional.view.impl.CouponManagerActivity;
import com.melverex.professional.view.impl.InformationCenterActivity;
import com.melverex.professional.view.impl.LoginActivity;
import com.melverex.professional.view.impl.MainActivity;
import com.melverex.professional.view.impl.PassengerManagerActivity;
import com.melverex.professional.view.impl.RecommendActivity;
import com.melverex.professional.view.impl.SettingActivity;
import com.syrotra.huochepiaotong.R;
import com.syrotra.huochepiaotong.wxapi.WXEntryActivity;

public class PersonalFragment extends BaseFragment implements IPersonalView{

    /**
     * Bound fields stay package-private because the view binder in this package assigns them
     * directly; making them private would break binding.
     */
    @Bind(R.id.personal_leyou_user_nickname)
    TextView personalLeyouUserNickname;
    @Bind(R.id.personal_leyou_user_login_state)
    TextView personalLeyouUserLoginState;
    @Bind(R.id.personal_information_center)
    LinearLayout personalInformationCenter;
    @Bind(R.id.personal_setting)
    LinearLayout personalSetting;

    @Bind(R.id.personal_sign_in)
    ImageView personalSignIn;
    @Bind(R.id.personal_sign_out)
    TextView personalSignOut;
    @Bind(R.id.personal_12306_text)
    TextView personal12306Text;
    @Bind(R.id.personal_12306)
    FrameLayout personal12306;
    @Bind(R.id.personal_common_passengers)
    FrameLayout personalCommonPassengers;
    @Bind(R.id.personal_recommend)
    FrameLayout personalRecommend;
    @Bind(R.id.personal_recommond_layout)
    LinearLayout personalRecommondLayout;
    @Bind(R.id.personal_contact)
    FrameLayout personalContact;
    @Bind(R.id.personal_about)
    FrameLayout personalAbout;
    @Bind(R.id.personal_coupon_manager)
    FrameLayout personalCouponManager;
    @Bind(R.id.toolbar)
    Toolbar toolbar;


    /**
     * A Handler built with no arguments uses the looper of the constructing thread, and the
     * delayed recommend load in initData runs on it.
     */
    private Handler handler=new Handler();
    /**
     * Created in initData. initView and the dialog callbacks call it without a null check, so
     * initData must have run before them.
     */
    PersonalPresenter presenter;

   @Override
    public void initData() {
        // The null check makes repeated initData calls reuse one presenter instead of creating
        // another.
        if (presenter==null){
            presenter=new PersonalPresenter(this);
        }
       // The recommended-apps load is posted 100 ms later rather than run here, so it starts only
       // after initData has returned.
       handler.postDelayed(new Runnable() {
           @Override
           public void run() {
               presenter.loadAppRecommend();
           }
       },100);
        personalSetting.setOnClickListener(new NoDoubleClickListener() {
           @Override
           public void onSingleClick(View view) {
               // Each handler logs an event through CommonUtils.trackEvent before acting, with two
               // exceptions: the coupon row logs nothing, and the contact row logs only after the
               // call is confirmed.
               CommonUtils.trackEvent(getActivity(),"设置","点击设置");
               startActivity(SettingActivity.class);
           }
       });
        personalInformationCenter.setOnClickListener(new NoDoubleClickListener() {
           @Override
           public void onSingleClick(View view) {
               CommonUtils.trackEvent(getActivity(),"通知公告","点击通知公告");
               startActivity(InformationCenterActivity.class);
           }
       });
        personalCommonPassengers.setOnClickListener(new NoDoubleClickListener() {
           @Override
           public void onSingleClick(View view) {
               CommonUtils.trackEvent(getActivity(),"乘客管理","点击常用旅客");
               Bundle bundle=new Bundle();
               // The passenger screen reads can_select from the bundle; the coupon screen gets the
               // same false value below.
               bundle.putBoolean("can_select", false);
               startActivityWithBundle(PassengerManagerActivity.class,bundle);
           }
       });
        personalCouponManager.setOnClickListener(new NoDoubleClickListener() {
           @Override
           public void onSingleClick(View view) {
               Bundle bundle=new Bundle();
               bundle.putBoolean("can_select", false);
               startActivityWithBundle(CouponManagerActivity.class,bundle);
           }
       });
        personalRecommend.setOnClickListener(new NoDoubleClickListener() {
           @Override
           public void onSingleClick(View view) {
               CommonUtils.trackEvent(getActivity(),"热门推荐","点击热门推荐");
               // The row does nothing while PublicData has no recommend list (null). An empty but
               // non-null list still opens RecommendActivity.
               if (PublicData.getInstance().getRecommendApps()!=null) {
                   startActivity(RecommendActivity.class);
               }
           }
       });
        personalSignIn.setOnClickListener(new NoDoubleClickListener() {
           @Override
           public void onSingleClick(View view) {
               CommonUtils.trackEvent(getActivity(),"乐游登录","点击乐游登录");
               // Login starts only when PublicData holds no user; once a user is set, tapping the
               // icon only records the event.
               if(PublicData.getInstance().getUser()==null) {
                   startActivity(WXEntryActivity.class);
               }
           }
       });
        personalSignOut.setOnClickListener(new NoDoubleClickListener() {
           @Override
           public void onSingleClick(View view) {
               CommonUtils.trackEvent(getActivity(),"退出登录","点击退出登录");
               // Sign-out is confirmed in a dialog. Only the positive button calls
               // presenter.logout, and cancelling just dismisses the dialog.
               new AlertDialog.Builder(getActivity())
                       .setTitle("提示")
                       .setMessage("确定要退出登录吗？")
                       .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                               dialog.dismiss();
                           }
                       })
                       .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                               dialog.dismiss();
                               presenter.logout();
                           }
                       }).create()
                       .show();

           }
       });
        personal12306.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View view) {
                CommonUtils.trackEvent(getActivity(),"12306登录","点击12306帐号");
                // A non-empty 12306 login account turns the tap into a sign-out prompt that calls
                // presenter.signOut on confirm. A null or empty account opens LoginActivity
                // instead, since TextUtils.isEmpty treats both as empty.
                if (!TextUtils.isEmpty(PublicData.getInstance().getLoginAccount())){
                    AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                    builder.setTitle("提示");
                    builder.setMessage("确定退出12306帐号?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            presenter.signOut();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }else{
                    startActivity(LoginActivity.class);
                }

            }
        });

        personalContact.setOnClickListener(new NoDoubleClickListener() {
           @Override
           public void onSingleClick(View view) {
               // Nothing is dialled until the user confirms; the negative button only closes the
               // dialog.
               AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
               builder.setTitle("提示");
               builder.setMessage("确定联系客服?");
               builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       CommonUtils.trackEvent(getActivity(),"拨打客服电话","点击拨打客服电话");
                       dialog.dismiss();
                       // ACTION_CALL dials straight away and needs call permission. When starting
                       // it throws, the exception is caught and logged, and a message is shown.
                       Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel: 010-55501234"));
                       try {
                           startActivity(intent);
                       } catch (Exception e) {
                           e.printStackTrace();
                           showToast("无法拨打电话");
                       }
                   }
               });
               builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                   }
               });
               builder.create().show();
           }
       });
        personalAbout.setOnClickListener(new NoDoubleClickListener() {
           @Override
           public void onSingleClick(View view) {
               CommonUtils.trackEvent(getActivity(),"关于我们","点击关于我们");
               startActivity(AboutActivity.class);
           }
       });

    }

    @Override
    public void setRecommendVisible(boolean state){
        // true shows the recommend container. false uses GONE rather than INVISIBLE, so the
        // container takes no space in the layout.
        if(state) {
            personalRecommondLayout.setVisibility(View.VISIBLE);
        }else {
            personalRecommondLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the user state and both account labels: showLeyouAccount and show12306Account
     * refresh the Leyou and 12306 labels.
     */
    @Override
    protected void initView() {
        // only refresh while the personal tab is the current one
        if (MainActivity.currentTab== 2){
            // The two label methods below read PublicData at once and do not wait for anything
            // checkUser starts.
            presenter.checkUser();
            showLeyouAccount();
            show12306Account();
        }
    }

    @Override
    public void showLeyouAccount() {
        // A null or empty Leyou user name counts as logged out: the sign-out button is hidden, the
        // nickname shows the tap-to-log-in prompt, the state reads not logged in and the icon
        // turns gray. Any other name is shown as is, with the logged-in state and the colored
        // icon.
        String userName=PublicData.getInstance().getLeyouUserName();
        if (TextUtils.isEmpty(userName)){
            personalSignOut.setVisibility(View.GONE);
            personalLeyouUserNickname.setText("点击图标登陆");
            personalLeyouUserLoginState.setText("(未登录)");
            personalSignIn.setImageResource(R.mipmap.icon_leyou_gray);
        }else {
            personalSignOut.setVisibility(View.VISIBLE);
            personalLeyouUserNickname.setText(userName);
            personalLeyouUserLoginState.setText("(已登录)");
            personalSignIn.setImageResource(R.mipmap.icon_leyou);
        }

    }

    @Override
    public void show12306Account() {
        // Only whether a 12306 login account exists matters here; the account itself is never
        // displayed.
        if (TextUtils.isEmpty(PublicData.getInstance().getLoginAccount())){
            personal12306Text.setText("12306帐号(未登录)");
        }else {
            personal12306Text.setText("12306帐号(已登录)");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        // The bound fields are filled here from the inflated view, and they stay null until this
        // call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super runs first, then unbind nulls every bound field, so click handlers and label
        // methods must not run after this point.
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reruns initView, which refreshes only while the personal tab
        // is current; hiding it changes nothing.
        if (!hidden){
            initView();
        }
    }

}
