// Stand-in for the app store's in-app billing service: the helper. No store is reached: it answers
// unpaid, so nothing is owned and every purchase fails, unless a test's own call adds a sku to paid.
package a.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class d {
	// skus the store holds as paid by this user; only a test's own call adds one
	public static final Set<String> paid = new HashSet<String>();
	private boolean disposed;

	public d(Context context, String key) {
	}

	// called before setup; the stand-in has nothing to prepare
	public void a() {
	}

	public void a(n listener) {
		listener.a(new p(true, "Setup successful."));
	}

	public void a(o listener) {
		q inventory = new q();
		for (String sku : paid) {
			inventory.purchases.put(sku, new r(sku, ""));
		}
		listener.a(new p(true, "Inventory refresh successful."), inventory);
	}

	public void a(Activity activity, String sku, m listener, String payload) {
		if (disposed || !paid.contains(sku)) {
			listener.a(new p(false, "Purchase of " + sku + " not paid (response: 1)"), null);
		} else {
			listener.a(new p(true, "Success"), new r(sku, payload));
		}
	}

	public void a(r purchase, k listener) {
		if (paid.remove(purchase.a())) {
			listener.a(purchase, new p(true, "Successful consume of sku " + purchase.a()));
		} else {
			listener.a(purchase, new p(false, "Item not owned: " + purchase.a() + " (response: 8)"));
		}
	}

	// the stand-in starts no store activity, so no activity result is its own
	public boolean a(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void b() {
		disposed = true;
	}
}
