/*
 * Form for creating a new inspection type from a required type name and an optional note. add
 * sends it to the server and keeps the object the server returns. getFollowingUI then opens the
 * update wizard for that object, so it is only meaningful after add has returned true.
 */
package bb.gui.quality.ir;

import bb.common.InspectionTypeVO;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class InspectionTypeAddPane extends AddActionPane
{
    private InspectionTypeVO vo = null;
    private JPanel centerPane = new JPanel(new TableLayout());
    private JTextField txtType = new JTextField();
    private JTextArea txtNote = new JTextArea();
    private JLabel lbType = new JLabel(QualityUtil.getString(
            "InspectionTypeUI.InspectionType"));

    public InspectionTypeAddPane()
    {
        init();
    }

    private void init()
    {
        centerPane.add(lbType);
        centerPane.add(txtType);
        centerPane.add(new JLabel(QualityUtil.getString("InspectionTypeUI.Note")));
        centerPane.add(txtNote);
        centerPane.add(new JScrollPane(txtNote));
        txtNote.setRows(3);
        // Marks the type caption as a required field; the check itself happens in add.
        ClientUtil.setRequisiteLabel(lbType);
        setLayout(new BorderLayout());
        add(centerPane, BorderLayout.CENTER);
    }

    public boolean add() throws Exception
    {
        // An empty type name returns false at once, without calling the server.
        if(ClientUtil.isNullString(QualityUtil.getString(
            "InspectionTypeUI.InspectionType"), txtType, this))
        {
          return false;
        }
        vo = new InspectionTypeVO();
        vo.setInspectionType(txtType.getText());
        vo.setNote(txtNote.getText());
        try
        {
            // The server's returned object replaces the local one, so the wizard opened next edits
            // the stored version; a null return counts as failure.
            vo = QualityServerActionManager.getInstance().addInspectionType(vo);
            if(vo != null)
            {
                return true;
            }
            return false;
        }
        catch (RuntimeException e)
        {
            ClientUtil.showException(e);
            return false;
        }
    }

    public ClientUI getFollowingUI() throws Exception
    {
        return InspectionTypeActionManager.createUpdateUI(this, vo);
    }
}
