/*
 * Describes one entry of a popup button menu: its text, the listener run on selection and whether
 * it is the default entry. SEPARATOR is a shared marker entry with text "-" and no listener.
 */
package bb.gui.swing;

import java.awt.event.ActionListener;

public class PopupButtonMenuItem {
	
	private String text = "";
	
	private ActionListener l = null;
	
	/**
	 * False unless set through the three-argument constructor.
	 */
	private boolean defaultItem = false;
	public static final PopupButtonMenuItem SEPARATOR = new PopupButtonMenuItem("-", null);
	public PopupButtonMenuItem (String text, ActionListener l)
	{
		this(text, l, false);
	}
	
	public PopupButtonMenuItem (String text, ActionListener l, boolean defaultItem)
	{
		this.text = text;
		this.l = l;
		this.defaultItem = defaultItem;
	}
	
	public ActionListener getActionListener()
	{
		return l;
	}
	
	public String getText()
	{
		return text;
	}
	
	public boolean isDefaultItem()
	{
		return defaultItem;
	}
}
