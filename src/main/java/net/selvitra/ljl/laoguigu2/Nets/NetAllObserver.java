/*
 * Base RxJava observer for entities that carry a status. A status of "200" goes to the subclass's
 * onHandle. Any other status shows a toast through NetToast, and an observer built with toLogin
 * also opens the login screen when ConstantUtil.IS_LOGINED is false.
 */
package net.selvitra.ljl.laoguigu2.Nets;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.Util.NetToast;

public abstract class NetAllObserver<T extends BaseEntity> implements Observer<T> {

    boolean toLogin = false;
    Context mContext;

    public NetAllObserver() {
    }

    public NetAllObserver(Context context, boolean toLogin) {
        this.mContext = context;
        this.toLogin = toLogin;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * 请求成功时处理
     */
    public abstract void onHandle(T t);

    @Override
    public void onNext(T t) {
        if (!"200".equals(t.getStatus())) {
            NetToast.netToast(t);
            if (toLogin) {
                // The flag is cleared first, so later failures on this observer do not open the
                // login screen again.
                toLogin = false;
                if (!ConstantUtil.IS_LOGINED) {
                    JumpUtils.toLogin(mContext);
                }
            }
            return;
        }
        onHandle(t);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
