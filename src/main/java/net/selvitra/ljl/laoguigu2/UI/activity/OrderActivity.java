/*
 * Lists the user's orders in a pull-to-refresh list and handles deleting, cancelling and paying
 * for them. initData loads the list through IndentUserPurchaseModel. Pull-to-refresh and a cancel
 * answer reload it through the same model and observer. A long press records the order's id and
 * row, asks for confirmation, deletes the order on the server and removes the row on status "200".
 * A pay button stores the order id and opens the pay popup, and the chosen item triggers a payment
 * request whose answer goes to PayUtil according to the stored payway.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.DeleteIndentEntity;
import net.selvitra.ljl.laoguigu2.Bean.IndentBean;
import net.selvitra.ljl.laoguigu2.Bean.IndentEntity;
import net.selvitra.ljl.laoguigu2.Bean.PayDialogItemBean;
import net.selvitra.ljl.laoguigu2.Bean.PayWXEntity;
import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.CancellationIndentModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.DeleteIndentModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.IndentUserPurchaseModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.RepaymentsPayModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.DeleteIndent;
import net.selvitra.ljl.laoguigu2.MVP.contract.IndentUserPurchase;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.PayUtil;
import net.selvitra.ljl.laoguigu2.adapter.OrderAdapter;
import net.selvitra.ljl.laoguigu2.app.AppApplication;
import net.selvitra.ljl.laoguigu2.dialog.PayDialogPopupWindow;

public class OrderActivity extends BaseActivity implements BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener, PayDialogPopupWindow.OnPayClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


    private RecyclerView mRecyclerView;
    private OrderAdapter mOrderAdapter;
    SwipeRefreshLayout swipeRf;


    /**
     * Both are set together by a long press: index is the id of the pressed order and where is its
     * adapter position. The delete observer later removes the row at where.
     */
    int index = 0;
    int where = 0;


    private IndentUserPurchase.Model indentUer;
    /**
     * Id of the order whose pay or cancel button was last pressed. PayClick sends it, so
     * onItemChildClick must set it before the popup is used.
     */
    private int indentId;

    private volatile PayDialogPopupWindow payDialogPopupWindow;
    /**
     * Payway string of the chosen item, stored before the payment request so the answer's observer
     * can pick WXPay or ZFBPay.
     */
    private String payway;
    private List<PayDialogItemBean> lists = new ArrayList<>();

    private ImageView norder;

    @Override
    protected void initView() {

        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(this);

        swipeRf = findViewById(R.id.swipeRf);
        swipeRf.setOnRefreshListener(this);

        mRecyclerView = findViewById(R.id.fg_menu_rcy);
        norder = findViewById(R.id.norder);
        mOrderAdapter = new OrderAdapter(R.layout.order_item);
        mOrderAdapter.setHeaderAndEmpty(true);
        mOrderAdapter.setEnableLoadMore(true);      //是否加载更多，true加载
        mRecyclerView.setAdapter(mOrderAdapter);        //设置适配器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOrderAdapter.setOnItemChildClickListener(this);
        mOrderAdapter.setOnItemLongClickListener(this);


        // The items must be in lists before setPayItem hands the list to the popup below.
        addPayWay();
        payDialogPopupWindow = new PayDialogPopupWindow(AppApplication.currentActivity())
                .getInstent()
                .setOnPayClickListener(this).setPayItem(lists);
    }


    @Override
    protected int getLayoutId() {

        return R.layout.activity_order;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
         index = ((IndentBean) adapter.getData().get(position)).getId();
         where = position;
        deleteNotice();
        return false;
    }

    //删除弹窗
    private void deleteNotice() {
        final androidx.appcompat.app.AlertDialog builder = new androidx.appcompat.app.AlertDialog.Builder(this).create();
        builder.show();
        if (builder.getWindow() == null) {
            return;
        }

        // The dialog is shown first and its content is then replaced with the pop_user layout, so
        // the lookups below search that layout. If any of the three views is absent, no listeners
        // are attached.
        builder.getWindow().setContentView(R.layout.pop_user);
        TextView msg = builder.findViewById(R.id.tv_msg);
        Button cancle = builder.findViewById(R.id.btn_cancle);
        Button sure = builder.findViewById(R.id.btn_sure);
        if (msg != null && cancle != null && sure != null) {
            msg.setText("删除后不可恢复，是否删除该条目？");
            cancle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    DeleteIndent.Model model = new DeleteIndentModel();
                    // Only the request is sent here. The row leaves the list only when
                    // mDeleteIndentObserver sees status "200", using index and where from the long
                    // press.
                    model.loadData(index, mDeleteIndentObserver);
                    builder.dismiss();
                }

            });
        }

    }

    NetAllObserver mDeleteIndentObserver = new NetAllObserver<DeleteIndentEntity>() {
        @Override
        public void onHandle(DeleteIndentEntity baseEntity) {
            // Any other status leaves the list unchanged and shows no message.
            if(baseEntity.getStatus().equals("200")){
                Toast.makeText(OrderActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                mOrderAdapter.remove(where);
            }
        }
    };

    @Override
    protected void initData() {
        indentUer = new IndentUserPurchaseModel();
        indentUer.loadData(mIndentUserPObserver);
    }

    NetAllObserver mIndentUserPObserver = new NetAllObserver<IndentEntity>(AppApplication.currentActivity(), true) {
        @Override
        public void onHandle(IndentEntity baseEntity) {
            if(baseEntity.getStatus().equals("200")){
                // An empty result shows the norder image instead of the list. The new data is
                // still set below, so the adapter ends up with zero rows.
                if(baseEntity.getData().size()==0){
                    norder.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    norder.setVisibility(View.GONE);
                }
                mOrderAdapter.setNewData(baseEntity.getData());
                mOrderAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onComplete() {
            // Any answer ends the refresh, also one with another status, which onHandle never sees.
            swipeRf.setRefreshing(false);
        }
    };




    /**
     * Builds the two choices offered by the pay popup, ZFB first and WX second. Each item's payway
     * is its enum constant's string, which PayClick sends to the server and netAllObserver
     * compares.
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        IndentBean indentBean = ((IndentBean) adapter.getData().get(position));
        // Stored on every child click, before the button check, so a later PayClick acts on this
        // order.
        indentId = indentBean.getId();
        switch (view.getId()) {
            case R.id.paybutton:
                // Both actions apply only to orders with status "1". For any other order these
                // buttons do nothing.
                if (indentBean.getStatus().equals("1")) {
                    // Appending "" turns the price into the text the popup shows.
                    payDialogPopupWindow.setMoney(indentBean.getPrice() + "");
                    payDialogPopupWindow.show();
                }
                break;
            case R.id.paywritecom:
                if (indentBean.getStatus().equals("1")) {
                    CancellationIndentModel cancellationIndentModel = new CancellationIndentModel();
                    cancellationIndentModel.loadData(indentId, cancellationIndent);
                }
                break;
        }
    }

    NetAllObserver cancellationIndent = new NetAllObserver<BaseEntity>() {
        @Override
        public void onHandle(BaseEntity baseEntity) {
            // The list is reloaded whatever status the cancel answer carries, so the rows show
            // what the server holds after the cancel.
            indentUer.loadData(mIndentUserPObserver);
        }
    };

    /**
     * Answer to the payment request sent from PayClick, where payway was set. A payway matching
     * neither enum string leads to no payment call.
     */
    private NetAllObserver netAllObserver = new NetAllObserver<PayWXEntity>() {
        @Override
        public void onHandle(PayWXEntity baseEntity) {
            //调用微信支付
            if (payway.equals(ConstantUtil.EnumPayWay.enumPayWay.WX.toString())) {
                PayUtil.WXPay(baseEntity);
            }

            //调用支付宝支付
            if (payway.equals(ConstantUtil.EnumPayWay.enumPayWay.ZFB.toString())) {
                PayUtil.ZFBPay(baseEntity);
            }
        }
    };

    @Override
    public void PayClick(PayDialogItemBean payDialogItemBean) {
        // The popup closes before the request is sent, and payway is saved so the observer can
        // read it when the answer arrives.
        payDialogPopupWindow.close();
        payway = payDialogItemBean.getPayway();
        RepaymentsPayModel repaymentsPayModel = new RepaymentsPayModel();
        // indentId here is the one stored by the last onItemChildClick.
        repaymentsPayModel.loadData(indentId, payDialogItemBean.getPayway(), "2", netAllObserver);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.finish)
            finish();
    }

    @Override
    public void onRefresh() {
        // indentUer is created in initData. This check keeps a refresh before that point from
        // calling a null model.
        if (indentUer != null)
            indentUer.loadData(mIndentUserPObserver);
    }
}
