import java.applet.Applet;
import java.io.FileWriter;

public class InvsApplet extends Applet {

	/**
	 * Reads invoice fields from applet parameters, turns each "<br>" into the three-character
	 * escape sequence 27, 100, 1, and writes up to three slips to LPT1, one for each non-empty
	 * inv_acc parameter.
	 */
	public void init() {
		String inv_title = getParameter("inv_title");
		String inv_addr = getParameter("inv_addr");
		String inv_tel = getParameter("inv_tel");
		String inv_cidno = getParameter("inv_cidno");
		// These replacements run outside the try, so a missing header parameter (null from
		// getParameter) makes StringReplace throw before anything is written.
		inv_title = StringReplace(inv_title, "<br>", Chr(27) + Chr(100) + Chr(1));
		inv_addr = StringReplace(inv_addr, "<br>", Chr(27) + Chr(100) + Chr(1));
		inv_tel = StringReplace(inv_tel, "<br>", Chr(27) + Chr(100) + Chr(1));
		inv_cidno = StringReplace(inv_cidno, "<br>", Chr(27) + Chr(100) + Chr(1));

		String inv_time = getParameter("inv_time");
		inv_time = StringReplace(inv_time, "<br>", Chr(27) + Chr(100) + Chr(1));
		String cust_cidno1 = getParameter("cust_cidno1");
		String cust_cidno2 = getParameter("cust_cidno2");
		String cust_cidno3 = getParameter("cust_cidno3");

		String inv_acc1 = getParameter("inv_acc1");
		String inv_acc2 = getParameter("inv_acc2");
		String inv_acc3 = getParameter("inv_acc3");

		// FileWriter opens the device name LPT1 like a file; try-with-resources closes it after
		// the slips, even when a write fails.
		try (FileWriter out = new FileWriter("LPT1")) {
			String tempStr = "";
			// A null inv_accN fails the second test, so only present, non-empty accounts print;
			// its cust_cidnoN is converted only here, so it may be absent when that slip is
			// skipped.
			if ( !"".equals(inv_acc1) && inv_acc1 != null) {
				cust_cidno1 = StringReplace(cust_cidno1, "<br>", Chr(27) + Chr(100) + Chr(1));
				inv_acc1 = StringReplace(inv_acc1, "<br>", Chr(27) + Chr(100) + Chr(1));
				tempStr = inv_title + "\r\n";
				tempStr = tempStr + inv_addr + "\r\n";
				tempStr = tempStr + inv_cidno + " " + inv_tel + "\r\n";
				tempStr = tempStr + inv_time + "\r\n ";
				tempStr = tempStr + Chr(27) + Chr(33) + Chr(33);
				tempStr = tempStr + cust_cidno1;
				tempStr = tempStr + Chr(27) + Chr(33) + Chr(1);
				tempStr = tempStr + Chr(27) + Chr(100) + Chr(1);
				tempStr = tempStr + "\r\n" + inv_acc1;

				// Only the first slip gets the 27, 64 prefix; every slip ends with ASCII 12, form
				// feed, and is flushed at once.
				out.write(Chr(27) + Chr(64) + tempStr + Chr(12));
				out.flush();

			}
			if ( !"".equals(inv_acc2) && inv_acc2 != null) {
				cust_cidno2 = StringReplace(cust_cidno2, "<br>", Chr(27) + Chr(100) + Chr(1));
				inv_acc2 = StringReplace(inv_acc2, "<br>", Chr(27) + Chr(100) + Chr(1));
				// Later slips open with the converted line sequence and a line break in place of
				// that prefix.
				tempStr = Chr(27) + Chr(100) + Chr(1) + "\r\n";
				tempStr = tempStr + inv_title + "\r\n";
				tempStr = tempStr + inv_addr + "\r\n";
				tempStr = tempStr + inv_cidno + " " + inv_tel + "\r\n";
				tempStr = tempStr + inv_time + "\r\n ";
				tempStr = tempStr + Chr(27) + Chr(33) + Chr(33);
				tempStr = tempStr + cust_cidno2;
				tempStr = tempStr + Chr(27) + Chr(33) + Chr(1);
				tempStr = tempStr + Chr(27) + Chr(100) + Chr(1);
				tempStr = tempStr + "\r\n" + inv_acc2;

				out.write(tempStr + Chr(12));
				out.flush();
			}
			if ( !"".equals(inv_acc3) && inv_acc3 != null) {
				cust_cidno3 = StringReplace(cust_cidno3, "<br>", Chr(27) + Chr(100) + Chr(1));
				inv_acc3 = StringReplace(inv_acc3, "<br>", Chr(27) + Chr(100) + Chr(1));
				tempStr = Chr(27) + Chr(100) + Chr(1) + "\r\n";
				tempStr = tempStr + inv_title + "\r\n";
				tempStr = tempStr + inv_addr + "\r\n";
				tempStr = tempStr + inv_cidno + " " + inv_tel + "\r\n";
				tempStr = tempStr + inv_time + "\r\n ";
				tempStr = tempStr + Chr(27) + Chr(33) + Chr(33);
				tempStr = tempStr + cust_cidno3;
				tempStr = tempStr + Chr(27) + Chr(33) + Chr(1);
				tempStr = tempStr + Chr(27) + Chr(100) + Chr(1);
				tempStr = tempStr + "\r\n" + inv_acc3;

				out.write(tempStr + Chr(12));
				out.flush();
			}
		}
		catch (Exception e) {
			// Open or write errors are only printed; output already flushed has been sent.
			System.out.println(e.getMessage());
		}
	}

	/**
	 * Replaces every occurrence by searching again from the start after each splice, e.g. "a<br>b"
	 * becomes "a" + newString + "b"; oldString must be non-empty and absent from newString, or the
	 * loop never ends.
	 */
	private String StringReplace(String source, String oldString,
								 String newString)
	{
		int index = 0;
		do
		{
			index = source.indexOf(oldString);
			if (index != -1)
			{
				String beginStr = source.substring(0, index);
				beginStr += newString;
				source = beginStr + source.substring(index + oldString.length());
			}
		}
		while (index != -1);
		return source;
	}

	/**
	 * Builds a one-character string from a char code, e.g. 27 gives ESC.
	 */
	public String Chr(int code) {
	    return new String(new char[] {(char) code});
	}
}
