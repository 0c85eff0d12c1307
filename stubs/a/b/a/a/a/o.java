// Stand-in for the app store's in-app billing service: the inventory query listener.
package a.b.a.a.a;

public interface o {
	void a(p result, q inventory);
}
