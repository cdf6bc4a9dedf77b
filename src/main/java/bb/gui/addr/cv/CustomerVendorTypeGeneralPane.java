/*
 * Form for one customer or vendor type, showing an id, the type value and comments. setVO copies a
 * VO's fields into the widgets. getVO validates the type field and writes the widgets back into
 * that same VO, so setVO must run before getVO.
 */
package bb.gui.addr.cv;

import bb.common.CustomerVendorTypeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * properties window for customer type or vendor type
 * 
 */

public class CustomerVendorTypeGeneralPane extends JPanel {
    /**
     * Held between setVO and getVO. getVO changes and returns this object instead of building a
     * new one.
     */
    private CustomerVendorTypeVO vo;
    private JLabel lbID = new JLabel(AddressUtil.getString("CustomerVendorTypeGeneralPane.ID")); //$NON-NLS-1$
    private JTextField txtID = new DisplayTextField();
    private JLabel lbType = new JLabel(AddressUtil.getString("CustomerVendorTypeGeneralPane.Type")); //$NON-NLS-1$
    private JTextField txtType = new JTextField();
    private JLabel lbComments = new JLabel(AddressUtil.getString("CustomerVendorTypeGeneralPane.Comments")); //$NON-NLS-1$
    private JTextArea txtComments = new JTextArea();

    /**
     * isUpdate turns editing of the type and comments fields on or off; the id field is not
     * affected by it.
     */
    public CustomerVendorTypeGeneralPane(boolean isUpdate) {
        setLayout(new TableLayoutEx(new double[] {-2.0, -1.0},
                new double[] {-2.0, -2.0, -1.0},5,5));
        add(lbID, "0,0"); //$NON-NLS-1$
        add(txtID, "1,0"); //$NON-NLS-1$
        add(lbType, "0,1"); //$NON-NLS-1$
        add(txtType, "1,1"); //$NON-NLS-1$
        add(lbComments, "0,2,l,t"); //$NON-NLS-1$
        add(new JScrollPane(txtComments), "1,2"); //$NON-NLS-1$
        
        txtType.setEditable(isUpdate);
        txtComments.setEditable(isUpdate);
        txtComments.setRows(7);
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        ClientUtil.setRequisiteLabel(lbType);
    }
    
    public void setVO(CustomerVendorTypeVO vo) {
        this.vo = vo;
        txtID.setText("" + vo.getIi()); //$NON-NLS-1$
        // A VO with a non-null customer type shows that value; any other VO shows its vendor type.
        if (vo.getCustomerType() != null) {
            txtType.setText(vo.getCustomerType());
        } else {
            txtType.setText(vo.getVendorType());
        }
        txtComments.setText(vo.getComments());
    }

    public CustomerVendorTypeVO getVO() {
        // Returns null when the required type is empty, leaving the VO unchanged.
        if (ClientUtil.isNullString(StringUtil.removeLastColon(AddressUtil.getString("CustomerVendorTypeGeneralPane.Type")), txtType, this)) { //$NON-NLS-1$
            return null;
        }
        // The type must be a single letter, matching the add pane's letter-only rule.
        if (!txtType.getText().matches("[a-zA-Z]{1}")) { //$NON-NLS-1$
            CommonUI.showMessage(this, AddressUtil.getString("CustomerVendorTypeGeneralPane.TypemustbeaLetter")); //$NON-NLS-1$
            txtType.requestFocus();
            return null;
        }
        // Writes back into whichever type field setVO displayed, so the VO keeps its customer or
        // vendor kind.
        if (vo.getCustomerType() != null) {
            vo.setCustomerType(txtType.getText());
        } else {
            vo.setVendorType(txtType.getText());
        }
        // Comments are written only after the type has passed both checks, so a rejected form
        // changes nothing in the VO.
        vo.setComments(txtComments.getText());
        return vo;
    }
}
