import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Shared by both parts' tests. */
public class Lpt1
{
	private static final Path LPT1 = Paths.get("LPT1");

	/** Hands the page and the accounts to the applet as its host does, and reads back LPT1. */
	public static String print(String[] page, String... accounts) throws Exception
	{
		List<String> args = new ArrayList<String>(Arrays.asList(page));
		args.addAll(Arrays.asList(accounts));
		Files.deleteIfExists(LPT1);
		RunApplet.main(args.toArray(new String[0]));
		return new String(Files.readAllBytes(LPT1), StandardCharsets.US_ASCII);
	}
}
