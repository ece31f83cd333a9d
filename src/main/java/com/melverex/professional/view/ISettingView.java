/*
 * Declares a view interface that adds no methods to BaseView.
 */
package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;

public interface ISettingView extends BaseView {
}
