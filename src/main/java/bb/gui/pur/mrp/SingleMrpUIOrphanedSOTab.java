/*
 * Shows two captioned sections for one MRP item, stacked in a two-row grid: a scrolling table of
 * orphaned sales orders above a scrolling table of work orders not set up. Both tables are built
 * from the same MrpItemResult in the constructor, and init places them. The caller then passes
 * setUIByData two emptiness flags. When exactly one section is empty, it is swapped for a bold "no
 * data" label and the grid becomes a BorderLayout, so the section that has rows fills the
 * remaining space.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.gui.ClientUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SingleMrpUIOrphanedSOTab
    extends JPanel {

  JPanel soPane = new JPanel(new BorderLayout());
  JPanel woPane = new JPanel(new BorderLayout());
  JPanel OrphanedPane = new JPanel(new GridLayout(2, 1));
  JScrollPane jScrollPane1 = new JScrollPane();
  MRPUIOrphanedSOTable orphaneSotable = null;
  MRPUIOrphanedWOTable woNotSetupTable = null;
  BorderLayout borderLayout1 = new BorderLayout();

  public SingleMrpUIOrphanedSOTab(MrpItemResult mrp) {
    // The tables must exist before init runs, because init puts them into their scroll panes; any
    // exception from init is shown to the user, not thrown.
    orphaneSotable = new MRPUIOrphanedSOTable(mrp);
    woNotSetupTable = new MRPUIOrphanedWOTable(mrp);
    try {
      init();
    }
    catch(Exception e) {
      ClientUtil.showException(e);
    }

  }


  private void init() {
    this.setLayout(borderLayout1);
    this.add(OrphanedPane, BorderLayout.CENTER);
    soPane.add(new JLabel(PurchasingUtil.getString("SingleMrpUIOrphanedSOTab.OrphanedSO"), JLabel.CENTER),
           BorderLayout.NORTH);
    soPane.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(orphaneSotable, null);
    woPane.add(new JLabel(PurchasingUtil.getString("SingleMrpUIOrphanedSOTab.WOnotSetup"), JLabel.CENTER),BorderLayout.NORTH);
    woPane.add(new JScrollPane(woNotSetupTable));
    OrphanedPane.add(soPane, null);
    OrphanedPane.add(woPane,null);
  }

  /**
   * Only the two mixed cases change the layout. When both flags are true or both are false, the
   * two-row grid built by init stays as it is.
   */
  public void setUIByData(boolean noOrphanedSO, boolean noOrphanedWO) {
    JLabel lb = new JLabel(PurchasingUtil.getString("SingleMrpUIOnOrderTab.Nodata"), JLabel.CENTER);
    ClientUtil.setBoldFont(lb);
    if (! noOrphanedSO && noOrphanedWO) {
      // only the work orders not set up have no data
      woPane.removeAll();
      // removeAll also drops the table's scroll pane, so the pane is rebuilt with only the caption
      // and the "no data" label stacked vertically.
      woPane.setLayout(new VerticalLayout(5));
      woPane.add(new JLabel(PurchasingUtil.getString("SingleMrpUIOrphanedSOTab.WOnotSetup"), JLabel.CENTER));

      woPane.add(lb);
      // The existing children are added again under the new BorderLayout so each gets a
      // constraint; the empty section sits in SOUTH at its preferred height and the table takes
      // CENTER.
      OrphanedPane.setLayout(new BorderLayout(10,3));
      OrphanedPane.add(woPane, BorderLayout.SOUTH);
      OrphanedPane.add(soPane,BorderLayout.CENTER);
    }
    else if (noOrphanedSO && ! noOrphanedWO) {
      // only the orphaned sales orders have no data
     soPane.removeAll();
     soPane.setLayout(new VerticalLayout(5));
     soPane.add(new JLabel(PurchasingUtil.getString("SingleMrpUIOrphanedSOTab.OrphanedSO"), JLabel.CENTER));
     soPane.add(lb);
     // Same swap as above, but the empty sales-order section goes to NORTH while the work-order
     // table fills CENTER.
     OrphanedPane.setLayout(new BorderLayout(10,3));
     OrphanedPane.add(soPane, BorderLayout.NORTH);
     OrphanedPane.add(woPane,BorderLayout.CENTER);
    }

  }

}
