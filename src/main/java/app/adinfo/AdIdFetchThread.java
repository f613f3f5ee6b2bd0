/*
 * Watchdog thread that starts itself as soon as it is constructed and waits up to timeoutMillis on
 * a one-count latch; if nothing counts the latch down in time, or the wait is interrupted, it
 * calls zza() on the client and sets disconnected.
 */
package app.adinfo;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AdIdFetchThread extends Thread {
	/**
	 * The client is held weakly so the watchdog never keeps it alive; if it has already been
	 * collected, a timeout does nothing and disconnected stays false.
	 */
	public final WeakReference clientRef;
	public final long timeoutMillis;
	public final CountDownLatch doneLatch;
	public boolean disconnected;

	public AdIdFetchThread(AdvertisingIdClient client, long timeoutMillis) {
		clientRef = new WeakReference(client);
		this.timeoutMillis = timeoutMillis;
		doneLatch = new CountDownLatch(1);
		disconnected = false;
		start();
	}

	// Disconnects the client when the latch is not released within the timeout or the wait is interrupted.
	@Override
	public final void run() {
		WeakReference weakReference = clientRef;
		try {
			if (!doneLatch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
				AdvertisingIdClient advertisingIdClient = (AdvertisingIdClient) weakReference.get();
				if (advertisingIdClient != null) {
					advertisingIdClient.zza();
					disconnected = true;
				}
			}
		} catch (InterruptedException unused) {
			AdvertisingIdClient advertisingIdClient = (AdvertisingIdClient) weakReference.get();
			if (advertisingIdClient != null) {
				advertisingIdClient.zza();
				disconnected = true;
			}
		}
	}
}
