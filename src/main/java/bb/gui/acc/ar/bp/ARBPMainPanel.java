/*
 * Entry form used by the add dialog: id, short description and boilerplate text, all editable by
 * default. The fields are package-visible so that AddARBPPane can read them and mark the labels as
 * required.
 */
package bb.gui.acc.ar.bp;

import bb.gui.acc.AccountingUtil;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

  class ARBPMainPanel extends JPanel
  {
	  JLabel jLabel1 = new JLabel();
	  JTextField txtID = new JTextField();
	  TableLayout flowLayout1 = new TableLayout();
	  JLabel jLabel2 = new JLabel();
	  JTextField txtDescription = new JTextField();
	  JLabel jLabel3 = new JLabel();
	  JTextArea txtPO = new JTextArea();
	  JScrollPane sTxtPO = new JScrollPane(txtPO);
	  
	  /**
	   * The flag sets whether the id, description and text can be typed in. AddARBPPane uses the
	   * no-argument form, so all three are editable.
	   */
	  public ARBPMainPanel(boolean is) {
	  		
		  jbInit(is);
	  }
	  public ARBPMainPanel() 
	  {
		  jbInit(true);
	  }
	  private void jbInit(boolean is) 
	  {
		  jLabel1.setText(AccountingUtil.getString("AddARBPPane.BoilerplateID"));
		  jLabel2.setText(AccountingUtil.getString("AddARBPPane.BPShortDescription"));
		  jLabel3.setText(AccountingUtil.getString("AddARBPPane.ARBoilerplate"));

		  this.setLayout(flowLayout1);

		  // Fifteen columns sets the field's width only; the three-character limit on ids is
		  // checked in AddARBPPane.add.
		  txtID.setColumns(15);

		  sTxtPO.setAutoscrolls(true);

		  this.add(jLabel1, null);
		  this.add(txtID, null);
		  this.add(jLabel2, null);
		  this.add(txtDescription, null);
		  this.add(jLabel3, null);
		  this.add(sTxtPO, null);
		  
		  txtDescription.setEditable(is);
		  txtID.setEditable(is);
		  sTxtPO.setEnabled(is);
		  txtPO.setEditable(is);
		  txtPO.setLineWrap(true);
		  // Three rows only sets the starting height; the scroll pane handles longer text.
		  txtPO.setRows(3);
	  }
  }
