/*
 * Shows one part's inventory figures as a strip of column headers over a row of values. init
 * builds the two-row grid, and setData fills it from a PartInventoryVO. Stock quantities go to
 * browser panes that receive the part key with the amount, and planning and cost figures go to
 * display text fields as formatted numbers. The MRP button sits centred in a sub-panel and also
 * gets the part key. The nested MyGridLayout sizes every cell from the largest child and places
 * children in row-major order, mirrored for right-to-left orientation.
 */
package bb.gui.pur.ws;

import bb.common.PartInventoryVO;
import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.InSIPBrowserPane;
import bb.gui.swing.browserpane.InSITBrowserPane;
import bb.gui.swing.browserpane.InWIPBrowserPane;
import bb.gui.swing.browserpane.MRPButton;
import bb.gui.swing.browserpane.OnDemandBrowserPane;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.swing.browserpane.OnOrderBrowserPane;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class WorkSheetUIInventoryPane
    extends JPanel {

  /**
   * Gives every cell the same size, taken from the largest child when sizing and from an equal
   * share of the parent when laying out. It keeps no per-component constraints.
   */
  class MyGridLayout implements LayoutManager {
    int rowCount;
    int colCount;
    int hgap;
    int vgap;

    /**
     * Uses a 5-pixel gap in both directions.
     */
    public MyGridLayout(int rowCount, int colCount) {
      this(rowCount, colCount, 5, 5);
    }

    public MyGridLayout(int rows, int cols, int hgap, int vgap) {
      // At least one count must be non-zero because layoutContainer divides the component count by
      // one of them. With both at zero there would be nothing to divide by.
      if ( (rows == 0) && (cols == 0)) {
        throw new IllegalArgumentException(PurchasingUtil.getString(
            "WorkSheetUIInventoryPane.rowsandcolscannotbothbezero"));
      }
      this.rowCount = rows;
      this.colCount = cols;
      this.hgap = hgap;
      this.vgap = vgap;
    }

    /**
     * Nothing is recorded because placement depends only on a child's index in the parent.
     */
    public void addLayoutComponent(String name, Component child) {}

    public void removeLayoutComponent(Component child) {}

    /**
     * Every cell gets the widest preferred width and the tallest preferred height found among the
     * children. For example, with 2 rows, 13 columns, a 5-pixel gap and a largest child of 40x20,
     * the result is 13*40+12*5 = 580 wide and 2*20+5 = 45 high, plus the insets. The configured
     * counts are used here, not the counts derived in layoutContainer.
     */
    public Dimension preferredLayoutSize(Container parent) {
      Insets insets = parent.getInsets();

      Component[] children = parent.getComponents();
      int length = children.length;
      int prefWidth = 0;
      int prefHeight = 0;
      for (int i = 0; i < length; i++) {
        Dimension prefSize = children[i].getPreferredSize();
        if (prefSize.width > prefWidth) {
          prefWidth = prefSize.width;
        }
        if (prefSize.height > prefHeight) {
          prefHeight = prefSize.height;
        }
      }

      return new Dimension(insets.left + insets.right +
                           this.colCount * prefWidth + (this.colCount - 1) *
                           this.hgap,
                           insets.top + insets.bottom +
                           this.rowCount * prefHeight + (this.rowCount - 1) *
                           this.vgap);
    }

    /**
     * Multiplies the largest minimum width and height by the configured column and row counts,
     * with no insets or gaps added.
     */
    public Dimension minimumLayoutSize(Container parent) {
      Component[] children = parent.getComponents();
      int length = children.length;
      int minWidth = 0;
      int minHeight = 0;
      for (int i = 0; i < length; i++) {
        Dimension minSize = children[i].getMinimumSize();
        if (minSize.width > minWidth) {
          minWidth = minSize.width;
        }
        if (minSize.height > minHeight) {
          minHeight = minSize.height;
        }
      }
      return new Dimension(this.colCount * minWidth, this.rowCount * minHeight);
    }

    public void layoutContainer(Container parent) {
      // Holding the AWT tree lock keeps the child list and count from changing while bounds are
      // assigned.
      synchronized (parent.getTreeLock()) {
        Insets insets = parent.getInsets();
        int ncomponents = parent.getComponentCount();
        int nrows = this.rowCount;
        int ncols = this.colCount;
        boolean ltr = parent.getComponentOrientation().isLeftToRight();

        // An empty container leaves nothing to place, and returning here skips the size
        // arithmetic.
        if (ncomponents == 0) {
          return;
        }
        // A non-zero row count takes precedence, and the column count is recomputed as the ceiling
        // of components over rows. For example, 26 children in 2 rows give (26+1)/2 = 13 columns.
        // Otherwise rows are derived from the column count in the same way.
        if (nrows > 0) {
          ncols = (ncomponents + nrows - 1) / nrows;
        }
        else {
          nrows = (ncomponents + ncols - 1) / ncols;
        }
        int w = parent.getWidth() - (insets.left + insets.right);
        int h = parent.getHeight() - (insets.top + insets.bottom);
        // Shares out the inner width after the gaps. For example, 600 pixels over 13 columns with
        // a 5-pixel gap gives (600-60)/13 = 41 per cell. Any pixels left over by the integer
        // division are left empty at the far edge.
        w = (w - (ncols - 1) * this.hgap) / ncols;
        h = (h - (nrows - 1) * this.vgap) / nrows;
        if (ltr) {
          for (int c = 0, x = insets.left; c < ncols; c++, x += w + this.hgap) {
            for (int r = 0, y = insets.top; r < nrows; r++, y += h + this.vgap) {
              // The loops visit columns before rows, but the child index is still row-major, so
              // children fill the first row left to right before the next.
              int i = r * ncols + c;
              if (i < ncomponents) {
                parent.getComponent(i).setBounds(x, y, w, h);
              }
            }
          }
        }
        else {
          // In right-to-left orientation the first column is placed at the right edge, and each
          // later column steps left by one cell plus the gap.
          for (int c = 0, x = parent.getWidth() - insets.right - w; c < ncols;
               c++, x -= w + this.hgap) {
            for (int r = 0, y = insets.top; r < nrows; r++, y += h + this.vgap) {
              int i = r * ncols + c;
              if (i < ncomponents) {
                parent.getComponent(i).setBounds(x, y, w, h);
              }
            }
          }
        }
      }
    }

    /**
     * The new gap takes effect on the next layout pass. The setter does not trigger a relayout
     * itself.
     */
    public void setHgap(int hgap) {
      this.hgap = hgap;
    }

    public void setVgap(int vgap) {
      this.vgap = vgap;
    }

  }

  MyGridLayout gridLayout1 = new MyGridLayout(2, 13);
  JLabel lbOnHand = new JLabel();
  /**
   * The browser panes hold no value until setData passes them a part key and quantity.
   */
  private OnHandBrowserPane txtOnHand = new OnHandBrowserPane();
  JLabel lbInWIP = new JLabel();
  JLabel lbOnDemand = new JLabel();
  JLabel lbOnOrder = new JLabel();
  JLabel lbMRP = new JLabel();
  JLabel lbMinQty = new JLabel();
  public JTextField txtMinQty = new DisplayTextField(4);
  JLabel lbMaxQty = new JLabel();
  public JTextField txtMaxQty = new DisplayTextField(4);
  JLabel lbLeadTime = new JLabel();
  public JTextField txtLeadTime = new DisplayTextField();
  JLabel lbQtrUsage = new JLabel();
  public JTextField txtQtrUsage = new DisplayTextField();
  JLabel lbYrUsage = new JLabel();
  public JTextField txtYearUsage = new DisplayTextField();
  JLabel lbAvgCost = new JLabel();
  public JTextField txtAvgCost = new DisplayTextField();
  JPanel paneMRP = new JPanel();
  MRPButton btnMrp = new MRPButton();
  public JTextField txtMRP = new DisplayTextField(PurchasingUtil.getString(
      "WorkSheetUIInventoryPane.MRP"));
  private OnOrderBrowserPane txtOnOrder = new OnOrderBrowserPane();
  private OnDemandBrowserPane txtOnDemand = new OnDemandBrowserPane();
  private InWIPBrowserPane txtInWIP = new InWIPBrowserPane();
  InSIPBrowserPane txtInSIP = new InSIPBrowserPane();
  InSITBrowserPane txtInSIT = new InSITBrowserPane();

  /**
   * A failure in init is reported through ClientUtil instead of being thrown. The pane can then be
   * left partly built.
   */
  public WorkSheetUIInventoryPane() {
    try {
      init();
    }
    catch (Exception ex) {
      ClientUtil.showException(ex);
    }
  }

  /**
   * A null argument returns at once and leaves the values already on screen unchanged. Every other
   * call overwrites all the value fields.
   */
  public void setData(PartInventoryVO inventory) {
    if (inventory == null) {
      return;
    }
    // Each quantity pane receives the same part key together with its own amount.
    txtOnHand.setPartPK(inventory.getPk(), inventory.getOnhand());
    txtInWIP.setPartPK(inventory.getPk(), inventory.getWorkInProcessQty());
    txtOnDemand.setPartPK(inventory.getPk(), inventory.getOnDemandQty());
    txtOnOrder.setPartPK(inventory.getPk(), inventory.getOnOrderQty());
    txtMinQty.setText(ClientUtil.getNumberString(inventory.getMinQty()));
    txtMaxQty.setText(ClientUtil.getNumberString(inventory.getMaxQty()));
    txtLeadTime.setText(ClientUtil.getNumberString(inventory.getLeadTime()));
    txtQtrUsage.setText(ClientUtil.getNumberString(inventory.getQuarterUsage()));
    txtYearUsage.setText(ClientUtil.getNumberString(inventory.getYearUsage()));
    // Average cost goes through the controlled-decimal formatter, while every other number uses
    // getNumberString.
    txtAvgCost.setText(ClientUtil.getNumberStringControlledDecimal(inventory.
        getAverageCost()));
    txtInSIP.setPartPK(inventory.getPk(), inventory.getShipInProcessQty());
    txtInSIT.setPartPK(inventory.getPk(),
                       inventory.getShipInTransactionQty());
    // The MRP button gets only the part key, with no quantity.
    btnMrp.setPartPK(inventory.getPk());

  }

  private void init() {
    // Each header label is centred horizontally and anchored to its bottom edge, so the text sits
    // just above its value in the row below.
    lbOnHand.setHorizontalAlignment(SwingConstants.CENTER);
    lbOnHand.setHorizontalTextPosition(SwingConstants.CENTER);
    lbOnHand.setText(PurchasingUtil.getString("WorkSheetUIInventoryPane.OnHand"));
    lbOnHand.setVerticalAlignment(SwingConstants.BOTTOM);
    lbOnHand.setVerticalTextPosition(SwingConstants.BOTTOM);
    lbInWIP.setHorizontalAlignment(SwingConstants.CENTER);
    lbInWIP.setHorizontalTextPosition(SwingConstants.CENTER);
    lbInWIP.setText(PurchasingUtil.getString("WorkSheetUIInventoryPane.InWIP"));
    lbInWIP.setVerticalAlignment(SwingConstants.BOTTOM);
    lbInWIP.setVerticalTextPosition(SwingConstants.BOTTOM);
    lbOnDemand.setRequestFocusEnabled(true);
    lbOnDemand.setHorizontalAlignment(SwingConstants.CENTER);
    lbOnDemand.setHorizontalTextPosition(SwingConstants.CENTER);
    lbOnDemand.setText(PurchasingUtil.getString(
        "WorkSheetUIInventoryPane.OnDemand"));
    lbOnDemand.setVerticalAlignment(SwingConstants.BOTTOM);
    lbOnDemand.setVerticalTextPosition(SwingConstants.BOTTOM);
    lbOnOrder.setHorizontalAlignment(SwingConstants.CENTER);
    lbOnOrder.setHorizontalTextPosition(SwingConstants.CENTER);
    lbOnOrder.setText(PurchasingUtil.getString("WorkSheetUIInventoryPane.OnOrder"));
    lbOnOrder.setVerticalAlignment(SwingConstants.BOTTOM);
    lbOnOrder.setVerticalTextPosition(SwingConstants.BOTTOM);
    lbMRP.setHorizontalAlignment(SwingConstants.CENTER);
    lbMRP.setHorizontalTextPosition(SwingConstants.CENTER);
    lbMRP.setText(PurchasingUtil.getString("WorkSheetUIInventoryPane.MRP"));
    lbMRP.setVerticalAlignment(SwingConstants.BOTTOM);
    lbMRP.setVerticalTextPosition(SwingConstants.BOTTOM);

    lbMinQty.setHorizontalAlignment(SwingConstants.CENTER);
    lbMinQty.setHorizontalTextPosition(SwingConstants.CENTER);
    lbMinQty.setText(PurchasingUtil.getString("WorkSheetUIInventoryPane.MinQty"));
    lbMinQty.setVerticalAlignment(SwingConstants.BOTTOM);
    lbMinQty.setVerticalTextPosition(SwingConstants.BOTTOM);
    lbMaxQty.setHorizontalAlignment(SwingConstants.CENTER);
    lbMaxQty.setHorizontalTextPosition(SwingConstants.CENTER);
    lbMaxQty.setText(PurchasingUtil.getString("WorkSheetUIInventoryPane.MaxQty"));
    lbMaxQty.setVerticalAlignment(SwingConstants.BOTTOM);
    lbMaxQty.setVerticalTextPosition(SwingConstants.BOTTOM);
    lbLeadTime.setHorizontalAlignment(SwingConstants.CENTER);
    lbLeadTime.setHorizontalTextPosition(SwingConstants.CENTER);
    lbLeadTime.setText(PurchasingUtil.getString(
        "WorkSheetUIInventoryPane.LeadTime"));
    lbLeadTime.setVerticalAlignment(SwingConstants.BOTTOM);
    lbLeadTime.setVerticalTextPosition(SwingConstants.BOTTOM);
    lbQtrUsage.setHorizontalAlignment(SwingConstants.CENTER);
    lbQtrUsage.setHorizontalTextPosition(SwingConstants.CENTER);
    lbQtrUsage.setText(PurchasingUtil.getString("WorkSheetUIInventoryPane.QtrUsage"));
    lbQtrUsage.setVerticalAlignment(SwingConstants.BOTTOM);
    lbQtrUsage.setVerticalTextPosition(SwingConstants.BOTTOM);
    lbYrUsage.setHorizontalAlignment(SwingConstants.CENTER);
    lbYrUsage.setHorizontalTextPosition(SwingConstants.CENTER);
    lbYrUsage.setText(PurchasingUtil.getString("WorkSheetUIInventoryPane.YrUsage"));
    lbYrUsage.setVerticalAlignment(SwingConstants.BOTTOM);
    lbYrUsage.setVerticalTextPosition(SwingConstants.BOTTOM);
    lbAvgCost.setHorizontalAlignment(SwingConstants.CENTER);
    lbAvgCost.setHorizontalTextPosition(SwingConstants.CENTER);
    lbAvgCost.setText(PurchasingUtil.getString("WorkSheetUIInventoryPane.AvgCost"));
    lbAvgCost.setVerticalAlignment(SwingConstants.BOTTOM);
    lbAvgCost.setVerticalTextPosition(SwingConstants.BOTTOM);

    // -1.0: fill the remaining space, -2.0: preferred size
    paneMRP.setLayout(new TableLayoutEx(new double[] {-1.0, -2.0, -1.0},
                                        new double[] {-2.0},
                                        5, 0));
    // The empty labels fill the two outer columns, which keeps the MRP button at its preferred
    // width and centred.
    paneMRP.add(new JLabel(""), "0,0");
    paneMRP.add(btnMrp, "1,0");
    paneMRP.add(new JLabel(""), "2,0");

    // Thirteen fill columns share the width equally. Both rows take their preferred height, and
    // there is a 5-pixel horizontal gap.
    setLayout(new TableLayoutEx(new double[] {
                                -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0,
                                -1.0, -1.0, -1.0, -1.0, -1.0, -1.0},
                                new double[] {-2.0, -2.0},
                                5, 0));
    // Constraints read "column,row". Row 0 holds the headers, and each header's column index must
    // match its value's column in row 1.
    add(lbMRP, "0,0");
    add(lbOnHand, "1,0");
    add(lbInWIP, "2,0");
    add(lbOnDemand, "3,0");
    add(lbOnOrder, "4,0");
    // These two headers are created in place from BB2Translator. Because they have no fields, the
    // alignment settings above do not apply to them, so centring is passed to the constructor
    // instead.
    add(new JLabel(BB2Translator.getString("InSIP"), SwingConstants.CENTER),
        "5,0");
    add(new JLabel(BB2Translator.getString("InSIT"), SwingConstants.CENTER),
        "6,0");
    add(lbMinQty, "7,0");
    add(lbMaxQty, "8,0");
    add(lbLeadTime, "9,0");
    add(lbQtrUsage, "10,0");
    add(lbYrUsage, "11,0");
    add(lbAvgCost, "12,0");

    // Row 1 holds the values in the same column order as the headers.
    add(paneMRP, "0,1");
    add(txtOnHand, "1,1");
    add(txtInWIP, "2,1");
    add(txtOnDemand, "3,1");
    add(txtOnOrder, "4,1");
    add(txtInSIP, "5,1");
    add(txtInSIT, "6,1");
    add(txtMinQty, "7,1");
    add(txtMaxQty, "8,1");
    add(txtLeadTime, "9,1");
    add(txtQtrUsage, "10,1");
    add(txtYearUsage, "11,1");
    // Average cost is not added directly. It goes in as the panel returned by
    // PermissionPanel.getCostPanel wrapped around the field.
    add(PermissionPanel.getCostPanel(txtAvgCost), "12,1");

    // The numeric fields are right-aligned so that digits line up.
    txtAvgCost.setHorizontalAlignment(SwingConstants.RIGHT);
    txtLeadTime.setHorizontalAlignment(SwingConstants.RIGHT);
    txtMaxQty.setHorizontalAlignment(SwingConstants.RIGHT);
    txtMinQty.setHorizontalAlignment(SwingConstants.RIGHT);
    txtMRP.setHorizontalAlignment(SwingConstants.RIGHT);
    txtQtrUsage.setHorizontalAlignment(SwingConstants.RIGHT);
    txtYearUsage.setHorizontalAlignment(SwingConstants.RIGHT);
  }

}
