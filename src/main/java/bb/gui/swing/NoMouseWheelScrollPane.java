/*
 * Scroll pane that passes every mouse wheel event it receives on to its parent container, so an
 * enclosing component also sees the wheel. Every constructor calls init to add that listener.
 */
package bb.gui.swing;

import java.awt.Component;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JScrollPane;

public class NoMouseWheelScrollPane extends JScrollPane{
	public NoMouseWheelScrollPane(Component view, int vsbPolicy, int hsbPolicy) {
		super(view, vsbPolicy, hsbPolicy);
		init();
	}

	public NoMouseWheelScrollPane(Component view) {
		super(view);
		init();
	}

	public NoMouseWheelScrollPane(int vsbPolicy, int hsbPolicy) {
		super(vsbPolicy, hsbPolicy);
		init();
	}

	public NoMouseWheelScrollPane() {
		super();
		init();
	}
	private void init(){
		this.addMouseWheelListener(new MouseWheelListener(){

			@Override
			public void mouseWheelMoved(MouseWheelEvent e) {
				// With no parent the event is not forwarded anywhere.
				if(NoMouseWheelScrollPane.this.getParent()!=null){
					NoMouseWheelScrollPane.this.getParent().dispatchEvent(e);
				}
				
			}
			
		});
	}
	

}
