package com.melverex.professional.greendao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Order.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class OrderDao$Properties {
    /**
     * The true flag marks the primary key; it is the only property with it.
     */
    public final static Property OrderId = new Property(0, String.class, "orderId", true, "ORDER_ID");
    public final static Property SequenceNo = new Property(1, String.class, "sequenceNo", false, "SEQUENCE_NO");
    public final static Property AgentOrderId = new Property(2, String.class, "agentOrderId", false, "AGENT_ORDER_ID");
    /**
     * Integer properties compare against INTEGER columns; query arguments should be numbers, not
     * strings.
     */
    public final static Property AgentId = new Property(3, Integer.class, "agentId", false, "AGENT_ID");
    public final static Property AliTradeNo = new Property(4, String.class, "aliTradeNo", false, "ALI_TRADE_NO");
    public final static Property PrePayId = new Property(5, String.class, "prePayId", false, "PRE_PAY_ID");
    public final static Property UserMobile = new Property(6, String.class, "userMobile", false, "USER_MOBILE");
    public final static Property PayTimeOut = new Property(7, Integer.class, "payTimeOut", false, "PAY_TIME_OUT");
    public final static Property PayMaxTime = new Property(8, String.class, "payMaxTime", false, "PAY_MAX_TIME");
    public final static Property PayType = new Property(9, String.class, "payType", false, "PAY_TYPE");
}
