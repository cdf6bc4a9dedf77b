/*
 * Edits one stored workflow as a diagram: setVO loads the value object's serialized diagram bytes
 * into the shared data box, which both the editing network and the property sheet read. Clicking a
 * canvas element previews it in a small side network, and the property sheet uses attribute lists
 * built at construction from XML resources. Saving writes the box back to bytes on the value
 * object and sends it to the server. Closing the tab compares the current bytes with a round-trip
 * of the stored bytes, plus the description and the restore flag, to decide whether to ask about
 * saving.
 */
package bb.gui.company.workflow;

import bb.common.WorkFlowVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.NetWorkHomePage;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.main.MainTabCloseListener;
import bb.gui.man.mps.WorkCenterNode;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.TDataBox;
import twaver.network.TNetwork;
import twaver.table.Category;
import twaver.table.TPropertySheet;
import twaver.table.TPropertySheetPane;

public class WorkFlowUI extends ClientUI {
    /**
     * Shared model: the editing network and the property sheet both point at this box, so loading
     * into it refreshes both.
     */
    private TDataBox box = new TDataBox();
    private WorkFlowNetwork network = new WorkFlowNetwork(true);
    /**
     * Preview pane in the lower right cell; its contents follow the last canvas click.
     */
    private WorkFlowDemoNetwork demoNetwork = new WorkFlowDemoNetwork();
    private TPropertySheet sheet = new TPropertySheet();
    private TPropertySheetPane sheetPane = new TPropertySheetPane(sheet);
    /**
     * Two rows: the property sheet on top, the preview network below.
     */
    private JPanel rightPane = new JPanel(new GridLayout(2,1));
    /**
     * Value object being edited; it stays null until setVO is called, and saving, restoring and
     * closing all read it.
     */
    private WorkFlowVO vo = null;
    private WorkFlowGeneralPane generalPane = new WorkFlowGeneralPane();
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
    private JPanel networkPane = new JPanel(new BorderLayout());
    /**
     * True when the loaded workflow is a predefined one; it shows the restore button and makes a
     * save also update NetWorkHomePage.map.
     */
    private boolean predefine = false;
    private JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    private BB2UIButton btnRestore = new BB2UIButton(CompanySettingsUtil.getString("WorkFlowUI.RestoreDefault"));
    /**
     * Set once a restore to default finds its match, so closing the tab still prompts even though
     * the restored bytes match the new value object; it stays true afterwards.
     */
    private boolean changed = false;
    
