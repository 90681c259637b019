/*
 * Stands in for Google Play's billing service interface (com.android.vending.billing
 * .IInAppBillingService, an AIDL interface): the bound service answers "billing unavailable"
 * (response code 3, no buy intent) to every call.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

	int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

	public static abstract class Stub extends Binder implements IInAppBillingService {

		public static IInAppBillingService asInterface(final IBinder binder) {
			if (binder == null) {
				return null;
			}
			return new IInAppBillingService() {
				@Override
				public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
					Bundle bundle = new Bundle();
					bundle.putInt("RESPONSE_CODE", 3);
					return bundle;
				}

				@Override
				public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
					return 3;
				}

				@Override
				public IBinder asBinder() {
					return binder;
				}
			};
		}
	}
}
