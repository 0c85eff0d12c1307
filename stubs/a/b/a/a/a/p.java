// Stand-in for the app store's in-app billing service: the result of a billing call.
package a.b.a.a.a;

public class p {
	private final boolean success;
	private final String message;

	public p(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public boolean a() {
		return success;
	}

	public boolean b() {
		return !success;
	}

	@Override
	public String toString() {
		return message;
	}
}
