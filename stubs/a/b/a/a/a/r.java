// Stand-in for the app store's in-app billing service: one purchase.
package a.b.a.a.a;

public class r {
	private final String sku;
	private final String payload;

	public r(String sku, String payload) {
		this.sku = sku;
		this.payload = payload;
	}

	public String a() {
		return sku;
	}

	// the developer payload given with the purchase
	public String b() {
		return payload;
	}
}
