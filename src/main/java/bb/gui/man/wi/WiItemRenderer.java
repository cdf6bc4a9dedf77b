/*
 * Swing panel laid out as a work-instruction item. A top strip holds a work-center label and text
 * field, a paint label with a "..." button, and an empty two-part panel beside them, above empty
 * center and east areas. Only the layout is built here; no listeners or data handling appear.
 */
package bb.gui.man.wi;

import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.BB2UIButton;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class WiItemRenderer extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel centerPane = new JPanel();
	JPanel eastPane = new JPanel();
	JPanel topPane = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JPanel jPanel5 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JLabel jLabel2 = new JLabel();
	BB2UIButton jButton1 = new BB2UIButton();
	GridLayout gridLayout2 = new GridLayout();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	GridLayout gridLayout3 = new GridLayout();

	/**
	 * Any exception during layout building is shown to the user rather than thrown, which can
	 * leave a partly built panel.
	 */
	public WiItemRenderer() {
		try {
			init();
		} catch (Exception ex) {
			ClientUtil.showException(ex);
		}

	}

	private void init() {
		this.setLayout(borderLayout1);
		topPane.setLayout(borderLayout2);
		// A default GridLayout has one row, so jPanel3 and jPanel4 sit side by side with a 2-pixel
		// gap.
		jPanel1.setLayout(gridLayout1);
		gridLayout1.setHgap(2);
		jPanel3.setLayout(borderLayout3);
		jLabel1.setText(ManufacturingUtil.getString("WiItemRenderer.WorkCenter"));
		jPanel5.setLayout(borderLayout4);
		jLabel2.setText(ManufacturingUtil.getString("WiItemRenderer.PAINT"));
		jButton1.setText("...");
		jPanel4.setLayout(gridLayout2);
		// Because the row count stays at one, GridLayout ignores this column setting and lays the
		// children out in a single row, so jPanel6 and jPanel7 split jPanel4 in half.
		gridLayout2.setColumns(2);
		gridLayout2.setHgap(0);
		jPanel6.setLayout(gridLayout3);
		gridLayout3.setColumns(2);
		gridLayout3.setHgap(0);
		this.add(centerPane, BorderLayout.CENTER);
		this.add(eastPane, BorderLayout.EAST);
		this.add(topPane, BorderLayout.NORTH);
		topPane.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(jPanel3, null);
		jPanel3.add(jLabel1, BorderLayout.WEST);
		jPanel3.add(jTextField1, BorderLayout.CENTER);
		jPanel3.add(jPanel5, BorderLayout.EAST);
		jPanel5.add(jLabel2, BorderLayout.CENTER);
		jPanel5.add(jButton1, BorderLayout.EAST);
		jPanel1.add(jPanel4, null);
		jPanel4.add(jPanel6, null);
		jPanel4.add(jPanel7, null);
		topPane.add(jPanel2, BorderLayout.CENTER);
	}
}
