/*
 * Stands in for the 360 SDK's result callback (com.qihoo.gamecenter.sdk.common.IDispatcherCallback).
 */
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {

	void onFinished(String data);
}
