package com.melverex.professional.widget;

/**
 * Told the reason the user picked in a RefundReasonDialog.
 */
public interface RefundReasonDialog$RefundReasonListener {
    void onRefundReasonReturn(String reason);
}
