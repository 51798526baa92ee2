/*
 * Drives the MIDlet's start-up and shutdown. The constructor shows a one-line text form, and the
 * first startApp call replaces it with a LoadingScreen. startMain then installs the Navigator,
 * which destroyApp disposes if it exists.
 */
package com;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

import unnamed.LoadingScreen;

public class Spray extends MIDlet
{

    public Spray()
    {
        started = false;
        display = Display.getDisplay(this);
        display.setCurrent(new Form("", new Item[] {
            new StringItem("", "Yuklanmoqda...")
        }));
    }

    public void startApp()
    {
        // The platform may call startApp again after a pause, so this flag builds the loading
        // screen only once.
        if(!started)
        {
            started = true;
            display.setCurrent(new LoadingScreen(this));
        }
    }

    public void pauseApp()
    {
    }

    public void startMain()
    {
        display.setCurrent(navigator = new Navigator(this));
    }

    public void destroyApp(boolean unconditional)
    {
        // The navigator is still null if startMain never ran.
        if(navigator != null)
            navigator.dispose();
    }

    private boolean started;
    private Navigator navigator;
    private final Display display;
}
