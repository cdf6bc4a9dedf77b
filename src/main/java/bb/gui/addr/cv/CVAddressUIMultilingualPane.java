/*
 * Titled panel that stacks one language item pane per address description vertically. setItems
 * only appends panes and never removes earlier ones, so a second call shows both sets.
 */
package bb.gui.addr.cv;

import bb.common.CustomerVendorDescriptionVO;
import bb.gui.ClientUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;

public class CVAddressUIMultilingualPane extends JPanel {
	BorderLayout layout = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel jPanel5 = new JPanel();
	JPanel itemPane = new JPanel();
	VerticalLayout itemPaneLayout = new VerticalLayout();

	public CVAddressUIMultilingualPane() {
		this.setLayout(layout);
		// 提前国际化
		String title = AddressUtil.getString("CVAddressUIMultilingualPane.MultilingualInformation");
		this.setBorder(ClientUtil.createTitleBorder(title));
		jPanel5.setLayout(borderLayout4);
		itemPane.setLayout(itemPaneLayout);
		jPanel5.add(itemPane, java.awt.BorderLayout.CENTER);
		this.add(jPanel5, java.awt.BorderLayout.CENTER);
	}

	public void setItems(Collection items) {
		// A null or empty collection returns without touching the existing items.
		if (items == null || items.size() == 0)
			return;
		Iterator it = items.iterator();
		while (it.hasNext()) {
			// Every element must be a CustomerVendorDescriptionVO, or the cast throws.
			CustomerVendorDescriptionVO descVO = (CustomerVendorDescriptionVO)it.next();
			CVAddressUIMultilingualItemPane addressItemPane = new CVAddressUIMultilingualItemPane();
			addressItemPane.setVO(descVO);
			itemPane.add(addressItemPane, null);
			// Revalidating after each item makes the layout recompute for the new pane.
			this.revalidate();
		}
	}
}
