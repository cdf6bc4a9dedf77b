/*
 * Panel with the home page background that lays out its children on a GridLayout with 5-pixel
 * gaps. Single-text-field search panes are narrowed as they are added.
 */
package bb.gui.swing;

import bb.gui.ColorStore;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * Home page panel laid out in a two-column grid.
 */
public class MulHomePage extends JPanel{
	private GridLayout gridLayout=new GridLayout();
	public MulHomePage(){
		super();
		this.setBackground(ColorStore.BACKGROUND_HOMEPAGE);
		gridLayout.setColumns(2);
		gridLayout.setVgap(5);
		gridLayout.setHgap(5);
		this.setLayout(gridLayout);
	}
	public Component add(Component comp) {
		// Only this one-argument add sets the ten-column width, so panes added through other add
		// overloads keep their own text field width.
		if(comp instanceof HomePageSingleTextFieldSearchPane){
			((HomePageSingleTextFieldSearchPane)comp).getTextField().setColumns(10);
		}
		return super.add(comp);
	}
	

}
