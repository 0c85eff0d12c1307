/*
 * Click handler for the goldupgrade button in puchases; it passes the full_package item, the
 * purchase listener and the device id to the billing helper.
 */
package ir.co.norveren.f32hdatari;

import android.view.View;
import android.widget.Toast;

final class GoldUpgradeClickListener implements View.OnClickListener {

	final puchases owner;

	GoldUpgradeClickListener(puchases puchases) {
		owner = puchases;
	}

	public final void onClick(View arg0) {
		try {
			// launch the premium upgrade purchase flow.

			String payload = owner.deviceId;
			owner.billingHelper.a(owner,
					"full_package", owner.purchaseListener, payload);
		} catch (Exception e) {
			Toast.makeText(owner, "error try again", 4000).show();
		}

	}

 
}
