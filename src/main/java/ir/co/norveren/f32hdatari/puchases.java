/*
 * Activity that handles in-app purchases for gas, full_package and infinite_gas. onCreate restores
 * the tank count, builds the billing helper, calls its a() and hands it the setup listener. That
 * listener chains to the inventory, purchase and consume listeners declared here. They read and
 * write premium, infiniteGas and tank through this object, and return early once onDestroy has set
 * billingHelper to null.
 */
package ir.co.norveren.f32hdatari;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Button;

public class puchases extends Activity {

	String deviceId;
	// Does the user have the premium upgrade?
	boolean premium = false;
	boolean infiniteGas = false;

	// How many units (1/4 tank is our unit) fill in the tank.
	int tank;

	// Called when the inventory query finishes.
	a.b.a.a.a.o queryListener = new InventoryQueryListener(this);

	// Called when a purchase finishes.
	a.b.a.a.a.m purchaseListener = new PurchaseFinishedListener(this);

	// Called when the consumption of the gas completes.
	a.b.a.a.a.k consumeListener = new ConsumeFinishedListener(this);

	// Helper for in-app billing interactions.
	a.b.a.a.a.d billingHelper;

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Offer the result to the helper first.
		if (billingHelper != null
				&& !billingHelper.a(requestCode, resultCode, data)) {

			// Reached only when the helper exists and its a(requestCode, resultCode, data) returns
			// false; with a null helper, super is not called either.
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.purchase);
		

		// load last saved summ of tank
		SharedPreferences sp = getPreferences(MODE_PRIVATE);
		// A first run with no saved value starts with 2 of 4 quarters.
		tank = sp.getInt("tank", 2);

	

		String base64EncodedPublicKey = "YOUR_BASE64_PUBLIC_KEY";

		// Create the helper, passing it our context and the public key
		billingHelper = new a.b.a.a.a.d(this, base64EncodedPublicKey);

		billingHelper.a();
		billingHelper.a(new BillingSetupListener(this));

		((Button) findViewById(R.id.goldupgrade)).setOnClickListener(
				new GoldUpgradeClickListener(this));

		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The gold button sends this value as the purchase payload.
		this.deviceId = tm.getDeviceId();

	}

	static void refreshMenu() {
	}

	public static void refreshUi() {
	}

	// called when premium upgrade and infinite gasses are bought to the user
	static boolean acknowledge(a.b.a.a.a.r purch) {
		// Calls purch.b() and always returns true, so a caller that pairs it with a null test gets
		// just the result of that null test.
		purch.b();
		return true;
	}

	// save summ of gas
	void saveTank() {
		SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();
		spe.putInt("tank", tank);
		// commit writes the value before returning, so the next onCreate reads it back under the
		// same key.
		spe.commit();
	}

	// We're being destroyed. It's important to dispose of the helper here!
	public void onDestroy() {
		super.onDestroy();

		if (billingHelper != null) {
			billingHelper.b();
			// Setting the field to null is what makes the listeners return early if they fire
			// after destruction.
			billingHelper = null;
		}
	}
	
	// Displays an alert with the given message.
	void showAlert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		bld.create().show();
	}

	void reportError(String message) {
		// Errors go to the log under the TrivialDrive tag and are also shown to the user through
		// showAlert.
		Log.e("TrivialDrive", "**** TrivialDrive Error: " + message);
		showAlert("Error: " + message);
	}

	
}
