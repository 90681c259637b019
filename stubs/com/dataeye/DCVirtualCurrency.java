/*
 * Stands in for DataEye's payment report (com.dataeye.DCVirtualCurrency): nothing is reported;
 * the last payment and the number of payments are kept in static fields that a test can read.
 */
package com.dataeye;

public class DCVirtualCurrency {

	public static int paymentCount;
	public static String lastOrderId;
	public static String lastIapId;
	public static double lastAmount;
	public static String lastCurrencyType;
	public static String lastPaymentType;

	public static void paymentSuccess(String orderId, String iapId, double amount, String currencyType, String paymentType) {
		paymentCount++;
		lastOrderId = orderId;
		lastIapId = iapId;
		lastAmount = amount;
		lastCurrencyType = currencyType;
		lastPaymentType = paymentType;
	}
}
