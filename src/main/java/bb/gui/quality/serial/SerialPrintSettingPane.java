/*
 * Print options for a serial number: a read-only field holding the serial number and a language
 * selector preset to the client locale. checkInputAndGetData hands the parent's SerialNumberResult
 * to the print flow as data only when the field still matches the parent's serial number, ignoring
 * case. The field text also names the output file.
 */
package bb.gui.quality.serial;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class SerialPrintSettingPane extends PrintSettingPane
{
    TableLayout layout = new TableLayout();
    JLabel lbSerialNumberNumber = new JLabel();
    JLabel lbLanguage = new JLabel();
    JTextField txtSerialNumberNO = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox(); 
    SerialNumberUI parent = null;
    
    public SerialPrintSettingPane(SerialNumberUI parent)
    {
        this.parent = parent;
        try
        {
            jinit();
        } catch (Exception e)
        {
            ClientUtil.showException(e);
        }
        // Runs even if jinit threw, and needs parent.result to be set.
        txtSerialNumberNO.setText(parent.result.getSerialNubmer());
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
    }

    void jinit()
    {
        this.setLayout(layout);
        lbLanguage.setText(QualityUtil.getString("SerialNumberUI.Language"));
        lbSerialNumberNumber.setText(QualityUtil.getString("SerialNumberUI.SerialNumberStatement"));
        this.add(lbSerialNumberNumber);
        this.add(txtSerialNumberNO);
        txtSerialNumberNO.setEditable(false);
        this.add(lbLanguage);
        this.add(txtLanguage);
    }

    @Override
    public boolean checkInputAndGetData() throws Exception
    {
        // Fields are trimmed first so that surrounding spaces do not break the comparison;
        // returning false leaves data as it was.
        ClientUtil.trimWindowTextFields(this);
        if(parent.result.getSerialNubmer().equalsIgnoreCase(txtSerialNumberNO.getText()))
        {
            data = parent.result;
            return true;
        }
        return false;
    }

    @Override
    public String getPrintFileName()
    {
        return txtSerialNumberNO.getText();
    }

    @Override
    public Locale getSelectedLocale()
    {
        return txtLanguage.getSelectedLocale();
    }

    @Override
    public String getPrintDialogTitle()
    {
        return QualityUtil.getString("SerialNumberUI.SerialNumberPrint");
    }

}
