/*
 * Extends AwardBean with an empty body, adding no fields or behaviour.
 */
package com.syrinor.app.entity.award;

public class AwardBeanSubclass extends AwardBean {


}
