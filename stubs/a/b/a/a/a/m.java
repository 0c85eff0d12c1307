// Stand-in for the app store's in-app billing service: the purchase listener.
package a.b.a.a.a;

public interface m {
	void a(p result, r purchase);
}
