// Stand-in for the app store's in-app billing service: the consume listener.
package a.b.a.a.a;

public interface k {
	void a(r purchase, p result);
}
