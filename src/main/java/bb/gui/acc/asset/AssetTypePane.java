/*
 * Form panel for an asset type's id, its name and, when not editable, its last-change date. The
 * two constructor flags decide which fields are editable text fields and which are display-only.
 * setVO fills all three fields from an AssetTypeVO.
 */
package bb.gui.acc.asset;

import bb.common.AssetTypeVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AssetTypePane extends JPanel
{
    JLabel lbID = new JLabel();
    JTextField txtID = new JTextField();
    JLabel lbName = new JLabel();
    JTextField txtName = new JTextField();
    JLabel lbLChangeDate = new JLabel();
    JTextField txtLChangeDate = new DisplayTextField();

    AssetTypeVO vo = null;
    boolean editable = false;

    /**
     * Fields are swapped before any add call, because add uses whichever object the field holds at
     * that time. With (false, false) the id and name are display fields, and with (true, false)
     * the id is display-only while the name is editable. With isAddDialog true, both stay editable
     * JTextFields.
     */
    public AssetTypePane(boolean editable, boolean isAddDialog)
    {
        if (!isAddDialog)
        {
            txtID = new DisplayTextField();
        }
        if (!editable && !isAddDialog)
        {
            txtName = new DisplayTextField();
        }

        lbID.setText(ClientUtil.getRequisiteLabelString(
                AccountingUtil.getString("AssetTypePane.ID")));
        lbName.setText(AccountingUtil.getString("AssetHomePage.AssetType"));
        lbLChangeDate.setText(AccountingUtil.getString("AssetTypeUI.LastChangeDate"));
        this.setLayout(new TableLayout());
        add(lbID);
        add(txtID);
        add(lbName);
        add(txtName);

        // The last-change date row only appears in non-editable mode.
        if (!editable)
        {
            add(lbLChangeDate);
            add(txtLChangeDate);
        }
    }

    /**
     * vo must be non-null, since its getters are called directly.
     */
    public void setVO(AssetTypeVO vo)
    {
        this.vo = vo;
        txtID.setText(vo.getId());
        txtName.setText(vo.getName());
        txtLChangeDate.setText(ClientUtil.getDateLocalString(vo.getLastChangeDate()));
    }
}
