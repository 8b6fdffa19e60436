/*
 * Declares no members; everything it carries is inherited from BaseEntity.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class AskcommentsaddjsonEntity<T> extends BaseEntity implements Serializable {
}
