/*
 * Declares no members; everything it holds comes from BaseEntity.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class LocationAlterEntity<T> extends BaseEntity implements Serializable {
}
