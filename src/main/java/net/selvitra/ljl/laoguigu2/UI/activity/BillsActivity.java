/*
 * Shows an order list and lets a long press delete one order after confirmation. initData fetches
 * the orders via IndentUserAllModel and puts them into the adapter. A long press stores the order
 * id and row position in index and where, then opens a confirm dialog. On confirm,
 * DeleteIndentModel is asked to delete that id, and mDeleteIndentObserver removes the row at where
 * only when the reply status is 200.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import net.selvitra.ljl.laoguigu2.Bean.DeleteIndentEntity;
import net.selvitra.ljl.laoguigu2.Bean.IndentBean;
import net.selvitra.ljl.laoguigu2.Bean.IndentUserAllEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.DeleteIndentModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.IndentUserAllModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.DeleteIndent;
import net.selvitra.ljl.laoguigu2.MVP.contract.IndentUserAll;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.adapter.BillsAdapter;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class BillsActivity extends BaseActivity {
    private BillsAdapter mBillsAdapter;
    /**
     * Id of the order chosen by the last long press; read when the dialog's confirm button is
     * tapped.
     */
    private int index = 0;
    /**
     * Adapter position of that order, used to drop its row after a successful delete.
     */
    private int where = 0;

    @Override
    protected void initView() {
        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillsActivity.this.finish();
            }
        });
        RecyclerView mRecyclerView = findViewById(R.id.fg_menu_rcy);
        mBillsAdapter = new BillsAdapter(R.layout.bills_item);
        mBillsAdapter.setHeaderAndEmpty(true);
        mBillsAdapter.setEnableLoadMore(true);
        mRecyclerView.setAdapter(mBillsAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBillsAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Both fields are overwritten on every long press, so the confirm button always
                // acts on the most recent press.
                index = ((IndentBean) adapter.getData().get(position)).getId();//      要删除的订单的id
                where = position;
                deleteNotice();          //             删除的对话框
                return false;
            }
        });
    }

    private void deleteNotice() {
        final AlertDialog builder = new AlertDialog.Builder(BillsActivity.this).create();
        // The dialog is shown before its window gets pop_user, so the custom layout replaces the
        // default dialog content and the lookups below search that layout.
        builder.show();
        Window window = builder.getWindow();
        if (window == null) {
            return;
        }
        //      设置窗口的布局文件
        window.setContentView(R.layout.pop_user);
        TextView msg = builder.findViewById(R.id.tv_msg);
        Button cancle = builder.findViewById(R.id.btn_cancle);
        Button sure = builder.findViewById(R.id.btn_sure);
        // If the layout lacks any of the three views, the dialog stays open with no handlers
        // attached.
        if (msg == null || cancle == null || sure == null) {
            return;
        }
        msg.setText("删除后不可恢复，是否删除该条目？");
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteIndent.Model model = new DeleteIndentModel();
                // The dialog closes right away; the row is removed later, and only when the reply
                // arrives.
                model.loadData(index, mDeleteIndentObserver);
                builder.dismiss();
            }
        });
    }

    NetAllObserver mDeleteIndentObserver = new NetAllObserver<DeleteIndentEntity>() {
        @Override
        public void onComplete() {

        }

        @Override
        public void onHandle(DeleteIndentEntity baseEntity) {
            // Status is compared as a string; any other value leaves the list unchanged and shows
            // no message.
            if (baseEntity.getStatus().equals("200")) {
                Toast.makeText(BillsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                mBillsAdapter.remove(where);
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        NetAllObserver<IndentUserAllEntity> observer = new NetAllObserver<IndentUserAllEntity>(AppApplication.currentActivity(), true) {
            @Override
            public void onHandle(IndentUserAllEntity indentUserAllEntity) {
                Log.e("TAG", indentUserAllEntity.getData() + "==-=");
                mBillsAdapter.setNewData(indentUserAllEntity.getData());
            }
        };
        // The list is loaded once here; a deletion updates only the adapter and does not trigger a
        // reload.
        IndentUserAll.Model model = new IndentUserAllModel();
        model.loadData(observer);
    }

    /**
     * 获取布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bills;
    }
}
