/*
 * Edits one language's description of a non-conformance code in a modal dialog opened from
 * UpdateNcCodeUI, whose table and code VO it shares. With no description VO the dialog adds a
 * description; with one it edits that description, the language stays locked, and only the text
 * can change. On OK the text is trimmed and, for en_US, checked to be English. It is then either
 * written into an existing row or added both to the code VO's description collection and to the
 * shared table. okAction disposes the dialog itself, and only after that write.
 */
package bb.gui.quality.nc;

import bb.common.NonConformanceCodeDescriptionPK;
import bb.common.NonConformanceCodeDescriptionVO;
import bb.common.NonConformanceCodeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.LanguageComboBox;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class NcCodeMultiDescriptionEditUI extends JDialog
{
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,cancel");
    JPanel mainPane = new JPanel();
    BorderLayout mainLayout = new BorderLayout();
    JPanel topPane = new JPanel();
    BorderLayout topLayout = new BorderLayout();
    JLabel lbTitle = new JLabel();
    JPanel centerPane = new JPanel();
    BorderLayout centerLayout = new BorderLayout();
    JPanel languagePane = new JPanel();
    BorderLayout languageLayout = new BorderLayout();
    JLabel lbLanguage = new JLabel();
    LanguageComboBox languageComBox = new LanguageComboBox();
    JScrollPane scrollPane = new JScrollPane();
    /**
     * The parent's table is used directly, so rows added or refreshed here appear at once in
     * UpdateNcCodeUI.
     */
    NcCodeMultiDescriptionTable table = null;
    JTextArea txtDesc = new JTextArea();
    /**
     * This is the row selected in the shared table when the dialog opened; only edit mode
     * refreshes it after changing the description.
     */
    private BB2Node node = null;
    /**
     * This is true exactly when no description VO was passed to the constructor.
     */
    private boolean isAdd = false;
    private NonConformanceCodeVO codeVo = null;
    private NonConformanceCodeDescriptionVO descriptionVO = null;

    public NcCodeMultiDescriptionEditUI(UpdateNcCodeUI parent)
    {
        this(parent,null);
    }
    
    public NcCodeMultiDescriptionEditUI(UpdateNcCodeUI parent,NonConformanceCodeDescriptionVO descriptionVO)
    {
        super(ClientUtil.getWindowForComponent(parent));
        setModal(true);
        table = parent.table;
        // A null argument leaves the field null, which turns the dialog into an add dialog below.
        if(!ClientUtil.isNullObject(descriptionVO))
            this.descriptionVO = descriptionVO;
        if(ClientUtil.isNullObject(this.descriptionVO))
            isAdd = true;
        node = (BB2Node)table.getDataBox().getLastSelectedElement();
        codeVo = parent.vo;
        // init must run before initData, which replaces the generic label text with a header that
        // carries the code.
        init();
        setSize(400, 300);
        ClientUtil.setupWindow(this);
        initData();
    }
    
    private void init()
    {
        mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
        mainPane.setLayout(mainLayout);
        topPane.setLayout(topLayout);
        lbTitle.setText(QualityUtil.getString("NcCodeMultiDescriptionEditUI.Description"));
        centerPane.setLayout(centerLayout);
        languagePane.setInputVerifier(null);
        languagePane.setLayout(languageLayout);
        lbLanguage.setText(QualityUtil.getString("NcCodeMultiDescriptionEditUI.Language"));
        mainLayout.setVgap(10);
        languageLayout.setHgap(5);
        centerLayout.setVgap(5);
        txtDesc.setLineWrap(true);
        txtDesc.setWrapStyleWord(true);        
        this.setTitle(QualityUtil.getString("NcCodeMultiDescriptionEditUI.Title"));
        this.add(buttonPane, BorderLayout.SOUTH);
        this.add(mainPane, BorderLayout.CENTER);
        topPane.add(lbTitle, BorderLayout.WEST);
        mainPane.add(topPane, BorderLayout.NORTH);
        mainPane.add(centerPane, BorderLayout.CENTER);
        languagePane.add(lbLanguage, BorderLayout.WEST);
        languagePane.add(languageComBox, BorderLayout.CENTER);
        centerPane.add(languagePane, BorderLayout.NORTH);
        centerPane.add(scrollPane, BorderLayout.CENTER);
        scrollPane.getViewport().add(txtDesc);
        
        buttonPane.getOkButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                okAction();               
            }
            
        });
    }
    
    private void okAction()
    {
        // Trimming comes first so that both the English check and the stored description use the
        // trimmed text.
        ClientUtil.trimWindowTextFields(this);
        // Only en_US descriptions are checked; for any other language any text is accepted.
        if("en_US".equalsIgnoreCase(languageComBox.getSelectedLanguageCode()))
        {
            if(!StringUtil.isEnglishString(txtDesc.getText()))
            {
                CommonUI.showMessage(this, QualityUtil.getString("NcCodeMultiDescriptionEditUI.InvalidDescription"));
                txtDesc.requestFocus();
                // Returning without dispose keeps the dialog open with the typed text so it can be
                // corrected.
                return;
            }
        }
        if(isAdd)
        {
            descriptionVO = new NonConformanceCodeDescriptionVO();
            String language = languageComBox.getSelectedItem().toString();
            NonConformanceCodeDescriptionPK descriptionPK = new NonConformanceCodeDescriptionPK();
            descriptionPK.setLanguage(language);
            boolean exist=false;
            // In this duplicate check, the first row whose language matches the selected one
            // ignoring case triggers a yes/no prompt. No returns focus to the language box and
            // leaves the dialog open. Yes overwrites that row's description in place, refreshes it
            // and stops the scan.
            for(Object o:table.getDataBox().getAllElements())
            {
                BB2Node element = (BB2Node)o;
                NonConformanceCodeDescriptionVO tempDescVo = (NonConformanceCodeDescriptionVO)element.getUserObject();
                if(!tempDescVo.getPk().getLanguage().equalsIgnoreCase(language))
                    continue;
                int result = JOptionPane.showConfirmDialog(this, QualityUtil.getString("NcCodeMultiDescriptionEditUI.isExist"), "", JOptionPane.YES_NO_OPTION);
                if(result != JOptionPane.YES_OPTION)
                {
                    languageComBox.requestFocus();
                    return;
                }else
                {
                    exist = true;
                    tempDescVo.setDescription(txtDesc.getText());
                    element.updateUI();
                    break; 
                } 
            }        
            if(!exist)
            {
                // The new key pairs the parent code with the chosen language. The VO goes into
                // both the code VO's collection and the table so the two stay in step.
                descriptionPK.setCode(codeVo.getCode());
                descriptionVO.setPk(descriptionPK);
                descriptionVO.setDescription(txtDesc.getText());
                codeVo.getDescriptions().add(descriptionVO);
                table.addElement(descriptionVO);
            }
        }
        else
        {
            descriptionVO.setDescription(txtDesc.getText());
            node.updateUI();
        }
        // This is reached only after a successful add, overwrite or edit.
        this.dispose();
    }
    
    private void initData()
    {
        if(isAdd)
        {
            languageComBox.setEnabled(true);
        }
        else
        {
            // The language is part of the key, so edit mode fixes it and only loads the stored
            // text.
            languageComBox.setEnabled(false);
            languageComBox.setSelectedItem(descriptionVO.getPk().getLanguage());
            txtDesc.setText(descriptionVO.getDescription());
        }
        String title = QualityUtil.getString("NcCodeMultiDescriptionEditUI.Header",codeVo.getCode());
        lbTitle.setText(title);
    }

}
