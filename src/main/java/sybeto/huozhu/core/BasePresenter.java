/*
 * Marker type returned by BaseActivity.initPresenter; it declares no methods.
 */
package sybeto.huozhu.core;

public interface BasePresenter {
}
