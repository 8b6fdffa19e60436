/*
 * Form screen that either creates a delivery address or updates an existing one, chosen by the
 * address id in the launching intent. initView binds the fields and builds the region picker
 * popup. initData reads the id, pre-fills name and phone when editing, and registers the picker
 * callback that stores province, city and district into addresslist. The save button routes to
 * saveAddress or editAddress, which run the same empty-field checks and then pass the form and the
 * picked region to LocationAlterModel. The screen closes once the request reports success.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.hxb.address_picker.view.AddressPickerPopupWindow;

import net.selvitra.ljl.laoguigu2.Bean.LocationAlterEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.LocationAlterModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.LocationAlter;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.Util;

public class AddressEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in initView and given its selection listener in initData, so initData expects
     * initView to have run already.
     */
    AddressPickerPopupWindow popupWindow; //        底部弹窗
    TextView selectAddress;//                      输入地址
    AppCompatEditText addressname;//               名字输入
    AppCompatEditText addresite;//                 详细地址
    AppCompatEditText addressphone;//              手机号
    /**
     * Filled only by the picker callback, in the order province, city, district; the save methods
     * read the three slots by index.
     */
    String[] addresslist = new String[3];    //地区
    /**
     * 0 means add mode and sends the form to saveAddress. Any other value is the id of the edited
     * address and sends it to editAddress.
     */
    int addressid;//     修改地址的id

    @Override
    protected void initView() {
        selectAddress = findViewById(R.id.selectAddress);
        addressname = findViewById(R.id.addressname);
        addresite = findViewById(R.id.addresite);
        addressphone = findViewById(R.id.addressphone);
        TextView addressave = findViewById(R.id.addressave);
        ImageView finish = findViewById(R.id.finish);
        // The back icon closes the screen without saving; nothing entered is kept.
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressEditActivity.this.finish();
            }
        });
        // The activity handles both the save button and the region label itself; onClick tells
        // them apart by view id.
        addressave.setOnClickListener(this);
        selectAddress.setOnClickListener(this);
        popupWindow = new AddressPickerPopupWindow(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // When the extra is absent the default 0 applies, so a plain launch opens the add form.
        addressid = getIntent().getIntExtra(ConstantUtil.setAddressId, 0);
        if (addressid == 0) {
            Log.e("==", "无需地址数据数据");
        } else {
            // Only the name and phone extras are applied; the detailed address and region fields
            // are not filled from the intent.
            addressname.setText(getIntent().getStringExtra("setAddressName"));
            addressphone.setText(getIntent().getStringExtra("setAddressPhone"));
        }
        popupWindow.setOnAddressPickerSelectListener(new AddressPickerPopupWindow.OnAddressPickerSelectListener() {
            @Override
            public void onSelected(String Province, String City, String District, String PostCode) {
                // The label shows the three parts joined with no separator, e.g. 广东省, 广州市, 天河区
                // gives 广东省广州市天河区; the postcode argument is not used.
                selectAddress.setText(Province + City + District);
                addresslist[0] = Province;
                addresslist[1] = City;
                addresslist[2] = District;
                Log.e("aaaa", addresslist[0]);
            }
        });
    }

    /**
     * 获取布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addressave://          保存
                if (addressid == 0) {
                    saveAddress();//               地址添加
                } else {
                    editAddress();                 //              地址修改
                }
                break;
            case R.id.selectAddress:
                Log.e("aaaa", "ddddd");
                // Hides the soft keyboard first, since an edit field may still have focus when the
                // region label is tapped.
                Util.hideSoftKeyboard(this);
                popupWindow.show();
                break;
        }
    }

    /**
     * 地址修改
     */
    private void editAddress() {
        String site = addresite.getText().toString();//                             地址
        String phone = addressphone.getText().toString();//                         电话
        String name = addressname.getText().toString();//                           收件人
        String address = selectAddress.getText().toString();//                      省
        {
            // Checks run in a fixed order: detailed address, phone, name, region. Only the first
            // empty one is reported before returning, and a value made only of spaces is not equal
            // to "" and passes.
            if (site.equals("")) {
                Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (phone.equals("")) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (name.equals("")) {
                        Toast.makeText(this, "请输入收件人", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // The region check looks at the label text, not at addresslist, so it
                        // passes whenever the label shows any text.
                        if (address.equals("")) {
                            Toast.makeText(this, "请选择省份", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
            }
        }
        // Only the success path is overridden: onHandle shows a saved toast and closes the screen,
        // and other outcomes are left to NetAllObserver.
        NetAllObserver<LocationAlterEntity> observer = new NetAllObserver<LocationAlterEntity>() {
            @Override
            public void onHandle(LocationAlterEntity baseEntity) {
                Toast.makeText(AddressEditActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                AddressEditActivity.this.finish();
            }
        };
        LocationAlter.Model model = new LocationAlterModel();
        // The edit overload takes the address id first, then province, city, district, detail,
        // phone and name in that order.
        model.loadData(addressid, addresslist[0], addresslist[1], addresslist[2], site, phone, name, observer);
    }

    /**
     * 地址添加
     */
    private void saveAddress() {
        String site = addresite.getText().toString();//                             地址
        String phone = addressphone.getText().toString();//                         电话
        String name = addressname.getText().toString();//                           收件人
        String address = selectAddress.getText().toString();//                      省
        {
            // Same checks in the same order as editAddress.
            if (site.equals("")) {
                Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (phone.equals("")) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (name.equals("")) {
                        Toast.makeText(this, "请输入收件人", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        if (address.equals("")) {
                            Toast.makeText(this, "请选择省份", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
            }
        }
        NetAllObserver<LocationAlterEntity> observer = new NetAllObserver<LocationAlterEntity>() {
            @Override
            public void onHandle(LocationAlterEntity baseEntity) {
                Toast.makeText(AddressEditActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                AddressEditActivity.this.finish();
            }
        };
        LocationAlter.Model model = new LocationAlterModel();
        // Same argument order as in editAddress but without the id, which selects the create
        // overload.
        model.loadData(addresslist[0], addresslist[1], addresslist[2], site, phone, name, observer);
    }
}
