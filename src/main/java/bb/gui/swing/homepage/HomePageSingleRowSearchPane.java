/*
 * A search pane with one label, one input component, the help button and the search button in a
 * single row under a TableLayout. The shorter constructors pass a null label, and the one-argument
 * form also supplies a new JTextField. The public component field is where subclasses read the
 * input from.
 */
package bb.gui.swing.homepage;

import bb.gui.swing.TableLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class HomePageSingleRowSearchPane extends HomePageBaseSearchPane
{
	public JComponent component = null;
	
	public HomePageSingleRowSearchPane(String searchBtmLabel)
	{
		this(null, new JTextField(), searchBtmLabel);
	}
	
	public HomePageSingleRowSearchPane(JComponent component, String searchBtmLabel)
	{
		this(null, component, searchBtmLabel);
	}
	
	public HomePageSingleRowSearchPane(String labelString,JComponent component,String searchBtmLabel)
	{
		super(searchBtmLabel);	
		int hgap = 2;
		int vgap = 0;
		TableLayout layout = new TableLayout(vgap, hgap);
		this.setLayout(layout);
		this.component = component;
		
		JLabel label = new JLabel(labelString);
		this.add(label,null);
		
		if (component instanceof JTextField)
			((JTextField)component).setColumns(10);
		this.add(component,null);
		
		this.add(this.helpButton, null);
		this.add(getSearchButton(), null);
	}
	
	public JComponent getComponent() {
		return this.component;
	}
	
}
