import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class InvsAppletTest
{
	private static final String[] PAGE = {"inv_title=Bus<br>Ticket", "inv_addr=1 Main St",
		"inv_tel=555-0100", "inv_cidno=C42", "inv_time=2026-12-17 10:00", "cust_cidno1=P1",
		"cust_cidno2=P2", "cust_cidno3=P3"};
	private static final String HEAD =
		"Bus\033d\001Ticket\r\n1 Main St\r\nC42 555-0100\r\n2026-12-17 10:00\r\n ";
	private static final String COPY1 =
		"\033@" + HEAD + "\033!\001P1\033!\001\033d\001\r\nFare 1\f";
	private static final String COPY3 =
		"\033d\001\r\n" + HEAD + "\033!!P3\033!\001\033d\001\r\nFare 3\f";
	private static final Path LPT1 = Paths.get("LPT1");

	/** Hands the page and the accounts to the applet as its host does, and reads back LPT1. */
	private static String print(String... accounts) throws Exception
	{
		List<String> args = new ArrayList<String>(Arrays.asList(PAGE));
		args.addAll(Arrays.asList(accounts));
		Files.deleteIfExists(LPT1);
		RunApplet.main(args.toArray(new String[0]));
		return new String(Files.readAllBytes(LPT1), StandardCharsets.US_ASCII);
	}

	@Test
	public void printsThreeCopies() throws Exception
	{
		assertEquals(COPY1 + "\033d\001\r\n" + HEAD + "\033!!P2\033!\001\033d\001\r\nFare\033d\001two\f"
			+ COPY3, print("inv_acc1=Fare 1", "inv_acc2=Fare<br>two", "inv_acc3=Fare 3"));
	}

	@Test
	public void skipsCopiesWithoutAccount() throws Exception
	{
		assertEquals(COPY1, print("inv_acc1=Fare 1", "inv_acc2="));
		// Only copy 1 starts with ESC @.
		assertEquals(COPY3, print("inv_acc1=", "inv_acc3=Fare 3"));
	}
}
