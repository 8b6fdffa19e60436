/*
 * Shows one book for purchase and places its order. initData fetches the book by the "bookid"
 * extra and stores its unit price in money, and plus and reduce change the quantity defint and
 * redraw the total money*defint. The address is chosen in AddressSelectActivity and comes back
 * through onActivityResult, which fills AddressId and the address views. A bottom EasySnackBar
 * holds buy and cancel buttons. Buy requires an address, then a confirm dialog shows the total,
 * and buyBooks sends the order and passes a "200" answer to PayUtil.WXPay.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.sun.easysnackbar.EasySnackBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.selvitra.ljl.laoguigu2.Bean.BooksidBean;
import net.selvitra.ljl.laoguigu2.Bean.BooksiurchaseEntity;
import net.selvitra.ljl.laoguigu2.Bean.PayWXEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.BooksiurchaseModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.BuyProductMoneyModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.Booksiurchase;
import net.selvitra.ljl.laoguigu2.MVP.contract.IndentBuyProductMoney;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.UI.widget.WindowBar;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.PayUtil;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String APP_ID = "YOUR_WX_APP_ID";

    TextView isbn,bookname,bookmoney,bookallmoney;
    TextView addressname,addressphone,addresslocation;
    TextView nu;
    /**
     * Decides which address layout address() shows. It becomes true once a chosen address is
     * returned.
     */
    boolean isSelectAdress=false;
    int bookid;
    /**
     * Quantity, starting at 1. reducenumber keeps it at 1 or more, and addnumber has no upper
     * bound.
     */
    int defint=1;
    /**
     * Unit price from the book answer, 0 until that answer arrives. Totals are money*defint; for
     * example, 25 and 3 give 75元.
     */
    int money=0;
    /**
     * Holds 333 until an address is returned. The buy button and buyBooks both stop while it still
     * holds 333.
     */
    int AddressId=333;
    TextView plus,reduce;
    @Override
    protected void initView() {
        WindowBar.StatusBarLightMode(this);
        // The api is created here and registered with APP_ID in buyBooks, before each purchase
        // request.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        isbn =findViewById(R.id.isbn);
        bookname =findViewById(R.id.bookname);
        bookmoney =findViewById(R.id.bookmoney);
        bookallmoney =findViewById(R.id.bookallmoney);
        addressname =findViewById(R.id.addressname);
        addressphone =findViewById(R.id.addressphone);
        addresslocation =findViewById(R.id.addresslocation);
        plus =findViewById(R.id.plus);
        plus.setOnClickListener(this);
        nu =findViewById(R.id.iv_item_myShoppingCar_smlv_number);
        reduce =findViewById(R.id.reduce);
        reduce.setOnClickListener(this);
        ImageView back = findViewById(R.id.finish);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnBook();
        address();
    }

    private void addnumber(){

        // Pre-increment, so the shown count and the total both use the new quantity.
        nu.setText(""+(++defint));
        bookallmoney.setText(""+(money*defint)+"元");
    }
    private void reducenumber(){

        // Going from 1 to 0 is refused with a toast, and defint and the views stay as they are.
        if(defint-1==0){
            Toast.makeText(this, "不能再减了!", Toast.LENGTH_SHORT).show();
            return;
        }
        nu.setText(""+(--defint));
        bookallmoney.setText(""+(money*defint)+"元");
    }
    @Override
    protected void initData() {
        super.initData();

        bookid = getIntent().getIntExtra("bookid",0);
        // An absent extra gives 0. This is only logged, and the request below is made in either
        // case.
        if(bookid==0){
            Log.e("==","无需操作数据");
        }
        NetAllObserver netAllObserver=new NetAllObserver<BooksiurchaseEntity>() {
            @Override
            public void onHandle(BooksiurchaseEntity baseEntity) {
                Log.e("==","获取数据成功");
                BooksidBean booksidBean =baseEntity.getData().getBooksWithBLOBs();
                isbn.setText(booksidBean.getIsbn());
                bookname.setText(booksidBean.getName());
                // money is updated so later totals use the server price. The total view is reset
                // to the price of one copy.
                money = booksidBean.getMoneyInt();
                bookmoney.setText(""+booksidBean.getMoneyInt()+"元");
                bookallmoney.setText(""+booksidBean.getMoneyInt()+"元");
            }
        };
        Booksiurchase.Model model=new BooksiurchaseModel();
        model.loadData(bookid,-1,netAllObserver);
    }


    EasySnackBar easySnackBar;
    /**
     * Wires both address layouts to onClick, which opens the selector from either one, and shows
     * one of them based on isSelectAdress. It runs at start and again after an address returns.
     */
    private void address(){
        ConstraintLayout add1 = findViewById(R.id.adress1);
        ConstraintLayout add2 = findViewById(R.id.adress2);
        add1.setOnClickListener(this);
        add2.setOnClickListener(this);
        if(isSelectAdress){
            add1.setVisibility(View.GONE);
            add2.setVisibility(View.VISIBLE);
        }else {
            add1.setVisibility(View.VISIBLE);
            add2.setVisibility(View.GONE);
        }
    }
    private void btnBook(){
        View decorView = getWindow().getDecorView();
        // The buy layout is inflated into a content view so its buttons can be found and wired to
        // onClick below.
        View customView = EasySnackBar.convertToContentView(decorView, R.layout.layout_buybook_btn);
        // -2: shown until dismissed
        easySnackBar = EasySnackBar.make(decorView, customView, Snackbar.LENGTH_INDEFINITE, false)
                .setCallback(new EasySnackBar.Callback() {
                    // The callbacks add nothing beyond the base behavior.
                    @Override
                    public void onShown(EasySnackBar sb) {
                        super.onShown(sb);

                    }

                    @Override
                    public void onDismissed(EasySnackBar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);

                    }
                });





        Button buybookbtn=customView.findViewById(R.id.buybookbtn);
        buybookbtn.setOnClickListener(this);
        Button cencelbtn=customView.findViewById(R.id.cencelbtn);
        cencelbtn.setOnClickListener(this);
        easySnackBar.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must equal ConstantUtil.getAddress; any other
        // result is ignored.
        if(requestCode==ConstantUtil.getAddress && resultCode==ConstantUtil.getAddress){
            // A missing id extra gives 0, which differs from 333 and so is handled below as a
            // chosen address.
            AddressId =  data.getIntExtra(ConstantUtil.setAddressId,0);

            Log.e("==","返回数据数据"+ data.getIntExtra(ConstantUtil.setAddressId,0));
            if(AddressId ==333){

            }else{
                Log.e("==","返回数据数据"+ data.getStringExtra("setAddressName"));
                addressname.setText(data.getStringExtra("setAddressName"));
                Log.e("==","返回数据数据"+ data.getStringExtra("setAddressPhone"));
                addressphone.setText(data.getStringExtra("setAddressPhone"));
                Log.e("==","返回数据数据"+ data.getStringExtra("setAddressprovince"));
                String province=data.getStringExtra("setAddressprovince");
                Log.e("==","返回数据数据"+ data.getStringExtra("setAddresscity"));
                String city=data.getStringExtra("setAddresscity");
                Log.e("==","返回数据数据"+ data.getStringExtra("setAddressdistrict"));
                String district=data.getStringExtra("setAddressdistrict");
                // The three parts are joined with no separator. A missing part appears as "null"
                // through string concatenation.
                addresslocation.setText(province+city+district);
                isSelectAdress=true;
                // Redraws the layouts so the filled address layout replaces the empty one.
                address();

            }
        }
    }
    @Override
    public void onClick(View v) {
        Intent addressIntent=new Intent(this,AddressSelectActivity.class);
        switch (v.getId()){
            case R.id.adress1:
                startActivityForResult(addressIntent,ConstantUtil.getAddress);
                break;
            case R.id.adress2:
                startActivityForResult(addressIntent,ConstantUtil.getAddress);
                break;
            case R.id.buybookbtn:
                // The address is checked here, before the dialog, and again in buyBooks.
                if(AddressId ==333){
                    Toast.makeText(this, "请选择地址!", Toast.LENGTH_SHORT).show();
                    return;
                }
                showMissingPermissionDialog();
                break;
            case R.id.cencelbtn:
                Toast.makeText(this, "订单已取消!", Toast.LENGTH_SHORT).show();
                // Cancel only closes the screen; no request is sent.
                finish();
                break;
            case R.id.plus:
                addnumber();
                break;
            case R.id.reduce:
                reducenumber();
                break;
        }
    }


    /**
     *  显示购买信息
     */
    private void showMissingPermissionDialog() {
        // Despite its name, this asks the user to confirm the price, and the total is computed
        // once, when the dialog is built. The dialog can't be cancelled with back or an outside
        // touch, so one of its two buttons must be pressed, and only the positive one calls
        // buyBooks.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("本书籍需要"+(money*defint)+"元");
        builder.setNegativeButton("取消",null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                buyBooks();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }
    private IWXAPI api;
    private void buyBooks(){
        // The api created in initView is registered with APP_ID on every purchase attempt, before
        // the address check.
        api.registerApp(APP_ID);
        if(AddressId ==333){
            Toast.makeText(this, "请选择地址!", Toast.LENGTH_SHORT).show();
            return;
        }
        NetAllObserver netAllObserver=new NetAllObserver<PayWXEntity>() {
            @Override
            public void onHandle(PayWXEntity baseEntity) {
                // Only a "200" answer starts payment; any other status does nothing.
                if(baseEntity.getStatus().equals("200")){
                    PayUtil.WXPay(baseEntity);
                }

            }
        };

        IndentBuyProductMoney.Model model=new BuyProductMoneyModel();
        // Sends the book id, address id and quantity defint along with the fixed values.
        model.loadData(bookid,AddressId,defint, "1", "2", ConstantUtil.RegistrationID,netAllObserver);
    }

}
