// Stand-in for the app store's in-app billing service: the setup listener.
package a.b.a.a.a;

public interface n {
	void a(p result);
}
