/*
 * Reads invoice text from applet parameters and turns every "<br>" into the three-character
 * control sequence that the file's own comments label as line spacing. It then writes up to three
 * ticket layouts to the device name LPT1. The header fields (title, phone, id number, time) are
 * converted once and reused in every ticket. Each ticket adds its own customer id and account
 * text. StringReplace does the substitution, and Chr builds the single control characters.
 */
import java.applet.Applet;
import java.io.FileWriter;

public class InvsApplet extends Applet
{
	public void init()
	{
		String inv_title = getParameter("inv_title");
		String inv_tel = getParameter("inv_tel");
		String inv_cidno = getParameter("inv_cidno");
		String inv_time = getParameter("inv_time");
		String	cust_cidno1 = getParameter("cust_cidno1");
		String	cust_cidno2 = getParameter("cust_cidno2");
		String	cust_cidno3 = getParameter("cust_cidno3");
		String	inv_acc1 = getParameter("inv_acc1");
		String	inv_acc2 = getParameter("inv_acc2");
		String	inv_acc3 = getParameter("inv_acc3");
		inv_title = StringReplace(inv_title, "<br>", Chr(27)+Chr(100)+Chr(1));
		inv_tel = StringReplace(inv_tel, "<br>", Chr(27)+Chr(100)+Chr(1));
		inv_cidno = StringReplace(inv_cidno, "<br>", Chr(27)+Chr(100)+Chr(1));
		inv_time = StringReplace(inv_time, "<br>", Chr(27)+Chr(100)+Chr(1));

		// The try-with-resources closes the writer after the last ticket, or when a write throws.
		try (FileWriter file = new FileWriter("LPT1"))
		{
			String buffer=""; 
			// Because "".equals(null) is false, a null or empty account skips this ticket, and
			// only then are its customer id and account converted.
			if( "".equals(inv_acc1)==false && inv_acc1 != null)
			{
				cust_cidno1 = StringReplace(cust_cidno1, "<br>", Chr(27)+Chr(100)+Chr(1));
				inv_acc1 = StringReplace(inv_acc1, "<br>", Chr(27)+Chr(100)+Chr(1));
				//单倍尺寸
				buffer = Chr(27)+Chr(120)+Chr(48);
				//上下间隔尺寸
				buffer += Chr(27)+Chr(100)+Chr(3);
				//换行
				buffer += "\r\n";


				buffer += inv_title;
				buffer += "\r\n";
				buffer += inv_tel;
				buffer += "\r\n";
				buffer += inv_cidno;
				buffer += "\r\n";
				buffer += inv_time;
				buffer += "\r\n";


				buffer += cust_cidno1;
				//上下间隔尺寸
				buffer += Chr(27)+Chr(100)+Chr(1);
				//换行
				buffer += "\r\n";
				buffer += inv_acc1;
				//打印完毕，走次票据的位置
				buffer += Chr(12);

				// Each ticket is written and flushed on its own, so a failure on a later ticket
				// leaves the earlier ones already sent.
				file.write(buffer);
				file.flush();
			}
			if( "".equals(inv_acc2)==false && inv_acc2 != null)
			{
				// The buffer is reassigned rather than appended at the start of this block, so no
				// text from the first ticket carries into this one.
				cust_cidno2 = StringReplace(cust_cidno2, "<br>", Chr(27)+Chr(100)+Chr(1));
				inv_acc2 = StringReplace(inv_acc2, "<br>", Chr(27)+Chr(100)+Chr(1));
				//单倍尺寸
				buffer = Chr(27)+Chr(120)+Chr(48);
				//上下间隔尺寸
				buffer += Chr(27)+Chr(100)+Chr(3);
				//换行
				buffer += "\r\n";

				buffer += inv_title;
				buffer += "\r\n";
				buffer += inv_tel;
				buffer += "\r\n";
				buffer += inv_cidno;
				buffer += "\r\n";
				buffer += inv_time;
				buffer += "\r\n";


				buffer += cust_cidno2;
				//上下间隔尺寸
				buffer += Chr(27)+Chr(100)+Chr(1);
				//换行
				buffer += "\r\n";
				buffer += inv_acc2;
				//打印完毕，走次票据的位置
				buffer += Chr(12);

				file.write(buffer);
				file.flush();
			}
			if( "".equals(inv_acc3)==false && inv_acc3 != null)
			{
				cust_cidno3 = StringReplace(cust_cidno3, "<br>", Chr(27)+Chr(100)+Chr(1));
				inv_acc3 = StringReplace(inv_acc3, "<br>", Chr(27)+Chr(100)+Chr(1));
				//单倍尺寸
				buffer = Chr(27)+Chr(120)+Chr(48);
				//上下间隔尺寸
				buffer += Chr(27)+Chr(100)+Chr(3);
				//换行
				buffer += "\r\n";

				buffer += inv_title;
				buffer += "\r\n";
				buffer += inv_tel;
				buffer += "\r\n";
				buffer += inv_cidno;
				buffer += "\r\n";
				buffer += inv_time;
				buffer += "\r\n";


				buffer += cust_cidno3;
				//上下间隔尺寸
				buffer += Chr(27)+Chr(100)+Chr(1);
				//换行
				buffer += "\r\n";
				buffer += inv_acc3;
				//打印完毕，走次票据的位置
				buffer += Chr(12);

				file.write(buffer);
				file.flush();
			}
		}
		catch (Exception e)
		{
			// Any exception is only printed, and init returns normally.
			System.out.println(e.getMessage());
		}
	}
	
	/**
	 * Rescans from the start after each replacement until no match remains. For example,
	 * "A<br>B<br>C" takes two passes and becomes A, the sequence, B, the sequence, C.
	 */
	private String StringReplace(String text,String oldstr,String newstr)
	{
		int oldpos;
		do
		{
			oldpos = text.indexOf(oldstr);
			if(oldpos != -1)
			{
				String temp;
				temp = text.substring(0,oldpos);
				temp+=newstr;
				temp+=text.substring(oldpos+oldstr.length());
				text = temp;
			}
		}
		while(oldpos!=-1);
		return text;
	}

	/**
	 * Casts the int to char, keeping only its low 16 bits, and returns a one-character string.
	 */
	public String Chr(int code){
		char[] chars =new char[1];
		chars[0]=(char)code;
		return new String(chars);
	}
}
