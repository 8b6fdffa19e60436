/*
 * Lists the user's saved addresses and lets the user either pick one to return to the caller or
 * open it for editing. The list is loaded through LocationUseridModel into the shared observer,
 * which keeps the returned beans in mLocationBeans and hands them to the adapter; both click
 * handlers read that field by row position. A tap on a row sets a result intent with the address
 * fields and closes the screen. A tap on a row's child view opens AddressEditActivity with the
 * same fields. The list is requested again in onResume, so edits made elsewhere show up on return.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.LocationBean;
import net.selvitra.ljl.laoguigu2.Bean.LocationUseridEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.LocationUseridModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.LocationUserid;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.adapter.LocationUseridAdapter;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class AddressSelectActivity extends BaseActivity implements View.OnClickListener {
    private LocationUseridAdapter mAddressAdapter;
    private ImageView back;
    private TextView addadress;               //          新增地址
    /**
     * Row lookups by position rely on this holding the same rows as the adapter; it is replaced on
     * every successful load.
     */
    ArrayList<LocationBean> mLocationBeans;
    /**
     * Shared by every searchAddress call, so each reload overwrites both this field and the
     * adapter contents.
     */
    NetAllObserver observer = new NetAllObserver<LocationUseridEntity>() {
        @Override
        public void onHandle(LocationUseridEntity useridEntity) {
            mLocationBeans = useridEntity.getData();
            mAddressAdapter.setNewData(useridEntity.getData());
        }
    };


    @Override
    protected void initView() {
        RecyclerView mRecyclerView = findViewById(R.id.fg_menu_rcy);
        addadress = findViewById(R.id.addadress);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        addadress.setOnClickListener(this);
        mAddressAdapter = new LocationUseridAdapter(R.layout.addres_order_item);
        mAddressAdapter.setHeaderAndEmpty(true);
        mAddressAdapter.setEnableLoadMore(true);
        mRecyclerView.setAdapter(mAddressAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAddressAdapter.setOnItemClickListener(mOnItemClickListener);
        // Child clicks open the edit screen instead of returning a result; the id extra is what
        // switches AddressEditActivity into edit mode.
        mAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(AddressSelectActivity.this, AddressEditActivity.class);
                intent.putExtra(ConstantUtil.setAddressId, mLocationBeans.get(position).getId());
                intent.putExtra("setAddressName", mLocationBeans.get(position).getName());
                intent.putExtra("setAddressPhone", mLocationBeans.get(position).getPhone());
                // Province, city and district are sent too, though AddressEditActivity reads only
                // the id, name and phone extras.
                intent.putExtra("setAddressprovince", mLocationBeans.get(position).getProvince());
                intent.putExtra("setAddresscity", mLocationBeans.get(position).getCity());
                intent.putExtra("setAddressdistrict", mLocationBeans.get(position).getDistrict());
                startActivity(intent);
            }
        });
    }

    /**
     * A plain row tap returns the chosen address to the caller under result code
     * ConstantUtil.getAddress and closes this screen.
     */
    BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent();
            intent.putExtra(ConstantUtil.setAddressId, mLocationBeans.get(position).getId());
            intent.putExtra("setAddressName", mLocationBeans.get(position).getName());
            intent.putExtra("setAddressPhone", mLocationBeans.get(position).getPhone());
            intent.putExtra("setAddressprovince", mLocationBeans.get(position).getProvince());
            intent.putExtra("setAddresscity", mLocationBeans.get(position).getCity());
            intent.putExtra("setAddressdistrict", mLocationBeans.get(position).getDistrict());
            setResult(ConstantUtil.getAddress, intent);
            finish();
            Log.e("===", "==地址=");

        }
    };

    @Override
    protected void initData() {
        super.initData();
        // A default result with a fixed id is set before anything is picked, so the caller still
        // receives ConstantUtil.getAddress if the user leaves through back; a row tap later
        // replaces it.
        Intent intent = new Intent();
        intent.putExtra(ConstantUtil.setAddressId, 333);
        setResult(ConstantUtil.getAddress, intent);
        //                   查询个人地址选项
        searchAddress();
    }

    /**
     * 查询个人地址选项
     */
    private void searchAddress() {
        LocationUserid.Model model = new LocationUseridModel();
        model.loadData(observer);
    }

    @Override
    protected void onResume() {
        // Reloading here refreshes the list after returning from the edit or add screen.
        super.onResume();
        //                   查询个人地址选项
        searchAddress();
    }

    /**
     * 获取布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_select;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.addadress:
                // Entry point for a new address; the list picks it up through the reload in
                // onResume when this screen returns to the foreground.
                JumpUtils.goAddressEditActivity(AppApplication.currentActivity());
                break;
        }
    }
}
