package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 一笔支付的详情
 */
public class PayDetail implements Serializable {
}
