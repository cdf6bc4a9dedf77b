/*
 * Opens a picker dialog on click and writes the chosen manufacturer or customer/vendor address ids
 * into a bound text component. The picker target depends on isMfr, the company setting for
 * separate addresses, and either the types array or the type string. With single selection the
 * field is replaced and an optional name field is filled. With multiple selection the ids are
 * appended to the field's existing text.
 */
package bb.gui.swing;

import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.picker.PickerUI;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.text.JTextComponent;

public class ButtonAddressChoose extends BrowserButton {

    /** 是否为制造商 */
    private boolean isMfr;

    /** 是否可以多选 */
    private boolean canSelectedMultiple = false;

    /**
     * <p>
     * 修改多选选项.
     * </p>
     * 
     * @param canSelectedMultiple
     */
    public void setCanSelectedMultiple(boolean canSelectedMultiple) {
        // Read at each click, so a change takes effect on the next picker opened.
        this.canSelectedMultiple = canSelectedMultiple;
    }

    /** 对应文本框的Id */
    private JTextComponent comp;

    /**
     * Optional; when set, a single picked address also writes its name here.
     */
    private JTextComponent txtName;

    /**
     * May hold several types joined by commas; onClick splits them into one target each.
     */
    private String type = Constant.CVAddressType.CUSTOMER;

    /** 多个地址类型  */
    private String [] types = null;

    /**
     * Defaults the address type to the customer type.
     */
    public ButtonAddressChoose(boolean isMfr) {
        this(isMfr,Constant.CVAddressType.CUSTOMER);
    }

    public ButtonAddressChoose(boolean isMfr,String type) {
        this.isMfr = isMfr;
        this.type = type;
        setIcon(IconStore.PICK_PN_ICON);
        setToolTipText(BB2Translator.getString("BrowserButton.Click_for_detail_information")); //$NON-NLS-1$
    }

    /**
     * When types is set, it is used in place of the type string at click time.
     */
    public ButtonAddressChoose(boolean isMfr,String[] types) {
        this.isMfr = isMfr;
        this.types = types;
        setIcon(IconStore.PICK_PN_ICON);
        setToolTipText(BB2Translator.getString("BrowserButton.Click_for_detail_information")); //$NON-NLS-1$
    }

    public ButtonAddressChoose() {
        this(false);
    }

    @Override
	public void onClick() {
        Object result;
        PickerUI ui = null;
        // Manufacturers use MFRTarget regardless of the address settings.
        if (isMfr) {
            ui = new PickerUI(ClientUtil.getWindowForComponent(this),
                new MFRTarget(),canSelectedMultiple);
        } else {
            if(CompanySettingsUtil.isSeparateCVAddress(this))
            {
                if(types == null)
                {
                    // Only a comma after the first character triggers a split; for example "A,B"
                    // yields two CVAddressTarget objects, A and B.
                    if(type.indexOf(",")>0)
                    {
                        String[] ss = type.split("\\,");
                        CVAddressTarget[] target = new CVAddressTarget[ss.length];
                        for(int i=0;i<ss.length;i++)
                        {
                            target[i] = new CVAddressTarget(ss[i]);
                        }
                        ui = new PickerUI(ClientUtil.getWindowForComponent(this),target,canSelectedMultiple);
                    }
                    else
                    {
                        ui = new PickerUI(ClientUtil.getWindowForComponent(this),new CVAddressTarget(type),canSelectedMultiple);
                    }
                }
                else
                {
                    CVAddressTarget[] target = new CVAddressTarget[types.length];
                    for(int i=0;i<types.length;i++)
                    {
                        target[i] = new CVAddressTarget(types[i]);
                    }
                    ui = new PickerUI(ClientUtil.getWindowForComponent(this),target,canSelectedMultiple);
                }

            }else
            {
                // Without separate addresses, one default target is used and type and types are
                // ignored.
                ui = new PickerUI(ClientUtil.getWindowForComponent(this),new CVAddressTarget(),canSelectedMultiple);
            }
        }
        ui.setVisible(true);
        result = ui.getSelectedObject();
        // In single mode, only a String or an address info object updates the field; any other
        // result, including null, leaves the text unchanged.
        if(!canSelectedMultiple){
            if (result instanceof String) {
                comp.setText((String) result);
            } else if(result instanceof CustomerVendorAddressInfoVO){
                CustomerVendorAddressInfoVO info = (CustomerVendorAddressInfoVO) result;
                // The id is turned into a string by concatenating it with "".
                comp.setText(info.getId()+"");
                if(txtName != null)
                	txtName.setText(info.getName());
            }
        }
        if(canSelectedMultiple){
            if (result instanceof ArrayList) {
                ArrayList ids = (ArrayList) result;
                if (ids.isEmpty())
                    return;
                // Address objects contribute their id and other elements their string form; for
                // example [address id 5, "7"] becomes "5,7".
                String addressID = "";
                for(Iterator it = ids.iterator();it.hasNext();) {
                    Object obj = it.next();
                    if(obj instanceof CustomerVendorAddressInfoVO){
                        CustomerVendorAddressInfoVO info = (CustomerVendorAddressInfoVO) obj;
                        addressID += info.getId();
                        if (it.hasNext())
                            addressID += ",";
                    }else{
                        addressID += obj;
                        if (it.hasNext())
                            addressID += ",";
                    }

                }
                // Trailing commas are stripped before appending; for example "3,4,," becomes
                // "3,4", giving "3,4,5,7", while an empty field gives just "5,7".
                String str = comp.getText();
                str = (str == null ? "" : str.trim());
                while(str.endsWith(",") ){
                    str = str.substring(0, str.length() - 1);
                }
                comp.setText(str + (str.equals("")?"" : ",") + addressID);

            }
        }
    }

    public void setTxtComponent(JTextComponent comp) {
        this.comp = comp;
    }

	public void setNameComponent(JTextComponent txtName) {
		this.txtName = txtName;
	}
}
