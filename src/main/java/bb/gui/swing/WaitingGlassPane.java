/*
 * Glass pane that blocks input while work runs. When it is given a cancel callback, it also shows
 * a looping progress bar with a Cancel button centred in the pane. Calling start shows the pane
 * and launches a thread that pushes counter values to the bar on the Swing thread. Calling stop,
 * or pressing Cancel, sets the shared stop flag and hides the pane, which ends that thread.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;

import free.FreeProgressBar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public class WaitingGlassPane extends JComponent {

	public static final int BAR_WIDTH = 200;
	
	public static final int BAR_HEIGHT = 10;
	
	private int progress = 0;
	
	private BB2UIButton btnCancel = new BB2UIButton(BB2Translator.getString("WaitingGlassPane.Cancel"), null);
	
	/**
	 * Stop flag read by the animation thread and by its queued updates. The shown code touches it
	 * only through the synchronized getter and setter.
	 */
	private boolean stop = false;
	
	/**
	 * The thread from the latest start call. An older thread sees that it is no longer the worker
	 * and exits, so repeated starts leave a single animation running.
	 */
	private volatile Thread worker;
	
	private FreeProgressBar bar = new FreeProgressBar() {
		protected void updateString() {
			setString("");
		}
	};
	
	public WaitingGlassPane() {
		this(null);
	}

	private synchronized boolean isStop() {
		return stop;
	}

	private synchronized void setStop(boolean stop) {
		this.stop = stop;
	}

	public WaitingGlassPane(CancelCallBack callback) {
		// These empty listeners make the pane consume mouse and key events, so components
		// underneath receive none while it is visible.
		addMouseListener(new MouseAdapter() {
		});
		addMouseMotionListener(new MouseMotionAdapter() {
		});
		addKeyListener(new KeyAdapter() {
		});
		if (callback != null) {
			setLayout(null);
			add(btnCancel);
			add(bar);
			ClientUtil.setPreferredWidth(bar, BAR_WIDTH);
			btnCancel.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					setStop(true);
					setVisible(false);
					callback.cancel();
				}
			});
			addComponentListener(new ComponentAdapter(){
				public void componentResized(ComponentEvent e) {
					// update the position
					bar.setBounds(
							getBarX() + 4,
							getBarY() -3,
							BAR_WIDTH, 
							bar.getPreferredSize().height
					);
					int centerY = (int) bar.getBounds().getCenterY();
					btnCancel.setBounds(getBarX() + BAR_WIDTH + 5, centerY - btnCancel.getPreferredSize().height/2, 
							btnCancel.getPreferredSize().width,
							btnCancel.getPreferredSize().height);
				}
			});
		}
	}
	
	private int getBarX() {
		return (this.getWidth() - BAR_WIDTH) / 2;
	}
	
	private int getBarY() {
		return (this.getHeight() - BAR_HEIGHT) / 2;
	}
	
	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		bar.setValue(progress);
		int x = getBarX();
		int y = getBarY();
		repaint(x, y, BAR_WIDTH, BAR_HEIGHT);
	}
	
	public void stop() {
		setStop(true);
		setVisible(false);
	}
	
	public void start() {
		setStop(false);
		setVisible(true);
		btnCancel.requestFocus();
		Thread thread = new Thread() {
			public void run() {
				int i = 0;
				while (true) {
					// The counter wraps back to 1 after 100 (i=101 becomes 1), so the bar cycles
					// endlessly in 50 ms steps.
					int value = (++i > 100)?(i = 1):i;
					if (isStop() || worker != this) {
						break;
					}
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
					}
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							if (isStop())
								return;
							setProgress(value);
						}
					});
				}
				
			}
		};
		worker = thread;
		thread.start();		
	}

	public synchronized void doCancel() {
		btnCancel.doClick();
	}
	
}
