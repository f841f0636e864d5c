/*
 * Stand-in for the Play Store's in-app billing service interface: the calls the app's billing code
 * makes on it. No store runs here, so nothing binds one and the billing client stays unready.
 */
package billingservice;

import android.os.Bundle;
import android.os.RemoteException;

public interface BillingService {
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    Bundle consumePurchaseWithParams(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) throws RemoteException;
}
