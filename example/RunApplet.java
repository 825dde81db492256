/*
 * Stand-in for the web page and browser that host the applet: it hands InvsApplet the name=value
 * arguments as its page's <param> values and calls init(), as the browser does.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("removal")
public class RunApplet
{
	public static void main(String[] args)
	{
		final Map<String, String> params = new HashMap<String, String>();
		for (String arg : args)
		{
			int eq = arg.indexOf('=');
			params.put(arg.substring(0, eq), arg.substring(eq + 1));
		}
		InvsApplet applet = new InvsApplet();
		applet.setStub(new AppletStub()
		{
			public boolean isActive() { return false; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public String getParameter(String name) { return params.get(name); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		applet.init();
	}
}
