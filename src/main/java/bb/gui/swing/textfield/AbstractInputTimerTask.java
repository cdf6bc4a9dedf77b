/*
 * Gives a TimerTask access to one text component. Each run is handed to the Swing event thread,
 * which calls doTask while the component is on screen. Otherwise the task cancels itself, so the
 * timer stops rescheduling it.
 */
package bb.gui.swing.textfield;

import java.awt.Color;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.text.JTextComponent;

public abstract class AbstractInputTimerTask extends TimerTask {

	/**
	 * The red and blue one-pixel borders are shared static instances for subclasses to apply.
	 */
	public static Border REDLINEBORDER = BorderFactory.createLineBorder(
			Color.RED, 1);
	public static Border BLUELINEBORDER = BorderFactory.createLineBorder(
			Color.blue, 1);
	private JTextComponent text;

	public AbstractInputTimerTask(JTextComponent text) {
		this.text = text;
	}

	@Override
	public void run() {
		// The run is deferred to the event dispatch thread because Swing components must be
		// touched there, not on the Timer's thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (AbstractInputTimerTask.this.text.isShowing()) {
					AbstractInputTimerTask.this.doTask(AbstractInputTimerTask.this.text);
				}else{
					// Once the component is no longer showing, cancel stops any later executions
					// of this task.
					AbstractInputTimerTask.this.cancel();
				}
			}
		});
	}

	protected abstract void doTask(JTextComponent text);

}
