package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 机票订单的一条处理进度
 */
public class FlightOrderLog implements Serializable {
}
