import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.util.Date;

public class saat extends Applet implements Runnable{
	//Application running status

	Thread runner;


	//All sorts of useful variables

	Date saat;
	int h,d,s,xs,ys,xd,yd,xh,yh,red,gre,blu,radius,correction;
	double scos,ssin,dcos,dsin,hcos,hsin,hh,dd;
	double PI=Math.PI;
	Image arka;
	String para,clok;
	Color cubuk;

	public void start() {
		// start the thread
		runner=new Thread(this);
		runner.start();
	}

	public void stop() {
		// stop the thread if we have to
		if (runner!=null) {
			runner.stop();
			runner=null;
		}
	}

	public void run() {
		//The main part to get user's variables and play a tune on the hour

		//Get the "radius" parameter
		para=getParameter("radius");
		if (para==null)
			radius=70;
		else
			radius=Integer.parseInt(para);

		//Get the "clock" parameter which is name of the background
		//of the clock.It could be .jpg or .gif
		para=getParameter("clock");
		if (para==null)
			clok="saat.jpg";
		else
			clok=para;

		//Define the background, as well as the colors
		arka=getImage(getCodeBase(),clok);
		para=getParameter("clockred");
		if (para==null)
			red=255;
		else
			red=Integer.parseInt(para);
		para=getParameter("clockgreen");
		if (para==null)
			gre=255;
		else
			gre=Integer.parseInt(para);
		para=getParameter("clockblue");
		if (para==null)
			blu=255;
		else
			blu=Integer.parseInt(para);
		cubuk=new Color(red, gre, blu);

		//Get the hour correction parameter from the web page
		//If it is absent the local time is shown unchanged.
		para=getParameter("correction");
		if (para!=null)
			correction=Integer.parseInt(para);

		//Wait for the background to load, using MediaTracker for GIF or JPG.
		MediaTracker tracker=new MediaTracker(this);
		tracker.addImage(arka,0);
		try {
			tracker.waitForAll();
		}catch(InterruptedException e){}

		//The main infinite loop to tell the time.
		while (true) {
			saat=new Date();

			h=saat.getHours();
			d=saat.getMinutes();
			s=saat.getSeconds();
			//On the hour execute this time tune
			if (d==0&s==0)
				play(getCodeBase(),"bigbell.au");
			//Put the hour ahead or back by the correction.
			//If corrected+1, the hour hand moves ahead one hour
			h=(h+correction)%24;
			// Java's % keeps the dividend's sign, so a negative correction can leave h from -23 to
			// -1; adding 24 maps it into 0..23. Example: h=1, correction=-3 gives -2, then 22.
			if (h<0)
				h=24+h; //The situation when h+correction<0
			//Calculate the cos and sin of the hour clock.
			//The time here passes from 24 to 12 on the 12 hour clock
			//PI/180 is the same as 1 degree. Round off the numbers to
			//round integers
			hh=h%12+(double)d/60;
			hcos=Math.round(Math.cos(hh*30.0*PI/180.0)*radius/2);
			hsin=Math.round(Math.sin(hh*30.0*PI/180.0)*radius/2);
			//Define both active x and y points
			xh=radius+(int)hsin;
			// Sine gives x and cosine gives y so angles run clockwise from twelve; screen y grows
			// downward, hence the subtraction.
			yh=radius-(int)hcos;

			dd=d+s/60.0;
			// The minute hand is 55/70 of the radius, 55 pixels at radius 70; the second hand is
			// 60/70.
			dcos=Math.round(Math.cos(dd*6.0*PI/180.0)*55.0*radius/70.0);
			dsin=Math.round(Math.sin(dd*6.0*PI/180.0)*55.0*radius/70.0);

			xd=radius+(int)dsin;
			yd=radius-(int)dcos;

			scos=Math.round(Math.cos(s*6*PI/180.0)*60.0*radius/70.0);
			ssin=Math.round(Math.sin(s*6*PI/180.0)*60.0*radius/70.0);

			xs=radius+(int)ssin;
			ys=radius-(int)scos;
			//Paint only once, next time through again
			repaint();
			//Wait for a second to continue
			try {
				Thread.sleep(1000);
			}
			catch(InterruptedException e) {}
		}

	}

	/**
	 * Calling paint directly skips the default clear; the background image repaints the whole area
	 * instead.
	 */
	public void update(Graphics g) {

		paint(g);
	}

	public void paint(Graphics g1) {
		g1.drawImage(arka, 0, 0, this);
		g1.setColor(cubuk);
		//Draw the second hand as a single line
		g1.drawLine(radius,radius,xs,ys);


		//Draw the thick minute hand
		g1.drawLine(radius,radius,xd,yd);
		// Lines from the four diagonal neighbours of the centre thicken the hand near the hub.
		g1.drawLine(radius+1,radius-1,xd,yd);
		g1.drawLine(radius+1,radius+1,xd,yd);
		g1.drawLine(radius-1,radius-1,xd,yd);
		g1.drawLine(radius-1,radius+1,xd,yd);


		//Draw the thick hour hand
		g1.drawLine(radius,radius,xh,yh);
		g1.drawLine(radius+1,radius-1,xh,yh);
		g1.drawLine(radius+1,radius+1,xh,yh);
		g1.drawLine(radius-1,radius-1,xh,yh);
		g1.drawLine(radius-1,radius+1,xh,yh);
	}

}
