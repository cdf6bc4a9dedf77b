/*
 * Editable combo box filled, when it is built, with every tax type fetched from the server.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.AddressServerActionManager;

import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class TaxTypeComboBox
    extends JComboBox {

  public TaxTypeComboBox() {
    super();
    try {
      List<String> taxTypes = AddressServerActionManager.getInstance().getAllTaxType();
      this.setEditable(true);
      this.setModel(new DefaultComboBoxModel(taxTypes.toArray()));
      // Starts with a blank entry rather than the first tax type.
      this.setSelectedItem("");
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(ex);
    }
  }
}
