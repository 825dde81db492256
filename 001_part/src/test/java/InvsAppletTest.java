/*
 * Checks, through Lpt1.print, the text InvsApplet writes to LPT1: one copy per non-empty inv_accN,
 * each built from the shared page header, that copy's cust_cidno and its account text, closed by a
 * form feed.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InvsAppletTest
{
	private static final String[] PAGE = {"inv_title=Bus<br>Ticket", "inv_addr=1 Main St",
		"inv_tel=555-0100", "inv_cidno=C42", "inv_time=2026-12-17 10:00", "cust_cidno1=P1",
		"cust_cidno2=P2", "cust_cidno3=P3"};
	private static final String HEAD =
		"Bus\033d\001Ticket\r\n1 Main St\r\nC42 555-0100\r\n2026-12-17 10:00\r\n ";
	private static final String COPY1 =
		"\033@" + HEAD + "\033!!P1\033!\001\033d\001\r\nFare 1\f";
	private static final String COPY3 =
		"\033d\001\r\n" + HEAD + "\033!!P3\033!\001\033d\001\r\nFare 3\f";

	@Test
	public void printsThreeCopies() throws Exception
	{
		// The <br> in inv_acc2 comes out as ESC d \001, just as the title's <br> does inside HEAD.
		assertEquals(COPY1 + "\033d\001\r\n" + HEAD + "\033!!P2\033!\001\033d\001\r\nFare\033d\001two\f"
			+ COPY3, Lpt1.print(PAGE, "inv_acc1=Fare 1", "inv_acc2=Fare<br>two", "inv_acc3=Fare 3"));
	}

	@Test
	public void skipsCopiesWithoutAccount() throws Exception
	{
		assertEquals(COPY1, Lpt1.print(PAGE, "inv_acc1=Fare 1", "inv_acc2="));
		// Only copy 1 starts with ESC @.
		assertEquals(COPY3, Lpt1.print(PAGE, "inv_acc1=", "inv_acc3=Fare 3"));
	}
}
