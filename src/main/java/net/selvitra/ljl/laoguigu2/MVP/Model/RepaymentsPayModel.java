/*
 * Asks again for payment on an order still waiting to be paid. The order id, pay way and soft way
 * go into a JSON body on the MaRetrofit builder, and the caller's observer receives the
 * PayWXEntity result from the RepaymentsPay endpoint.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.PayWXEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.RepaymentsPay;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.Logger;

public class RepaymentsPayModel implements RepaymentsPay.Model {



    @Override
    public void loadData(int indentId, String payway, String softway,NetAllObserver netAllObserver) {
        Logger.e("发送请求","待支付订单重新唤起支付");
        // The chain calls addNewJSONObject() before the three addJson calls, and calls
        // getUrlServiceInterface() only after all of them.
        UrlServiceInterface urlServiceInterface = MaRetrofit.getInstance().addNewJSONObject()
                .addJson(ConstantUtil.indentId, indentId)
                .addJson(ConstantUtil.payway, payway)
                .addJson(ConstantUtil.softway, softway)
                .getUrlServiceInterface();
        Observable<PayWXEntity> mObservable = urlServiceInterface.RepaymentsPay().compose(RxSchedulers.<PayWXEntity>ioMain());
        // The response reaches netAllObserver only through this subscription, because loadData
        // returns nothing.
        mObservable.subscribe(netAllObserver);
    }
}
