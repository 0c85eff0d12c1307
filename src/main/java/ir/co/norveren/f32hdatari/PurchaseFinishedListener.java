/*
 * Callback for a finished purchase. When result.b() holds it reports the error and refreshes the
 * menu; otherwise it calls acknowledge and acts on the item id from purchase.a(). Gas is passed on
 * with the consume listener, while full_package and infinite_gas set their flags, show thanks and
 * refresh.
 */
package ir.co.norveren.f32hdatari;

final class PurchaseFinishedListener implements a.b.a.a.a.m {
	final puchases owner;

	 PurchaseFinishedListener(puchases puchases) {
		owner = puchases;
	}

	public final void a(a.b.a.a.a.p result,
			a.b.a.a.a.r purchase) {
		// if we were disposed of in the meantime, quit.
		if (owner.billingHelper == null)
			return;

		if (result.b()) {
			owner.reportError("Error purchasing: " + result);
			owner.refreshMenu();

			return;
		}

		owner.acknowledge(purchase);

		if (purchase.a().equals("gas")) {
			// bought 1/4 of tank of gas. So consume it.
			owner.billingHelper
					.a(purchase, owner.consumeListener);
		} else if (purchase.a().equals("full_package")) {
			// bought the premium upgrade!
			owner.showAlert("Thank you for upgrading to premium!");
			owner.premium = true;
			owner.refreshUi();

			owner.refreshMenu();
		} else if (purchase.a().equals(
				"infinite_gas")) {
			// bought the infinite gas subscription
			owner.showAlert("Thank you for subscribing to infinite gas!");
			owner.infiniteGas = true;
			// The subscription keeps the tank at its 4-quarter maximum.
			owner.tank = 4;
			owner.refreshUi();
			owner.refreshMenu();

		}
	}
}
