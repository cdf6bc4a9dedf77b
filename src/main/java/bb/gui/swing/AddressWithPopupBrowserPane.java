/*
 * A browse field that holds one or more comma-separated address IDs and opens them read-only. When
 * its action fires, browse reads the text. A single ID opens its address at once, while two or
 * more show a popup menu with one item per ID. setText swaps the button icon so that a multi-ID
 * value is shown with a down arrow.
 */
package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.addr.cv.CVAddressActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * 地址选取控件 带扩展功能
 */
public class AddressWithPopupBrowserPane extends BrowserPane {

	public AddressWithPopupBrowserPane() {
		// Routes the inherited action event to browse, so clicking the button opens addresses
		// instead of doing BrowserPane's default handling.
		super();
		this.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				browse();
			}
		});
	}

	/*
	 * 设置文本
	 */
	public void setText(String textFieldtext) {
		super.setText(textFieldtext); 
		// Any comma counts as several IDs. This matches the test in browse, so the icon agrees
		// with what a click will do.
		if(textFieldtext != null && textFieldtext.contains(",")){ // 是多个
			btnButton.setIcon(IconStore.DOWN_ARROW_16);
		} else {
			btnButton.setIcon(IconStore.BROWSE_ICON);
		}
	}

	/*
	 * 格式化查询
	 */
	private void browse() {
		String text = txtTextField.getText();
		if (text != null) {
			text = text.trim(); 
			if(text.contains(",")){
				// String.split drops trailing empty strings, so "A," gives one ID and opens it
				// directly, while ",," gives none and does nothing. ",A" still gives two entries,
				// one of them empty.
				String[] ids = text.split("\\,") ; 
				if(ids.length >= 2 ){
					showPopupMenu(ids);
				} else if (ids.length == 1) {
					showAddressPane(ids[0]);
				}
			} else {
				showAddressPane(text);
			}
		}
	}
	
	/**
	 *  显示一个的地址
	 */
	private void showAddressPane(String text) {
		CVAddressActionManager.showCustomerVendorAddress(this, text.trim(), false); // 显示一个地址 不能编辑
	}
	
	
	/**
	 *  显示 多个标记 地址
	 * @param ids 地址IDs
	 */
	private void showPopupMenu(String[] ids) {
		JPopupMenu idMenu = new JPopupMenu();
		for (int i = 0; i < ids.length; i++) {
			JMenuItem btnItem = new JMenuItem(ids[i], IconStore.GOTO_ICON);
			final String itemId = ids[i];
			btnItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					CVAddressActionManager.showCustomerVendorAddress(AddressWithPopupBrowserPane.this, itemId,false); // 显示一个地址 不能编辑
				}
			});
			idMenu.add(btnItem);
		}
		// Places the menu below the pane, left-aligned with the button's left edge.
		idMenu.show(this, this.getWidth() - btnButton.getWidth(), this.getHeight()); 
	}

}
