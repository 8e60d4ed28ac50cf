package billing;

/**
 * Stand-in for the billing and ad services, which are not part of this code base. It answers
 * every request unpaid; only a test's own call to setPaid(true) makes it answer paid.
 */
public class Billing {
	static boolean paid;

	public static void setPaid(boolean paid) {
		Billing.paid = paid;
	}

	public static boolean pay(String kind, int code) {
		System.out.println("billing stand-in: " + kind + " " + code + (paid ? " paid" : " unpaid"));
		return paid;
	}
}
