package net.selvitra.ljl.laoguigu2.Bean;

/**
 * A VIP package as MemberController/MemberAll lists it: the priced package of PriceBean.
 */
public class MemberBean extends PriceBean {
}
