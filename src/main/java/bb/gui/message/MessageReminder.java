/*
 * Blinks the message button on the main toolbar for a few seconds, using one shared background
 * thread. getInstance starts that thread on first use. remind sets a five-second countdown and
 * wakes the thread. run then swaps the button icon on the Swing event thread every half second
 * until the countdown ends, restores the normal icon and waits for the next remind.
 */
package bb.gui.message;

import bb.gui.AbstractMainUI;
import bb.gui.IconStore;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * 用于闪烁提醒用户有新消息的线程.
 * 
 */
public class MessageReminder extends Thread {
	
	private static MessageReminder instance = new MessageReminder();

	private int delay = 0;
	private int duration = 500;
	private boolean started = false;
	
	public static MessageReminder getInstance() {
		if (!instance.started) {
			instance.start();
			instance.started = true;
		}
		return instance;
	}
	
	
	public void run() {
		JButton button = new JButton();
		if (AbstractMainUI.getInstance().getToolbar() != null) {
			button = AbstractMainUI.getInstance().getToolbar().getMessageButton();
		}
		// Without a toolbar this is a detached button, so the loop still runs but nothing visible
		// blinks.
		final JButton messageButton = button ;
		while (true) {
			if (delay > 0) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						Icon icon = messageButton.getIcon();
						if (icon == IconStore.MESSAGE_ICON) {
							messageButton.setIcon(IconStore.MESSAGE_GRAY_ICON);
						} else {
							messageButton.setIcon(IconStore.MESSAGE_ICON);
						}
					}
				});
				// From 5000 in steps of 500 this gives ten swaps, so the icon ends where it began.
				delay -= duration;
				try {
					Thread.sleep(duration);
				} catch (InterruptedException ex) {
				}
			} else {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						messageButton.setIcon(IconStore.MESSAGE_ICON);
					}
				});
				
				synchronized (this) {
					try {
						// Checks delay again under the lock so that a remind arriving after the
						// outer test still wakes the loop.
						if (delay <= 0) {
							wait();
						}
					} catch (InterruptedException ex) {
					}
				}
			}
		}
	}
	
	
	public synchronized void remind() {
		delay = 5 * 1000;
		notify();
	}
}