    /**
     * Lays out the description pane on top, the split diagram area in the middle and the buttons
     * below, then wires clicks, save, restore and tab closing, and registers property attributes
     * per element class.
     */
    public WorkFlowUI() {
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(5,10,0,10));
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
        add(generalPane, BorderLayout.NORTH);
        add(networkPane);
        networkPane.add(splitPane);
        network.setDataBox(box);
        rightPane.add(sheetPane);
        rightPane.add(demoNetwork);
        // Widths derive from the right pane's preferred width w: the network gets 2w and the sheet
        // w/2, so w = 300 gives 600 and 150, and the divider starts at 600.
        ClientUtil.setPreferredWidth(network, 2 * rightPane.getPreferredSize().width);
        ClientUtil.setPreferredWidth(sheetPane, rightPane.getPreferredSize().width / 2);
        splitPane.setDividerLocation(network.getPreferredSize().width);
        splitPane.setLeftComponent(network);
        splitPane.setRightComponent(rightPane);
        // A resize weight of 0.8 hands 80% of any extra width to the diagram side.
        splitPane.setResizeWeight(0.8);
        splitPane.setOneTouchExpandable(true);
        networkPane.setBorder(ClientUtil.createTitleBorder(CompanySettingsUtil.getString("WorkFlowUI.WorkFlow")));
        add(buttonPane, BorderLayout.SOUTH);
        buttonPane.setBorder(null);
        buttonPane.getRightLeftButtonPane().add(btnRestore);
        sheet.setDataBox(network.getDataBox());
        sheet.setEditable(true);
        network.getCanvas().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // Only workflow nodes and sub-networks get a preview; any other hit, including
                // empty canvas, clears the preview box.
                Element source = network.getElementPhysicalAt(e.getPoint());
                if (source instanceof WorkFlowNode) {
                    demoNetwork.setElement((WorkFlowNode)source);
                } else if (source instanceof WorkFLowSubNetwork) {
                    demoNetwork.setElement((WorkFLowSubNetwork)source);
                }else
                {
                    demoNetwork.getDataBox().clear();
                }
            }
        });
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                saveWorkFlow();
            }
        });
        btnRestore.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                restoreDefault();
            }
        });
        this.addTabCloseListener(new MainTabCloseListener() {
            public void tabClosed() {
            }
            
            public boolean tabClosing() {
                try {
                    // Both sides go through the same encoding: the live box is serialized, and the
                    // stored bytes are loaded into a scratch box and serialized again.
                    byte[] data = ClientUtil.getDataBoxJarData(box);                    
                    TDataBox box2 = new TDataBox();
                    ClientUtil.setDataBoxByJarData(box2, vo.getWorkFlowData());
                    byte[] data2 = ClientUtil.getDataBoxJarData(box2);
                    String description = generalPane.txtDescription.getText();
                    // The tab closes without asking only when no restore happened, the bytes match
                    // and the description is unchanged; if serialization throws, the exception is
                    // shown and the user is still asked.
                    if(!changed && WorkFlowUI.equal(data,data2) && description.equals(vo.getDescription())){           
                        return true;
                    } 
                } catch (IOException e) {
                    ClientUtil.showException(e);
                }                
                int count = JOptionPane.showConfirmDialog(
                        WorkFlowUI.this, CompanySettingsUtil.getString("WorkFlowUI.saveworkflow"), "Confirm",
                        JOptionPane.YES_NO_OPTION);
                // Only a yes answer saves.
                if (count == JOptionPane.YES_OPTION) {
                    saveWorkFlow();
                }
                // Whatever the answer, the tab is allowed to close.
                return true;
            }
        });               
        try {
            // Sub-networks reuse the node property file but drop the operateCode attribute; an
            // exception in one registration skips the ones after it.
            sheet.registerElementClassAttributes(WorkFlowNode.class, createAttributes("WorkFlowNodeProperty.xml",true));
            sheet.registerElementClassAttributes(WorkFlowLink.class, createAttributes("WorkFlowLinkProperty.xml",true));
            sheet.registerElementClassAttributes(WorkFLowSubNetwork.class, createAttributes("WorkFlowNodeProperty.xml",false));
            sheet.registerElementClassAttributes(WorkFlowText.class, createAttributes("WorkFlowTextProperty.xml",true));
            sheet.registerElementClassAttributes(WorkCenterNode.class, createAttributes("WorkCenterNodeProperty.xml",true));
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }
    
    /**
     * Clears the box before loading the new bytes, then refreshes the description pane, title,
     * predefined flag and OK button label; a failed load is shown and the remaining steps still
     * run.
     */
    public void setVO(WorkFlowVO vo) {
        this.vo = vo;
        
        try {
            network.getDataBox().clear();
            ClientUtil.setDataBoxByJarData(network.getDataBox(), vo.getWorkFlowData());
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
        generalPane.setVO(vo);
        this.setTitle(vo.getWorkFlowName() + " " + CompanySettingsUtil.getString("WorkFlowUI.Properties"));
        predefine = WorkFlowActionManager.isPredefine(vo);
        btnRestore.setVisible(predefine);
        buttonPane.getOkButton().setText(CompanySettingsUtil.getString("WorkFlowUI.UpdateWorkFlow"));
    }
    
    private void restoreDefault() {
        // The flag is recomputed from the current value object rather than read from the field.
        boolean predefine = WorkFlowActionManager.isPredefine(vo);
        if (predefine) {
            int count = JOptionPane.showConfirmDialog(
                    this, "Are You Sure to Restore, The change will be lost", "Confirm",
                            JOptionPane.YES_NO_OPTION);
            if (count == JOptionPane.YES_OPTION) {
                // Takes the predefined list for the client's language and loads a copyWorkFlow
                // result for the first entry with the same name; with no match nothing is loaded
                // and changed keeps its value.
                ArrayList<WorkFlowVO> predefinedWorkFlow = WorkFlowActionManager.predefinedWorkFlowMap.get(ClientContext.getLanguageCode());
                for (WorkFlowVO vo : predefinedWorkFlow) {
                    if (vo.getWorkFlowName().equals(this.vo.getWorkFlowName())) {
                        // setVO replaces this.vo with the copy, so later saves write to that
                        // object.
                        this.setVO(WorkFlowActionManager.copyWorkFlow(vo));
                        changed = true;
                        break;
                    }
                }
            }
        }
        
    }
    
    private void saveWorkFlow() {
        try {
            ClientUtil.getDataBoxJarDataWihtImageData(network.getDataBox(),vo.getWorkFlowName());
            // The serialized box becomes the value object's workflow data, the description is
            // copied, and the object goes to updateWorkFlow; any exception is shown instead of
            // propagating.
            byte[] workFlowByte = ClientUtil.getDataBoxJarData(network.getDataBox());
            vo.setWorkFlowData(workFlowByte);
            vo.setDescription(generalPane.txtDescription.getText());
            for(byte b:workFlowByte){
                System.out.print(b+"@");
            }
            CompanySettingServerActionManager.getInstance().updateWorkFlow(vo);
            if (predefine) {
                // The value object is stored under its name, replacing any earlier entry with that
                // name.
                NetWorkHomePage.map.put(vo.getWorkFlowName(), vo);
            }
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }
    
    /**
     * Compares byte by byte: different lengths are unequal and two empty arrays are equal; for
     * {1,2} against {1,3} the loop returns false at index 1.
     */
    public static boolean equal(byte[] b1 , byte[] b2){
        if (b1.length != b2.length) {
            return false;
        }
        int len = b1.length;
        for (int i=0;i<len;i++) {
            if (b1[i] != b2[i]) {
                return false;
            }
        }
        return true;
    }
    /**
     * Only toggles whether the description field is editable; no button is changed.
     */
    public void setButtonVisible(boolean aFlag) {
        generalPane.txtDescription.setEditable(aFlag);
    }
    public TNetwork getNetwork() {    
        return network;
    }
    
    /**
     * Builds property-sheet attributes from an XML resource beside this class: each category
     * element not named system is registered with its translated display name, and each attribute
     * element under it becomes an ElementAttribute in document order. When withOperateCode is
     * false, attributes named operateCode are left out.
     */
    private static ArrayList<ElementAttribute> createAttributes(String xmlName,boolean withOperateCode) throws Exception {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // getResource returns null for a missing resource, so openStream then throws a
        // NullPointerException, which the constructor's catch shows.
        InputStream is = WorkFlowUI.class.getResource(xmlName).openStream();
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.parse(is);
        } finally {
            // The stream is closed even when parsing fails.
            is.close();
        }
        NodeList nodes = doc.getElementsByTagName("category");
        int len = nodes.getLength();
        for (int i = 0; i < len; i++) {
            org.w3c.dom.Element node = (org.w3c.dom.Element) nodes.item(i);
            String category = node.getAttribute("name");
            String display = node.getAttribute("displayName");
            if (!category.equals("system")) {
                Category.registerCategory(category, getI18NString(display));
                // getElementsByTagName searches all descendants, not only direct children.
                NodeList children = node.getElementsByTagName("attribute");
                int lengh = children.getLength();
                for (int j = 0; j < lengh; j++) {
                    ElementAttribute att = new ElementAttribute();
                    org.w3c.dom.Element child = (org.w3c.dom.Element) children.item(j);
                    String name = child.getAttribute("name");
                    if(name.equals("operateCode") && !withOperateCode)
                    {
                        continue;
                    }else
                    {
                        String displayName = child.getAttribute("displayName");
                        String readMethod = child.getAttribute("readMethod");
                        String writeMethod = child.getAttribute("writeMethod");
                        String renderer = child.getAttribute("renderer");
                        String editor = child.getAttribute("editor");
                        String clientPropertyKey = child.getAttribute("clientPropertyKey");
                        String javaClass = child.getAttribute("javaClass");
                        
                        // Each setter runs only for values present and non-empty in the file, so
                        // absent ones keep the ElementAttribute defaults.
                        if (!isEmptyString(name)) {
                            att.setName(name);
                        }
                        if (!isEmptyString(readMethod)) {
                            att.setReadMethod(readMethod);
                        }
                        if (!isEmptyString(writeMethod)) {
                            att.setWriteMethod(writeMethod);
                        }
                        if (!isEmptyString(renderer)) {
                            att.setRendererClass(renderer);
                        }
                        if (!isEmptyString(editor)) {
                            att.setEditorClass(editor);
                        }
                        if (!isEmptyString(clientPropertyKey)) {
                            att.setClientPropertyKey(clientPropertyKey);
                        }
                        if (!isEmptyString(javaClass)) {
                            // Class.forName throws when the class cannot be loaded, which aborts
                            // the whole list.
                            att.setJavaClass(Class.forName(javaClass));
                        }
                        att.setCategoryName(category);
                        // Category and display name are set on every attribute; a missing display
                        // name gets the placeholder from getI18NString.
                        att.setDisplayName(getI18NString(displayName));
                        attributes.add(att);
                    }
                }
            }
        }
        return attributes;
    }
    
    /**
     * Prefixes the key before lookup, so key Name looks up WorkFlowUIProperty.Name; a null or
     * empty key returns a fixed placeholder with no lookup.
     */
    private static String getI18NString(String key) {
        if (key == null || "".equals(key)) {
            return "need displayname";
        }
        return CompanySettingsUtil.getString("WorkFlowUIProperty." + key);
    }
    
    /**
     * True only for null or zero-length text; whitespace counts as content.
     */
    private static boolean isEmptyString(String text) {
        if (text == null || "".equals(text)) {
            return true;
        }
        return false;
    }
    
}
