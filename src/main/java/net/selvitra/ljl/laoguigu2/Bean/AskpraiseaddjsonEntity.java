/*
 * Declares no members; it only inherits what BaseEntity provides.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class AskpraiseaddjsonEntity<T> extends BaseEntity implements Serializable {
}
