/*
 * Text field that records a keyboard shortcut instead of typed text, showing modifier names joined
 * by "+" with the key name, such as "Ctrl+Shift+S". keyPressed builds the text and keyReleased
 * keeps or trims it. A finished flag stops later releases from overwriting a complete combination.
 * Combinations found in a shared reserved list are rejected with a message and the field is
 * cleared.
 */
package bb.gui.company;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JTextField;

public class HotKeySetupTextField extends JTextField {
	private static String CTRL = "Ctrl";
	private static String SHIFT = "Shift";
	private static String ALT = "Alt";
	/**
	 * Set once a non-modifier key completes a combination; the next key press clears it.
	 */
	private boolean finished = false;
	/**
	 * Static, so every instance writes the same flag: true when one gains focus, false when one
	 * loses it.
	 */
	public static boolean onEdit = false;
	/**
	 * Static list read by every instance; its entries are compared as whole strings with the text
	 * built in keyPressed.
	 */
	private static ArrayList<String> reserveHotKeys = new ArrayList<String>();
	public HotKeySetupTextField() {
		loadReserveHotKeys();
		this.addFocusListener(new FocusListener() {
			
			@Override
			public void focusGained(FocusEvent e) {		
				onEdit = true;
			}
			
			@Override
			public void focusLost(FocusEvent e) {	
				onEdit = false;
				// a shortcut consisting only of modifiers is discarded
				String t = HotKeySetupTextField.this.getText();
				if(t.endsWith(CTRL)||t.endsWith(SHIFT)||t.endsWith(ALT)){
					HotKeySetupTextField.this.setText("");
				}
			}
		});
		this.addKeyListener(new KeyAdapter() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				if(finished){
					return;
				}
				if(e.getKeyCode()==KeyEvent.VK_BACK_SPACE){
					return;
				}
				String text = KeyEvent.getModifiersExText(e.getModifiersEx());
				String code = KeyEvent.getKeyText(e.getKeyCode());
				if(code.equals(CTRL)||code.equals(SHIFT)||code.equals(ALT)){
					text.replaceFirst(code, "");
				}else{
					String t = HotKeySetupTextField.this.getText();
					if(t.endsWith(CTRL)||t.endsWith(SHIFT)||t.endsWith(ALT)){
					}else{
						// The current text already ends in a non-modifier key, so the combination
						// is complete and later releases must leave it alone.
						finished = true;
						return;
					}
				}
				HotKeySetupTextField.this.setText(text);
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				finished = false;
				if(e.getKeyCode()==KeyEvent.VK_BACK_SPACE){
					HotKeySetupTextField.this.setText("");
					return;
				}
				String text = KeyEvent.getModifiersExText(e.getModifiersEx());
				String code = KeyEvent.getKeyText(e.getKeyCode());
				// Padding both sides with "+" stops a modifier from being added twice: pressing
				// Ctrl alone gives text "Ctrl" and code "Ctrl", so the result stays "Ctrl", while
				// Ctrl then S gives "Ctrl+S".
				if(!("+"+text+"+").contains("+"+code+"+")){
					if("".equals(text)){
						text = code;
					}else{
						text += "+"+code;
					}
				}
				// With no modifiers held the key name stands alone, so pressing F4 builds "F4",
				// which matches a reserved entry and clears the field.
				if(reserveHotKeys.contains(text)){
					CommonUI.showMessage(HotKeySetupTextField.this, 
							CompanySettingsUtil.getString("HotKeySetupTextField.ReserveShortcut"));
					HotKeySetupTextField.this.setText("");
					return;
				}
				HotKeySetupTextField.this.setText(text);
				// Consuming the press, and every typed event below, keeps the field's normal text
				// insertion from adding the typed character.
				e.consume();
			}
			
			@Override
			public void keyTyped(KeyEvent e) {
				e.consume();
			}
		});

	}
	
	private void loadReserveHotKeys(){
		reserveHotKeys.add("Ctrl+Alt+Shift+Enter");
		reserveHotKeys.add("Alt+Left");
		reserveHotKeys.add("Alt+Right");
		reserveHotKeys.add("Ctrl+P");
		reserveHotKeys.add("F12");
		reserveHotKeys.add("F4");
		reserveHotKeys.add("F6");
		reserveHotKeys.add("F8");
		reserveHotKeys.add("Escape");
	}
	
	/**
	 * Standalone frame for trying the field by hand.
	 */
	public static void main (String[] args){
		JFrame f = new JFrame("test");
		HotKeySetupTextField hotKey = new HotKeySetupTextField();
		f.add(hotKey);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		ClientUtil.setupWindow(f);
		f.pack();
		f.setVisible(true);
	}
}
