/*
 * A split button: a main button on the left and a narrow drop-down arrow button on the right,
 * which opens a menu of radio items. Picking an item runs the caller's listener and copies the
 * item's text onto the main button. The arrow button copies the main button's pressed and armed
 * state, so the pair looks like one control. clearAllItems hides the arrow until items are added
 * again.
 */
package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.base.ListUIOperationButton;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class JPopupButtonExt extends JPanel {
	
	private ListUIOperationButton btnMain = new ListUIOperationButton("");
	private JButton	btnDrop	= new JButton();
	private BorderLayout layout	= new BorderLayout();
	private JPopupMenu menu = new JPopupMenu();
	private ButtonGroup group = new ButtonGroup();
	
	public JPopupButtonExt() {
		
		// A gap of -2 lets the two buttons overlap by two pixels, so their borders merge.
		layout.setHgap(-2);
		this.setLayout(layout);
		btnMain.setIcon(IconStore.SEARCH_ICON);
		this.add(btnMain, BorderLayout.CENTER);
		this.add(btnDrop, BorderLayout.EAST);
		btnDrop.setIcon(IconStore.DROP_DOWN_ICON);
		btnDrop.setMargin(new Insets(0, 0, 0, 0));
		
		// 主按钮选择状态变更，被弹出按钮根据主按钮的状态变更自身状态
		btnMain.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				// Mirrors the main button's model onto the arrow, so pressing the main button also
				// draws the arrow as pressed.
				btnDrop.getModel().setSelected(btnMain.getModel().isSelected());
				btnDrop.getModel().setArmed(btnMain.getModel().isArmed());
				btnDrop.getModel().setPressed(btnMain.getModel().isPressed());
			}
		});
		
		// 按钮自身状态的变更，即当自身被按下的时候，弹出 Popup 菜单
		btnDrop.addChangeListener(new ChangeListener(){
				public void stateChanged(ChangeEvent e) {
					// Because the main listener copies its pressed state onto the arrow, the check
					// on the main button keeps a press of the main button from opening the menu;
					// only a direct press of the arrow does.
					if(!btnMain.getModel().isPressed() && btnDrop.getModel().isPressed() && menu != null && menu.getComponentCount()>0){
						menu.show(btnMain,0,btnMain.getHeight());
					}
				}
			});

	}
	
	public JButton getButton(){
		return this.btnMain;
	}
	
	/**
	 * Each item gets two listeners: the caller's action and one that sets the main button's text
	 * to the item's label.
	 */
	public void addItem(String text, final ActionListener action){
		final JRadioButtonMenuItem item = new JRadioButtonMenuItem(text);
		item.addActionListener(action);
		
		// 更新Button显示的文字
		item.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event) {
				btnMain.setText(item.getText());
			}
		});
		
		menu.add(item);
		// The button group allows only one radio item to be selected at a time.
		group.add(item);
		
		btnDrop.setVisible(true);
		
	}
	
	public void addSeparator(){
		menu.addSeparator();
		btnDrop.setVisible(true);
	}
	
	public void removeSearchButton(){
		btnMain.setVisible(false);
	}
	
	public void clearAllItems(){
		menu.removeAll();
		btnDrop.setVisible(false);
		// A new group is needed because the old one still holds the removed items.
		group = new ButtonGroup();
	}

}
