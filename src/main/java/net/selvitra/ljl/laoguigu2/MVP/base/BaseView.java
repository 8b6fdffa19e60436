package net.selvitra.ljl.laoguigu2.MVP.base;

/**
 * 这是视图控制的基类
 */
public interface BaseView {
}
