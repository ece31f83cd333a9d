/*
 * Adds no methods to BaseView, so implementers need only its callbacks.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface IFillFlightOrderView extends BaseView {
}
