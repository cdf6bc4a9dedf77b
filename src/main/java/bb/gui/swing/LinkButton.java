/*
 * A button that acts as a link: it hides itself while its text is null or empty, and each click
 * calls the abstract actionPerfomed with the button itself.
 */
package bb.gui.swing;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>标题:		LinkButton</p>
 * <p>功能描述:	Button本身作为链接提供服务 </p>
 */
public abstract class LinkButton extends BB2UIButton {
		
	public LinkButton(){
		this.setHorizontalAlignment( CENTER );
		this.setHorizontalAlignment( CENTER );
		
		this.addActionListener( new ActionListener(){

			public void actionPerformed( ActionEvent e ) {
				actionPerfomed( LinkButton.this );				
			}
			
		} );
	}
	
	public void setText(String text) {
		
		// Visibility follows the text, so clearing the text removes the link from view.
		if (text != null && ! "".equalsIgnoreCase(text)) {
			this.setVisible(true);
		} else {
			this.setVisible(false);
		}
		
		super.setText(text);
	}
	
	/**
	 * Subclasses get the clicked button, e.g. to anchor a dialog or popup.
	 */
	public abstract void actionPerfomed	( Component btn );
	
}
