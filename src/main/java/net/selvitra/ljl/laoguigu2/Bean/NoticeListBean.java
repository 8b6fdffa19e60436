/*
 * Declares an empty class with no fields or methods.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class NoticeListBean {

}
