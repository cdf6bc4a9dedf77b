/*
 * Stacks one MfrAddressUIMultilingualItemPane per manufacturer description, top to bottom, inside
 * a border titled with a localized label. The constructor builds this frame, and setItems adds the
 * item panes.
 */
package bb.gui.addr.mfr;

import bb.common.ManufacturerDescriptionVO;
import bb.gui.ClientUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;

public class MfrAddressUIMultilingualPane extends JPanel {
  BorderLayout layout = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  JPanel itemPane = new JPanel();
  VerticalLayout itemPaneLayout = new VerticalLayout();

  public MfrAddressUIMultilingualPane() {
    this.setLayout(layout);
    String title = AddressUtil.getString("CVAddressUIMultilingualPane.MultilingualInformation");
    this.setBorder(ClientUtil.createTitleBorder(title));
    jPanel5.setLayout(borderLayout4);
    itemPane.setLayout(itemPaneLayout);
    jPanel5.add(itemPane, BorderLayout.CENTER);
    this.add(jPanel5, BorderLayout.CENTER);
  }

  /**
   * A null or empty collection leaves the pane unchanged. Each element must be a
   * ManufacturerDescriptionVO or a ClassCastException is thrown. Panes are appended and never
   * cleared, so a second call shows both sets.
   */
  public void setItems(Collection items) {
    if (items != null && items.size() != 0) {
      Iterator it = items.iterator();
      while (it.hasNext()) {
        ManufacturerDescriptionVO descVO = (ManufacturerDescriptionVO) it.next();
        MfrAddressUIMultilingualItemPane addressItemPane = new MfrAddressUIMultilingualItemPane();
        addressItemPane.setVO(descVO);
        itemPane.add(addressItemPane, null);
        // Revalidating makes the layout account for the pane just added.
        this.revalidate();
      }
    }
  }
}
