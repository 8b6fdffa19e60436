/*
 * Builds a sign-up form, checks it, and starts a payment for the sign-up. initView inflates the
 * page, creates the address picker and the payment popup, and then loadView adds the form and asks
 * the presenter for class data. The sign-up button checks every field and opens the payment popup.
 * Choosing a way in that popup calls PayClick, which sends the form to the presenter's toSignUp.
 * The presenter replies through onLoading, keyed by interface path: the pay reply goes to PayUtil
 * and the class-information reply is stored.
 */
package net.selvitra.ljl.laoguigu2.UI.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.hxb.address_picker.view.AddressPickerPopupWindow;
import com.zhl.userguideview.UserGuideView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.selvitra.ljl.laoguigu2.Bean.PayDialogItemBean;
import net.selvitra.ljl.laoguigu2.Bean.PayWXEntity;
import net.selvitra.ljl.laoguigu2.Bean.ReportDataEntity;
import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;
import net.selvitra.ljl.laoguigu2.MVP.Presenter.SignUpIndexPresenter;
import net.selvitra.ljl.laoguigu2.MVP.contract.SignUpIndexContract;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseFragment;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.Util.PayUtil;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;
import net.selvitra.ljl.laoguigu2.app.AppApplication;
import net.selvitra.ljl.laoguigu2.dialog.PayDialogPopupWindow;

public class SignUpFragment extends BaseFragment<SignUpIndexPresenter> implements View.OnClickListener, SignUpIndexContract.View, AddressPickerPopupWindow.OnAddressPickerSelectListener, PayDialogPopupWindow.OnPayClickListener {
    public String TAG = "net.selvitra.ljl.laoguigu2.UI.fragment.SignUpFragment";
    private LinearLayout addressLay;
    private AddressPickerPopupWindow popupWindow;
    private UserGuideView mUserGuideView;
    private AppCompatEditText signname, signsex, signidCar, signcompany, signage, signphone;
    private TextView signcity, schoolsignup;
    /**
     * Holds province, city and district in that order, written only by onSelected and read by
     * PayClick.
     */
    private String[] addresslist = new String[3];
    private View layout;
    private LinearLayout rootview;
    private ImageView signPic;
    private ImageView signPic3;
    private ImageView signupbanner;
    private View chileView1;
    View tipTextView;
    /**
     * Fixed value that is passed unchanged as the last argument of toSignUp.
     */
    private SignUpIndexContract.EnumIndexPage mIndexPage = SignUpIndexContract.EnumIndexPage.juexinClassid;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no root, so the view is returned unattached and the fragment manager puts
        // it in the container.
        layout = View.inflate(context, R.layout.indexsignup_fragment, null);
        addressLay = layout.findViewById(R.id.addressLay);
        signupbanner = layout.findViewById(R.id.signupbanner);
        signupbanner.setOnClickListener(this);
        mUserGuideView = layout.findViewById(R.id.guideView);
        // Built on the current activity, not the fragment's context; its selections come back
        // through onSelected.
        popupWindow = new AddressPickerPopupWindow(AppApplication.currentActivity());
        popupWindow.setOnAddressPickerSelectListener(this);
        rootview = layout.findViewById(R.id.rootview);
        // Amount is fixed text. Clicks come back to PayClick, and the items are the lists field,
        // which addPayWay fills.
        payDialogPopupWindow = new PayDialogPopupWindow(AppApplication.currentActivity()).getInstent().setMoney("29800.00").setOnPayClickListener(this).setPayItem(lists);
        loadView();


