/*
 * Declares no fields or methods; only the implicit constructor and Object's methods exist.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class CarouselimgsBean {
}
