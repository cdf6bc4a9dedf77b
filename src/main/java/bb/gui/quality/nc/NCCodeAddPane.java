/*
 * Form for creating a new non-conformance code with one description in the company's system
 * language. init builds the code field and description area and reads the company settings to
 * choose which format hint goes at the bottom. add reads the settings again, validates the input,
 * sends the new code to the server and keeps the returned object. getFollowingUI then uses that
 * stored object to clear the code cache and open the update view for the new code, so it acts only
 * after a successful add.
 */
package bb.gui.quality.nc;

import bb.common.CompanyVO;
import bb.common.NonConformanceCodeDescriptionPK;
import bb.common.NonConformanceCodeDescriptionVO;
import bb.common.NonConformanceCodeVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class NCCodeAddPane extends AddActionPane {
    JLabel lbCode = new JLabel();
    JTextField txtCode = new JTextField();
    JLabel lbDescription = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtDescription = new JTextArea();
    /**
     * Null until add succeeds; getFollowingUI does nothing while it is null.
     */
    private NonConformanceCodeVO ncCode = null;


    public NCCodeAddPane() {
        init();
    }

    private void init() {
        lbCode.setText(QualityUtil.getString("NCCodeAddPane.Code"));
        JPanel topPanel = new JPanel();
        topPanel.setLayout(new TableLayout(10, 5, true));
        setLayout(new BorderLayout());

        txtCode.setPreferredSize(new Dimension(150, 22));
        lbDescription.setText(QualityUtil.getString("NCCodeAddPane.Description")); //$NON-NLS-1$
        txtDescription.setLineWrap(true);
        txtDescription.setRows(4);
        txtDescription.setWrapStyleWord(true);
        topPanel.add(lbCode, null);
        topPanel.add(txtCode, null);
        // One preferred-size row and two columns, with only the first cell holding the description
        // label.
        double[] rows = { TableLayout.PREFERRED };
        double[] columns = { TableLayout.PREFERRED, TableLayout.PREFERRED };
        TableLayoutEx layout = new TableLayoutEx(columns, rows);
        layout.setHGap(5);
        JPanel languagePane = new JPanel(layout);
        languagePane.add(lbDescription, "0,0");
        topPanel.add(languagePane, null);
        topPanel.add(jScrollPane1, null);
        add(topPanel, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(txtDescription, null);

        ClientUtil.setRequisiteLabel(lbCode);
        ClientUtil.setRequisiteLabel(lbDescription);
        // If the settings cannot be fetched, the error is shown and co stays null, which selects
        // the free-form hint below.
        CompanyVO co=null;
        try {
            co = CompanySettingServerActionManager.getInstance()
					.getCompanySettings();
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        // 根据公司定义需求来判断非合格代码应该是怎样的形式
        boolean ncCodeOnlyOneLetterOrTwoNumber = co != null && co.isNcCodeOnlyOneLetterOrTwoNumber();
        if (ncCodeOnlyOneLetterOrTwoNumber) {
            this.add(new JLabel(QualityUtil.getString("NCCodeAddPane.Comment")), //$NON-NLS-1$
            BorderLayout.SOUTH);
        } else {
            this.add(new JLabel(QualityUtil.getString("NCCodeAddPane.Comment2")), //$NON-NLS-1$
            BorderLayout.SOUTH);
        }
    }

    public boolean add() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        String code = txtCode.getText();
        String description = txtDescription.getText();

        // Fetched again on each add; unlike in init, a failure here is thrown to the caller
        // instead of being shown.
        CompanyVO co =CompanySettingServerActionManager.getInstance().getCompanySettings();
        // 根据公司定义需求来判断非合格代码应该是怎样的形式
        boolean ncCodeOnlyOneLetterOrTwoNumber = co
                .isNcCodeOnlyOneLetterOrTwoNumber();
        if (ncCodeOnlyOneLetterOrTwoNumber) {
            this.add(new JLabel(QualityUtil.getString("NCCodeAddPane.Comment")), //$NON-NLS-1$
                    BorderLayout.SOUTH);
        }

        // Text fields were trimmed just above, so a code of only spaces counts as empty.
        if (code.equals("")) {
            CommonUI.showMessage(NCCodeAddPane.this, QualityUtil
                    .getString("NCCodeAddPane.MissingCodeMessage")); //$NON-NLS-1$
            txtCode.requestFocus();
            return false;
        }
        // The description label, with its trailing colon removed, is passed as the field name to
        // the empty check; a true result stops the add.
        if (ClientUtil.isNullString(StringUtil.removeLastColon(QualityUtil.getString("NCCodeAddPane.Description")),//$NON-NLS-1$
            txtDescription, this)) {
            return false;
        }
        
        // Under the strict rule a code must be exactly one letter or exactly two digits: "A" and
        // "07" pass, while "AB", "7" and "A1" are rejected.
        if (!java.util.regex.Pattern.matches("[a-zA-Z]{1}", code)
                && !java.util.regex.Pattern.matches("[0-9]{2}", code)&& ncCodeOnlyOneLetterOrTwoNumber) {
            CommonUI.showMessage(NCCodeAddPane.this, QualityUtil
					.getString("NCCodeAddPane.sorry")); //$NON-NLS-1$
            txtCode.requestFocus();
            txtCode.selectAll();
            return false;
        } 
        
        // Under the free-form rule a code is 1 to 20 characters, all letters or all digits: "ABC"
        // and "123" pass, "A1" and a 21-letter code fail.
        if (!ncCodeOnlyOneLetterOrTwoNumber){
        	if (!java.util.regex.Pattern.matches("[a-zA-Z]{1,20}", code)
                    && !java.util.regex.Pattern.matches("[0-9]{1,20}", code)){
        		  CommonUI.showMessage(NCCodeAddPane.this, QualityUtil
      					.getString("NCCodeAddPane.sorry2")); //$NON-NLS-1$
                  txtCode.requestFocus();
                  txtCode.selectAll();
                  return false;	
        		}
        } else{
            // The check against the server for an existing code runs only under the strict rule.
            if (NcCodeActionManager.isNCCodeExist(code)) {
                CommonUI.showMessage(NCCodeAddPane.this, QualityUtil
    					.getString("NCCodeAddPane.Sorryduplicatecode")); //$NON-NLS-1$
                  txtCode.requestFocus();
                  txtCode.selectAll();
                  return false;
            }
        }
        NonConformanceCodeVO vo = new NonConformanceCodeVO();
        vo.setCode(code);
        // The current user's name is recorded as the code's origin.
        vo.setOrigin(ClientContext.getUserName());
        NonConformanceCodeDescriptionVO descriptionVO = new NonConformanceCodeDescriptionVO();
        // The description is keyed by the code plus the company system language, so it is stored
        // as that language's text.
        descriptionVO.setPk(new NonConformanceCodeDescriptionPK(code,
                CompanySettingServerActionManager.getInstance()
                        .getCompanySystemLanguage()));
        descriptionVO.setDescription(description);
        vo.getDescriptions().add(descriptionVO);
        // The server returns the stored code object, which is kept for getFollowingUI.
        NonConformanceCodeVO ncCode = QualityServerActionManager.getInstance().addNCC(vo);
        this.ncCode = ncCode;
        return true;
    }

    /**
     * Same title key that NcCodeActionManager and the home page add pane use for the add dialog.
     */
    public static final String ADD_TITLE = QualityUtil
            .getString("NcCodeActionManager.AddNewNonConformaceCode"); //$NON-NLS-1$

    public ClientUI getFollowingUI() throws Exception {
        if (ncCode != null) {
            // Clearing the cache first lets later lookups and descriptions include the new code;
            // the update tab for that code is then opened, and null is returned as the following
            // UI.
            NcCodeActionManager.clearCache();
            NcCodeActionManager.updateNCCode(this, ncCode.getCode());
        }
        return null;
    }
}
