package com.dataeye.supersdk;

public interface SuperPayListener {
	/**
	 * 支付情况回调
	 * 
	 * @param isSuccess
	 *            true为支付成功，false表示支付失败
	 * @param payIndex
	 *            应用中支付档位
	 * @param failReason
	 *            失败原因码
	 */
	public void payResult(boolean isSuccess, int payIndex, String failReason);

}
