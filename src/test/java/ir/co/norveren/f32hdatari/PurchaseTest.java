package ir.co.norveren.f32hdatari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	static ActivityController<puchases> open() {
		return Robolectric.buildActivity(puchases.class).setup();
	}

	static String alert() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	@After
	public void unpay() {
		a.b.a.a.a.d.paid.clear();
	}

	@Test
	public void upgradeShowsTheErrorAlertUnpaidAndThanksOnceBought() {
		puchases screen = open().get();
		assertEquals(2, screen.tank);
		assertNull(alert());
		screen.findViewById(R.id.goldupgrade).performClick();
		assertTrue(alert(), alert().startsWith("Error: Error purchasing: "));
		assertFalse(screen.premium);

		a.b.a.a.a.d.paid.add("full_package");
		screen.findViewById(R.id.goldupgrade).performClick();
		assertEquals("Thank you for upgrading to premium!", alert());
		assertTrue(screen.premium);
	}

	@Test
	public void upgradeAfterTheHelperIsDisposedShowsTheToast() {
		ActivityController<puchases> controller = open();
		puchases screen = controller.get();
		controller.pause().stop().destroy();
		assertNull(screen.billingHelper);
		screen.findViewById(R.id.goldupgrade).performClick();
		assertEquals("error try again", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void ownedGasIsConsumedIntoTheSavedTank() {
		a.b.a.a.a.d.paid.add("gas");
		puchases screen = open().get();
		assertEquals(3, screen.tank);
		assertEquals("You filled 1/4 tank. Your tank is now 3/4 full!", alert());
		assertEquals(3, screen.getPreferences(Activity.MODE_PRIVATE).getInt("tank", 0));
		assertTrue(a.b.a.a.a.d.paid.isEmpty());
	}

	@Test
	public void ownedPremiumAndInfiniteGasAreTakenUpAndTheTankStaysFull() {
		a.b.a.a.a.d.paid.add("full_package");
		a.b.a.a.a.d.paid.add("infinite_gas");
		a.b.a.a.a.d.paid.add("gas");
		puchases screen = open().get();
		assertTrue(screen.premium);
		assertTrue(screen.infiniteGas);
		assertEquals(4, screen.tank);
		assertEquals("You filled 1/4 tank. Your tank is now 4/4 full!", alert());
	}

	@Test
	public void billingFailuresShowTheErrorAlert() {
		puchases screen = open().get();
		new BillingSetupListener(screen).a(new a.b.a.a.a.p(false, "no service"));
		assertEquals("Error: Problem setting up in-app billing: no service", alert());
		screen.queryListener.a(new a.b.a.a.a.p(false, "no inventory"), null);
		assertEquals("Error: Failed to query inventory: no inventory", alert());
		screen.billingHelper.a(new a.b.a.a.a.r("gas", ""), screen.consumeListener);
		assertTrue(alert(), alert().startsWith("Error: Error while consuming: "));
		assertEquals(2, screen.tank);
	}
}
