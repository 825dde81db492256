/*
 * Checks the LPT1 text InvsApplet writes, where every copy repeats HEAD, escape codes included,
 * then that copy's cust_cidno, an escape-and-newline break, its inv_acc text and a form feed.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InvsAppletTest
{
	private static final String[] PAGE = {"inv_title=Bus<br>Ticket", "inv_tel=555-0100",
		"inv_cidno=C42", "inv_time=2026-12-17 10:00", "cust_cidno1=P1", "cust_cidno2=P2",
		"cust_cidno3=P3"};
	private static final String HEAD =
		"\033x0\033d\003\r\nBus\033d\001Ticket\r\n555-0100\r\nC42\r\n2026-12-17 10:00\r\n";
	private static final String COPY1 = HEAD + "P1\033d\001\r\nFare 1\f";

	@Test
	public void printsThreeCopies() throws Exception
	{
		assertEquals(COPY1 + HEAD + "P2\033d\001\r\nFare\033d\001two\f" + HEAD + "P3\033d\001\r\nFare 3\f",
			Lpt1.print(PAGE, "inv_acc1=Fare 1", "inv_acc2=Fare<br>two", "inv_acc3=Fare 3"));
	}

	@Test
	public void skipsCopiesWithoutAccount() throws Exception
	{
		// inv_acc2 is empty and inv_acc3 is absent, so only copy 1 is printed.
		assertEquals(COPY1, Lpt1.print(PAGE, "inv_acc1=Fare 1", "inv_acc2="));
	}
}
