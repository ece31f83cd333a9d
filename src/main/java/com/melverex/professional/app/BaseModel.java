package com.melverex.professional.app;

/**
 * 所有模型接口的共同类型；Presenter 以模型为 tag 发请求，销毁时按它取消。
 */
public interface BaseModel {
}