        return layout;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page becomes visible and the cached navigation value is the string "null", a
        // tip view is inflated into tipTextView. It is not attached to any parent here.
        if (isVisibleToUser) {//可见
            if (SharedPreferencesUtil.LoginUtil.getCacheDateWithUnlogin(ConstantUtil.naviga).equals("null")) {
                tipTextView = LayoutInflater.from(AppApplication.currentActivity()).inflate(R.layout.custom_tipview, null);

            }
        }

    }

    @Override
    public void initData() {
        super.initData();
        createPresenter(new SignUpIndexPresenter());
        addPayWay();
    }

    /**
     * Adds two ways, ZFB first and then WX. Each payway is the enum's toString, the same text
     * onLoading compares to choose the pay call.
     */
    private void addPayWay() {
        PayDialogItemBean payDialogItemBean = new PayDialogItemBean();
        payDialogItemBean.setImgSrc(R.mipmap.zhifubao);
        payDialogItemBean.setName("支付宝支付");
        payDialogItemBean.setPayway(ConstantUtil.EnumPayWay.enumPayWay.ZFB.toString());
        PayDialogItemBean payDialogItemBean2 = new PayDialogItemBean();
        payDialogItemBean2.setImgSrc(R.mipmap.wx);
        payDialogItemBean2.setName("微信支付");
        payDialogItemBean2.setPayway(ConstantUtil.EnumPayWay.enumPayWay.WX.toString());


        lists.add(payDialogItemBean);
        lists.add(payDialogItemBean2);
    }

    @Override
    public void onSelected(String Province, String City, String District, String PostCode) {
        // Parts are joined with no separator, so "A", "B", "C" shows as "ABC". PostCode is not
        // kept.
        signcity.setText(Province + City + District);
        addresslist[0] = Province;
        addresslist[1] = City;
        addresslist[2] = District;
    }

    private void loadView() {
        chileView1 = View.inflate(context, R.layout.signup_one, null);
        signPic = chileView1.findViewById(R.id.signPic);
        // A random UUID signature gives each load a new cache key, so a cached copy is never
        // reused. If the load fails, the bm_1 mipmap is shown.
        Glide.with(this).load("https://images.example/app/signupimg/bm_1.png").listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide carry on and show the error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The listener may fire after the view field is gone. In that case Glide just sets
                // the image.
                if (null == signPic) {
                    return false;
                }
                // FIT_XY stretches the image to the new bounds, so the computed height alone
                // decides its shape.
                if (signPic.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    signPic.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                // scale the view height to keep the image's aspect ratio at the view's width
                ViewGroup.LayoutParams params = signPic.getLayoutParams();
                // Example: width 1080 and no padding with a 540x300 image gives scale 2.0, vh 600
                // and a height of 600.
                int vw = signPic.getWidth() - signPic.getPaddingLeft() - signPic.getPaddingRight();
                float scale = (float) vw / (float) resource.getIntrinsicWidth();
                int vh = Math.round(resource.getIntrinsicHeight() * scale);
                params.height = vh + signPic.getPaddingTop() + signPic.getPaddingBottom();
                signPic.setLayoutParams(params);
                // false lets Glide put the drawable into signPic as usual.
                return false;
            }
        }).signature(new ObjectKey(UUID.randomUUID().toString())).error(R.mipmap.bm_1).into(signPic);
        schoolsignup = chileView1.findViewById(R.id.schoolsignup);
        schoolsignup.setOnClickListener(this);
        signname = chileView1.findViewById(R.id.signname);
        signsex = chileView1.findViewById(R.id.signsex);
        signidCar = chileView1.findViewById(R.id.signidCar);
        signcompany = chileView1.findViewById(R.id.signcompany);
        signage = chileView1.findViewById(R.id.signage);
        signphone = chileView1.findViewById(R.id.signphone);
        signcity = chileView1.findViewById(R.id.signcity);
        signcity.setOnClickListener(this);

        Button signupbtn = chileView1.findViewById(R.id.signupbtn);
        signupbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ID needs 15 or more characters and phone exactly 11 after trimming. Sex is one
                // character and age one or two digits. Name, city and company must not be empty.
                if (signidCar.getText().toString().equals("") || signidCar.getText().toString().length() < 15 || signname.getText().toString().equals("") || signsex.getText().toString().equals("") || signsex.getText().toString().trim().length() > 1 || signage.getText().toString().equals("") || signage.getText().toString().trim().length() > 2 || !signage.getText().toString().trim().matches("[0-9]+") || signphone.getText().toString().equals("") || signphone.getText().toString().trim().length() != 11 || signcity.getText().toString().equals("") || signcompany.getText().toString().equals("")) {
                    ToastUtils.showShort("请输入完整内容");
                } else if (signsex.getText().toString().equals("男") || signsex.getText().toString().equals("女")) {
                    //弹窗支付
                    payDialogPopupWindow.show();
                } else {
                    ToastUtils.showShort("请输入完整内容");
                }

            }
        });
        rootview.addView(chileView1);
        // getPresenter must already return the presenter created in initData when this runs.
        getPresenter().toGetSignData(1);


    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    /**
     * 1 changes nothing. 2 hides onebottom but keeps its space. 3 also swaps the juexinicon image.
     * Other values do nothing.
     */
    public void setVisibility(int i) {
        switch (i) {
            case 1:
                break;
            case 2:
                layout.findViewById(R.id.onebottom).setVisibility(View.INVISIBLE);
                break;
            case 3:
                layout.findViewById(R.id.onebottom).setVisibility(View.INVISIBLE);
                ((ImageView) layout.findViewById(R.id.juexinicon)).setImageResource(R.mipmap.icon_jx_1);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signcity:
                popupWindow.show();
                break;
            case R.id.schoolsignup:
                JumpUtils.goAMap(AppApplication.currentActivity());
                break;
            case R.id.signupbanner:
                //跳转电话

                Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "10000000000"));
                startActivity(call);
                break;
        }
    }

    private PayWXEntity mPayEntity;
    private volatile PayDialogPopupWindow payDialogPopupWindow;

    /**
     * Sex becomes "1" for "男" and "0" otherwise. parseInt gets one or two digits, as the button's
     * checks require. Company is the one text field not trimmed.
     */
    @Override
    public void PayClick(PayDialogItemBean payDialogItemBean) {
        //去支付哦
        getPresenter().toSignUp(signidCar.getText().toString().trim(), signname.getText().toString().trim(), (signsex.getText().toString().trim().equals("男") ? "1" : "0"), Integer.parseInt(signage.getText().toString().trim()), signphone.getText().toString().trim(), addresslist[0], addresslist[1], addresslist[2], signcompany.getText().toString(), payDialogItemBean.getPayway(), "2", mIndexPage);

    }

    List<PayDialogItemBean> lists = new ArrayList<>();
    private ReportDataEntity mReportDataEntity;

    @Override
    public <T extends BaseEntity> void onLoading(T result, String interfaceUrl, String payway) {
        // Branches on the interface path. Any other path is ignored.
        if (interfaceUrl.equals("AwakenStudentsController/awakenStudentsPay")) {
            mPayEntity = (PayWXEntity) result;
            // The popup closes before the pay call. A payway that matches neither branch just
            // closes it.
            payDialogPopupWindow.close();

            //支付啊
            if (payway.equals(ConstantUtil.EnumPayWay.enumPayWay.WX.toString())) {
                //微信支付
                PayUtil.WXPay(mPayEntity);
            } else if (payway.equals(ConstantUtil.EnumPayWay.enumPayWay.ZFB.toString())) {
                //支付宝支付
                PayUtil.ZFBPay(mPayEntity);
            }

        } else if (interfaceUrl.equals("ClassInformationController/selectClassInformation")) {
            // Kept for the class data requested from loadView.
            mReportDataEntity = (ReportDataEntity) result;
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSucceed() {

    }
}
