/*
 * Forwards any action event to print() on the owning parts-issued list UI; the event's own details
 * are never read.
 */
package bb.gui.ware.inventory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InventoryHomePagePartsIssuedPrintAction
  implements ActionListener
{
  final InventoryHomePagePartsIssuedListUI owner;

  InventoryHomePagePartsIssuedPrintAction(InventoryHomePagePartsIssuedListUI owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e)
  {
    this.owner.print();
  }
}
