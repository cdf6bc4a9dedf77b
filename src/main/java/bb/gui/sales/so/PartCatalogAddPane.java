/*
 * Input form for a new part catalog entry, with six label/field rows in two columns. add() checks
 * that the four text fields are filled, then builds a PartCatalogVO whose key is made of part
 * number, part type and part source, and stores it in vo. When a required field is empty, add()
 * returns false and vo keeps its previous value. getFollowingUI returns null, so no screen follows
 * a successful add.
 */
package bb.gui.sales.so;

import bb.common.PartCatalogPK;
import bb.common.PartCatalogVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.TableLayoutEx;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class PartCatalogAddPane extends AddActionPane {

	private JLabel lbPartNumber = new JLabel(SalesUtil.getString("PartCatalogAddPane.Part"));

    private JTextField txtPartNumber = new JTextField();
    
    private JLabel lbPartType = new JLabel(SalesUtil.getString("PartCatalogAddPane.PartType"));

    private PartTypeComboBox txtPartType = new PartTypeComboBox();

    private JLabel lbPartFrom = new JLabel(SalesUtil.getString("PartCatalogAddPane.PartFrom"));

    private PartFromComboBox txtPartFrom = new PartFromComboBox();
    
    private JLabel lbCatalogID = new JLabel(SalesUtil.getString("PartCatalogAddPane.CatalogID"));

    private JTextField txtCatalogID = new JTextField();
    
    private JLabel lbName = new JLabel(SalesUtil.getString("PartCatalogAddPane.Name"));

    private JTextField txtName = new JTextField();
    
    private JLabel lbComment = new JLabel(SalesUtil.getString("PartCatalogAddPane.Comment"));

    private JTextField txtComment = new JTextField();

    // -2.0 = preferred size, -1.0 = fill
    double[] cols = new double[]{-2.0,-1.0};
    /**
     * There are six rows, one for each label/field pair placed in init.
     */
    double[] rows = new double[]{-2.0,-2.0,-2.0,
    		-2.0,-2.0,-2.0};

    PartCatalogVO vo = null;
    
	public PartCatalogAddPane() {
        super();
        init();
    }

    private void init(){
        // The gaps are 5 px. Each "col,row" constraint puts a label in column 0 and its field in
        // column 1.
        setLayout(new TableLayoutEx(cols,rows,5,5));
        // The catalog ID label takes its text from the catalog search pane's key in place of the
        // one given at construction.
        lbCatalogID.setText(SalesUtil.getString("CatalogHomePageSearchPane.CatalogID"));
        lbComment.setText(SalesUtil.getString("PartCatalogAddPane.Comment"));
        this.add(lbPartNumber, "0,0");
        this.add(txtPartNumber, "1,0");
        this.add(lbPartType, "0,1");
        this.add(txtPartType, "1,1");
        this.add(lbPartFrom, "0,2");
        this.add(txtPartFrom, "1,2");
        this.add(lbCatalogID, "0,3");
        this.add(txtCatalogID, "1,3");
        this.add(lbName, "0,4");
        this.add(txtName, "1,4");
        this.add(lbComment, "0,5");
        this.add(txtComment, "1,5");
        // All six labels are marked as required, including the two combo-box rows.
        ClientUtil.setRequisiteLabel(lbCatalogID);
        ClientUtil.setRequisiteLabel(lbComment);
        ClientUtil.setRequisiteLabel(lbName);
        ClientUtil.setRequisiteLabel(lbPartFrom);
        ClientUtil.setRequisiteLabel(lbPartNumber);
        ClientUtil.setRequisiteLabel(lbPartType);
    }
    

    
	public boolean add() throws Exception {
        // Field and label arrays must stay in the same order. The labels have their trailing colon
        // removed for use in the message.
        boolean result = CommonUI.showInputRequired(new JTextField[] {
				txtPartNumber, txtCatalogID, txtName, txtComment },
				new String[] { StringUtil
						.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Part")),
						StringUtil
						.removeLastColon(SalesUtil.getString("PartCatalogAddPane.CatalogID")), 
						StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Name")),
						StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Comment"))});
		if(!result) return false;
		vo = new PartCatalogVO();
		PartCatalogPK pk = new PartCatalogPK();
		pk.setPartNumber(txtPartNumber.getText());
		// Part type and part source are taken as the string form of each combo box's current
		// selection.
		pk.setPartType(txtPartType.getSelectedItem().toString());
		pk.setPartFrom(txtPartFrom.getSelectedItem().toString());
		vo.setPk(pk);
		// Only the catalog ID is trimmed. Part number, comment and name are stored exactly as
		// typed.
		vo.setCatalog(txtCatalogID.getText().trim());
		vo.setComments(txtComment.getText());
		vo.setName(txtName.getText());
		return true;
	}

	public ClientUI getFollowingUI() throws Exception {
		return null;
    }

}
