/*
 * Callback passed to the billing helper together with a gas purchase. On a good result it adds one
 * quarter to the tank, saves it and shows the new level; in every case it then refreshes the
 * screen and menu.
 */
package ir.co.norveren.f32hdatari;

final class ConsumeFinishedListener implements a.b.a.a.a.k {
	final puchases owner;

	 ConsumeFinishedListener(puchases puchases) {
		owner = puchases;
	}

	public final void a(a.b.a.a.a.r purchase,
			a.b.a.a.a.p result) {
		// if we were disposed of in the meantime, quit.
		if (owner.billingHelper == null)
			return;

		// We know this is the "gas" sku because it's the only one we consume,
		// so we don't check which sku was consumed.
		if (result.a()) {
			// successfully consumed, so fill the gas tank a bit
			owner.tank = (owner.tank == 4) ? 4 : (owner.tank + 1);
			owner.saveTank();
			owner.showAlert("You filled 1/4 tank. Your tank is now "
					+ String.valueOf(owner.tank) + "/4 full!");
		} else {
			owner.reportError("Error while consuming: " + result);
		}

		owner.refreshUi();
		owner.refreshMenu();
	}
}
