/*
 * Callback handed to the billing helper in puchases.onCreate. If result.a() is false it reports an
 * error; otherwise, while the activity still holds its helper, it passes the inventory listener on
 * to that helper.
 */
package ir.co.norveren.f32hdatari;

final class BillingSetupListener implements a.b.a.a.a.n {
	final puchases owner;

	 BillingSetupListener(puchases puchases) {
		owner = puchases;
	}

	public final void a(a.b.a.a.a.p result) {

		if (!result.a()) {
			// Oh noes, there was a problem.
			owner.reportError("Problem setting up in-app billing: " + result);
		} else if (owner.billingHelper != null) {
			// Have we been disposed of in the meantime? If so, quit.
			// The IAB is all set up. Now, let's get an inventory of purchases.

			owner.billingHelper.a(owner.queryListener);
		}
	}
}
