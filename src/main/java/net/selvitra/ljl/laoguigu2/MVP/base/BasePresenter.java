/*
 * Holds a single view reference for a presenter. getView is also null before the first attach, so
 * code that reacts to a late result must check for null.
 */
package net.selvitra.ljl.laoguigu2.MVP.base;

/**
 * 这是Presenter的基类, 持有界面(attach到detach之间)
 */
public abstract class BasePresenter<V extends BaseView> {

    private V mView;

    public void attach(V view) {
        mView = view;
    }

    /**
     * 界面销毁时调用, 之后getView()返回null
     */
    public void detach() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}
