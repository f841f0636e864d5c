/*
 * Stand-in for Google Analytics for Firebase's service connection (analytics SDK, not served): the
 * connected service, if any, and its host. With no service here nothing is sent.
 */
package measurement;

import com.google.android.gms.measurement.internal.zzp;

public class ServiceConnector {
    public final MeasurementHost host;
    public MeasurementService service;

    public ServiceConnector(MeasurementHost host) {
        this.host = host;
    }

    /** Sends the pending data for appInfo to the service. */
    public void sendData(MeasurementService service, Object data, zzp appInfo) {
    }

    /** Notes that the data went out. */
    public void onDataSent() {
    }
}
