/*
 * Cell renderer for location cells that acts on click. When the clicked value is a LocationResult,
 * it builds an inventory-by-location search pane for that location and triggers its search button.
 */
package bb.gui.ware.warehouse.brwhs;

import bb.common.LocationResult;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.ware.inventory.InventoryHomePageSearchInventoryByLocationPane;

import java.awt.Component;

public class LocationPrefixRenderer extends CenteredHyperRenderer implements CustomRenderer {

  @Override
  public void actionPerformed(Component parent, Object value) {
    if (value instanceof LocationResult) {
      LocationResult vo = (LocationResult) value;
      // The pane is created only to run its search. The search runs through a programmatic click
      // on its button.
      new InventoryHomePageSearchInventoryByLocationPane(vo.getLocation(),false).getSearchButton().doClick();
    }

  }

}
