/*
 * Draws one printable part label: the part number with the owner's company name on top, a wrapped
 * description in the middle, index OF total on the right, and PO and SO lines at the bottom, all
 * filled with fixed sample text at construction. A press anywhere on the label flips checked,
 * tells the owning LabelPrinter through apply(), and repaints. paintChildren then overlays a
 * translucent red cross and a yellow fill on checked labels.
 */
package bb.gui.tools;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class LabelPane extends JPanel {
  /**
   * Set only by the mouse listener and read by paintChildren.
   */
  boolean checked = false;
  Border displayBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
  Border printBorder = BorderFactory.createEmptyBorder();
  LabelPrinter owner = null;
  BorderLayout layout = new BorderLayout();
  JLabel txtPartNumber = new JLabel();
  JTextArea txtDescription = new JTextArea();
  JPanel bottomPane = new JPanel();
  GridLayout gridLayout1 = new GridLayout();
  JLabel txtPONumber = new JLabel();
  JLabel txtSONumber = new JLabel();
  JPanel numberPane = new JPanel();
  GridLayout gridLayout2 = new GridLayout();
  JLabel txtIndex = new JLabel();
  JLabel txtTotal = new JLabel();
  JLabel txtOf = new JLabel();
  JPanel descriptionPane = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel topPane = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JLabel txtCompany = new JLabel();

  /**
   * owner must be non-null and have its txtCompany set, since init copies that text once; any
   * exception from init is printed and the panel is left as far as it got.
   */
  public LabelPane(LabelPrinter owner) {
    this.owner = owner;

    try {
      init();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void init() {
    txtPartNumber.setBackground(Color.white);
    txtPartNumber.setOpaque(true);
    txtPartNumber.setText("X02-02-413");
    this.setBackground(Color.white);
    this.setPreferredSize(new Dimension(250, 100));
    this.setLayout(layout);
    // Disabled rather than only read-only so it takes no focus or selection, with the disabled
    // text colour set to black so it still reads as normal text.
    txtDescription.setEnabled(false);
    txtDescription.setDisabledTextColor(Color.black);
    txtDescription.setEditable(false);
    txtDescription.setText("WINCH,ASSY,8 DRUM,9000LBS,HYD.,W/O MOTOR,LEFT");
    txtDescription.setLineWrap(true);
    txtDescription.setWrapStyleWord(true);
    bottomPane.setLayout(gridLayout1);
    gridLayout1.setColumns(1);
    gridLayout1.setRows(2);
    txtPONumber.setBackground(Color.white);
    txtPONumber.setOpaque(true);
    txtPONumber.setText("PO #:");
    txtSONumber.setBackground(Color.white);
    txtSONumber.setOpaque(true);
    txtSONumber.setText("SO #:");
    numberPane.setLayout(gridLayout2);
    gridLayout2.setColumns(1);
    gridLayout2.setRows(3);
    txtIndex.setBackground(Color.white);
    txtIndex.setOpaque(true);
    txtIndex.setHorizontalAlignment(SwingConstants.CENTER);
    txtIndex.setHorizontalTextPosition(SwingConstants.CENTER);
    txtIndex.setText("1");
    txtTotal.setBackground(Color.white);
    txtTotal.setOpaque(true);
    txtTotal.setHorizontalAlignment(SwingConstants.CENTER);
    txtTotal.setHorizontalTextPosition(SwingConstants.CENTER);
    txtTotal.setText("10");
    txtOf.setBackground(Color.white);
    txtOf.setOpaque(true);
    txtOf.setHorizontalAlignment(SwingConstants.CENTER);
    txtOf.setHorizontalTextPosition(SwingConstants.CENTER);
    txtOf.setText("OF");
    descriptionPane.setLayout(borderLayout2);
    topPane.setLayout(borderLayout3);

    txtCompany.setBackground(Color.white);
    txtCompany.setOpaque(true);
    txtCompany.setHorizontalAlignment(SwingConstants.RIGHT);
    txtCompany.setHorizontalTextPosition(SwingConstants.LEFT);
    txtCompany.setText(owner.txtCompany.getText());
    txtCompany.setVerticalAlignment(SwingConstants.CENTER);
    txtCompany.setVerticalTextPosition(SwingConstants.CENTER);

    numberPane.setBackground(Color.white);

    this.add(bottomPane, BorderLayout.SOUTH);
    bottomPane.add(txtPONumber, null);
    bottomPane.add(txtSONumber, null);
    numberPane.add(txtIndex, null);
    numberPane.add(txtOf, null);
    numberPane.add(txtTotal, null);
    this.add(descriptionPane, BorderLayout.CENTER);
    descriptionPane.add(txtDescription, BorderLayout.CENTER);
    this.add(topPane, BorderLayout.NORTH);
    topPane.add(txtPartNumber, BorderLayout.CENTER);
    topPane.add(txtCompany, BorderLayout.EAST);
    this.add(numberPane, BorderLayout.EAST);

    this.setBorder(displayBorder);
    setupListener(this);

  }

  @Override
     protected void paintChildren(Graphics g){
      // Children are painted first so the overlay lies on top of the text.
      super.paintChildren(g);
      Graphics2D g2d = (Graphics2D) g;
      // A checked label is crossed out and highlighted.
      if (checked) {
        BasicStroke stroke = new BasicStroke(10);
        g2d.setStroke(stroke);
        g2d.setColor(new Color(255, 0, 0, 50));
        // Alpha 50 of 255 keeps the text readable; at the preferred 250x100 size the strokes run
        // from (10,10) to (230,80) and from (10,80) to (230,10).
        g2d.drawLine(10, 10, this.getWidth() - 20, this.getHeight() - 20);
        g2d.drawLine(10, this.getHeight() - 20, this.getWidth() - 20, 10);
        g2d.setColor(new Color(255, 255, 0, 50));
        g2d.fill3DRect(1, 1, getWidth() - 2, getHeight() - 2, true);
      }
     }

  /**
   * Field initializers run before the constructor body, so this listener already exists when init
   * calls setupListener.
   */
  MouseListener listener = new MouseAdapter() {
    @Override
    public void mousePressed(MouseEvent e){
      checked = !checked;

      owner.apply();
      repaint();
    }
  };
  /**
   * Adds the listener to the component and to every descendant, so a press on the text area, which
   * handles mouse events itself, still toggles the label; each descendant must be a JComponent or
   * the cast fails.
   */
  private void setupListener(JComponent c) {
    c.addMouseListener(listener);
    for (int i = 0; i < c.getComponentCount(); i++) {
      JComponent child = (JComponent) c.getComponent(i);
      setupListener(child);
    }
  }
}
