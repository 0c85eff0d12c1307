/*
 * Callback that reads the owned items after setup. It sets premium and infiniteGas from
 * full_package and infinite_gas, and fills the tank when infiniteGas holds. Any gas item is passed
 * to the helper with the consume listener, and the final refresh is then left to
 * ConsumeFinishedListener.
 */
package ir.co.norveren.f32hdatari;

final class InventoryQueryListener implements a.b.a.a.a.o {
	final puchases owner;

	 InventoryQueryListener(puchases puchases) {

		owner = puchases;
	}

	public final void a(a.b.a.a.a.p result,
			a.b.a.a.a.q inventory) {
		// Have we been disposed of in the meantime? If so, quit.
		if (owner.billingHelper == null)
			return;

		// Is it a failure?
		if (result.b()) {
			owner.reportError("Failed to query inventory: " + result);
			return;
		}

		// Do we have the premium upgrade?
		a.b.a.a.a.r premiumPurchase = inventory.a(
				"full_package");
		// acknowledge always returns true, so premium simply follows whether the item is present.
		owner.premium = (premiumPurchase != null && owner.acknowledge(premiumPurchase));

		// see if we have infinite subs
		a.b.a.a.a.r infiniteGasPurchase = inventory
				.a("infinite_gas");
		owner.infiniteGas = (infiniteGasPurchase != null && owner.acknowledge(infiniteGasPurchase));
		if (owner.infiniteGas)
			owner.tank = 4;

		// If we own gas, consume it
		a.b.a.a.a.r gasPurchase = inventory.a("gas");
		if (gasPurchase != null) {
			owner.acknowledge(gasPurchase);
			owner.billingHelper.a(
					inventory.a("gas"), owner.consumeListener);
			return;
		}

		owner.refreshUi();
		owner.refreshMenu();
	}

}
