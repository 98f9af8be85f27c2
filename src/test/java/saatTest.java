/*
 * Tests a clock applet by hosting it the way a browser would. go() starts it through a proxy stub
 * that serves parameters, a codebase folder and images, then waits for a tick; each test then
 * checks hand geometry, painted pixels or the runner thread against the applet's own current Date.
 */
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

public class saatTest {
	//A clock that never ticks or never gives back start() fails, not hangs
	@Rule public Timeout limit=Timeout.seconds(10);

	//The host's side: parameters, the served folder as codebase, images from it
	static saat go(String... p) throws Exception {
		Map<String,String> m=new HashMap<>();
		// Arguments come as key,value pairs; an odd count throws on the missing value.
		for (int i=0;i<p.length;i+=2)
			m.put(p[i],p[i+1]);
		saat c=new saat();
		// One proxy serves as both stub and context, so getAppletContext returns itself; unlisted
		// calls get null.
		c.setStub((AppletStub)Proxy.newProxyInstance(null,new Class[]{AppletStub.class,AppletContext.class},(o,f,a)->switch (f.getName()) {
			case "getParameter" -> m.get(a[0]);
			case "getCodeBase" -> new File("src/main/web/").toURI().toURL();
			case "getImage" -> Toolkit.getDefaultToolkit().getImage((URL)a[0]);
			case "getAppletContext" -> o;
			default -> null;
		}));
		c.start();
		//Wait for the first tick, five seconds at most
		for (int i=0;c.xs==0&&i<500;i++)
			Thread.sleep(10);
		return c;
	}

	//The hand must end len from the centre, deg clockwise from 12
	static void hand(saat c,int x,int y,double len,double deg) {
		double a=Math.toRadians(deg);
		// Example: radius 70, len 35, 90 degrees gives x=105, y=70; one pixel of slack covers
		// rounding.
		assertEquals(c.radius+len*Math.sin(a),x,1);
		assertEquals(c.radius-len*Math.cos(a),y,1);
	}

	static BufferedImage paint(saat c) {
		BufferedImage b=new BufferedImage(140,140,BufferedImage.TYPE_INT_RGB);
		c.paint(b.getGraphics());
		return b;
	}

	@Test public void face() throws Exception {
		saat c=go();
		c.stop();
		assertEquals(70,c.radius);
		BufferedImage b=paint(c);
		// The top-left pixel must match the background image, so the face image was drawn.
		assertEquals(ImageIO.read(new File("src/main/web/saat.jpg")).getRGB(0,0),b.getRGB(0,0));
		assertEquals(0xffffffff,b.getRGB(c.xs,c.ys));

		c=go("radius","50","clockred","200","clockgreen","100","clockblue","50");
		c.stop();
		Date t=c.saat;
		// Hour hand moves 30 degrees an hour plus the minute fraction: 3:30 gives 105. Lengths
		// scale with radius, 55 and 60 out of 70.
		hand(c,c.xh,c.yh,25,(t.getHours()%12+t.getMinutes()/60.0)*30);
		hand(c,c.xd,c.yd,50*55/70.0,(t.getMinutes()+t.getSeconds()/60.0)*6);
		hand(c,c.xs,c.ys,50*60/70.0,t.getSeconds()*6);
		b=paint(c);
		// 0xffc86432 is red 200, green 100, blue 50 from the parameters, at the centre.
		assertEquals(0xffc86432,b.getRGB(50,50));
		assertEquals(0xffc86432,b.getRGB(c.xs,c.ys));
	}

	@Test public void correction() throws Exception {
		saat c=go("correction","-30");
		c.stop();
		Date t=c.saat;
		// Expected hour is six behind, wrapping: 3 becomes 21.
		assertEquals(Math.floorMod(t.getHours()-6,24),c.h);
		hand(c,c.xh,c.yh,35,(Math.floorMod(t.getHours()-6,12)+t.getMinutes()/60.0)*30);
	}

	@Test public void startStop() throws Exception {
		saat c=go();
		Thread r=c.runner;
		Date t=c.saat;
		Thread.sleep(1500);
		assertTrue(r.isAlive());
		// Within 1.5 s the runner must have swapped in a new Date.
		assertNotSame(t,c.saat);
		c.stop();
		assertNull(c.runner);
		r.join(1000);
		assertFalse(r.isAlive());
	}
}
