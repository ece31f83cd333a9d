package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 一种支付方式
 */
public class PayTypeItem implements Serializable {
}
