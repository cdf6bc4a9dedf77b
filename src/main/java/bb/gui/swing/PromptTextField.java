/*
 * When the field gains focus while it is showing and editable, it pops up a yellow label holding
 * its prompt near its top-left corner, and hides that popup when focus is lost. The constructor's
 * prompt is also used as the tool tip. With the timer flag set, the popup is also hidden about
 * five seconds after it appears.
 */
package bb.gui.swing;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;

public class PromptTextField extends JTextField {
	String prompt = "";

	/**
	 * The label is built while prompt is still ""; its text is set from the prompt when the popup
	 * is shown.
	 */
	JLabel tipLabel = new JLabel(prompt);

	/**
	 * Holds the most recently shown popup so that focusLost can hide it.
	 */
	Popup p = null;
	boolean timer = false;

	public PromptTextField() {
		this("", "");
	}

	public PromptTextField(String text, String prompt) {
		this(text,prompt,false);
	}
	
	/**
	 * @param text
	 * @param prompt
	 * @param timer
	 * 设置提示信息显示时间
	 */
	public PromptTextField(String text, String prompt,boolean timer) {
		super(text);
		this.prompt = prompt;
		this.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				prompt();
			}
			
			public void focusLost(FocusEvent e) {
				if (p != null)
					p.hide();
			}
		});
		// The tool tip takes the constructor's prompt; a later setPrompt changes the popup text
		// but not the tool tip.
		setToolTipText(prompt);
		tipLabel.setBackground(Color.yellow);
		tipLabel.setOpaque(true);
		tipLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
		this.timer = timer;
	}

	private void prompt() {
		if (!isShowing())
			return;
		
		if(!isEditable())
			return;

		// The popup sits 25 pixels right of and 20 pixels above the field's on-screen corner;
		// getLocationOnScreen needs the field showing, which the check above ensures.
		int x = this.getLocationOnScreen().x + 25;
		int y = this.getLocationOnScreen().y - 20;

		tipLabel.setText(getPrompt());
		Popup p = PopupFactory.getSharedInstance().getPopup(this, tipLabel, x,
				y);
		
		this.p = p;
		p.show();
		if(timer){
			Thread thread = new Thread(){
				public void run() {
					try {
						// The five-second wait runs on its own thread so the event thread is not
						// blocked, and the hide is passed back to the event thread with
						// invokeLater.
						Thread.sleep(5000);
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								if(p != null){
									try{
									p.hide();
									}catch(Exception ex){}
								}
									
							}
						});
					} catch (Exception e) {
					}
				};
			};
			thread.start();
		}
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}
}
