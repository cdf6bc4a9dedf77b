/*
 * Text field with a pick button for choosing a company unit. The button shows a
 * CompanyUnitPickerUI and, unless it was canceled, copies the chosen unit into the field. Typed
 * text and the picked record are kept separately, so getText can differ from
 * getSelectedCompanyUnit.
 */
package bb.gui.company.unit;

import bb.common.CompanyUnitVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.swing.BB2UIButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class CompanyUnitPickerPane extends JPanel
{
    private JTextField textField=new JTextField();
    private JButton btnPick=new BB2UIButton(IconStore.PICK_PN_ICON);
    private CompanyUnitVO pickedVO=null;

    public CompanyUnitPickerPane()
    {
        setLayout(new BorderLayout());

        add(textField,BorderLayout.CENTER);
        add(btnPick,BorderLayout.EAST);

        btnPick.addActionListener(new ActionListener()
            {
                public void actionPerformed(final ActionEvent e)
                {
                    pick();

                }
            });
    }

    private void pick()
    {
        CompanyUnitPickerUI ui=new CompanyUnitPickerUI(ClientUtil.getWindowForComponent(this));
        ui.setVisible(true);

        if(!ui.isCanceled()){
            setCompanyUnit(ui.getSelectedCompanyUnit());
        }
    }

    public CompanyUnitVO getSelectedCompanyUnit()
    {
        return pickedVO;
    }
    /**
     * Stores the record and shows its id, with its comments as tooltip; null clears the text and
     * the tooltip.
     */
    public void setCompanyUnit(final CompanyUnitVO vo)
    {
        pickedVO=vo;

        if(vo!=null){
            textField.setText(vo.getId());
            textField.setToolTipText(vo.getComments());

        }else{
            textField.setText(null);
            textField.setToolTipText(null);
        }
    }

    /**
     * Focus goes to the inner text field so that validation messages can send the user to it.
     */
    public void requestFocus()
    {
        textField.requestFocus();
    }

    public String getText()
    {
        return textField.getText();
    }
    /**
     * Concatenating with "" turns null into the text "null" rather than clearing the field;
     * pickedVO is not changed.
     */
    public void setText(String value)
    {
    	textField.setText(value + "");
    }

    public JTextField getTextField()
    {
        return textField;
    }

    public JButton getPickButton()
    {
        return btnPick;
    }
}
