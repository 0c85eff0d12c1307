// Stand-in for the app store's in-app billing service: the user's inventory.
package a.b.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class q {
	final Map<String, r> purchases = new HashMap<String, r>();

	// the owned purchase of this sku, or null
	public r a(String sku) {
		return purchases.get(sku);
	}
}
