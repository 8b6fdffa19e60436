/*
 * Adds nothing to BaseEntity, so only its inherited fields remain.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class PraiseOperationEntity<T> extends BaseEntity implements Serializable {

}
