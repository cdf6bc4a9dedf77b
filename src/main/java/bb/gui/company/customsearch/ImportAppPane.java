/*
 * Dialog pane that imports an application package: a jar chosen by the user that may carry a
 * serialized custom search and a serialized data filter. add requires a selected file, then runs
 * importCustomSearch and importDataFilter in that order. Each import opens the jar and takes the
 * first entry under its folder name. It Base64-decodes and deserializes that entry into a value
 * object, checks the signed XML with validate, and refuses an ID the server already has. Only then
 * does it store the object and report success. A failure in the first import throws out of add, so
 * the data filter is not attempted.
 */
package bb.gui.company.customsearch;

import bb.common.BB2Util;
import bb.common.CustomSearchVO;
import bb.common.DataFilterVO;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.TableLayout;

import free.XmlUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import twaver.TWaverUtil;

public class ImportAppPane extends AddActionPane {
    /**
     * Shows the absolute path of the jar chosen through btnFile.
     */
    private JTextField txtFile = new DisplayTextField();
    private BB2UIButton btnFile = new BB2UIButton(IconStore.OPEN_ICON);

    public ImportAppPane() {
        setLayout(new TableLayout(5, 5));
        add(new JLabel(CompanySettingsUtil.getString("ImportAppPane.AppFile")));
        JPanel filePane = new JPanel(new BorderLayout());
        filePane.add(txtFile);
        filePane.add(btnFile, BorderLayout.EAST);
        add(filePane);
        btnFile.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                openFile();
            }
        });
    }

    /**
     * The jar to import; it is null until openFile picks one, and add refuses to run while it is
     * null.
     */
    private File file = null;

    @Override
    public boolean add() throws Exception {
        // With no file chosen, the required-input message points at the browse button and add
        // returns false without importing anything.
        if (file == null) {
            CommonUI.showInputRequied(btnFile, CompanySettingsUtil.getString("ImportAppPane.AppFile"));
            return false;
        }
        importCustomSearch();
        importDataFilter();
        return true;
    }

    @Override
    public ClientUI getFollowingUI() throws Exception {
        return null;

    }

    private void importCustomSearch() throws Exception {
        File jf = file;
        // A jar: URL ending in "!/" points at the archive root, so the connection hands back the
        // whole JarFile.
        String jarURLString = "jar:" + jf.toURI() + "!/";
        URL url = new URL(jarURLString);
        JarURLConnection jarConnection = (JarURLConnection) url.openConnection();
        JarFile jarfile = jarConnection.getJarFile();
        //  使用JarFile类内置的entries()方法获取一个枚举对象实例，该对象将遍历JarFile内部的ZipEntries。
        String csFileName = "";
        Enumeration e = jarfile.entries();
        while (e.hasMoreElements()) {
            JarEntry entry = (JarEntry) e.nextElement();
            String name = entry.getName();
            // Only the first entry whose name starts with customsearch followed by a backslash is
            // used; any later ones are ignored.
            if (name.startsWith("customsearch\\")) {
                csFileName = name;
                break;
            }
        }
        // A jar without such an entry simply imports no custom search; this is not an error.
        if (csFileName == null || csFileName.isEmpty()) {
            return;
        }
        JarEntry entry = (JarEntry) jarfile.getEntry(csFileName);
        InputStream csIn = jarfile.getInputStream(entry);
        byte[] bytes = readAll(csIn);
        // The entry holds Base64 text. Decoding it gives the serialized CustomSearchVO bytes, and
        // the VO's XML must pass validate before anything reaches the server.
        CustomSearchVO vo = (CustomSearchVO) BB2Util.readByBytes(TWaverUtil.decodeBase64Buffer(bytes));
        validate(vo.getXml());

        CompanySettingServerActionManager manager = CompanySettingServerActionManager.getInstance();
        // An ID the server already knows aborts with the already-exists message instead of
        // overwriting the stored one.
        if (manager.getCustomSearch(vo.getId()) != null) {
            throw new Exception(CompanySettingsUtil.getString("ImportAppPane.Appalreadyexists"));
        }

        manager.addCustomSearch(vo);
        CommonUI.showSuccess(this);
    }

    /**
     * Same steps as importCustomSearch, but for the datafilter folder and a DataFilterVO, whose
     * validate XML is the part checked.
     */
    private void importDataFilter() throws Exception {
        File jf = file;
        String jarURLString = "jar:" + jf.toURI() + "!/";
        URL url = new URL(jarURLString);
        JarURLConnection jarConnection = (JarURLConnection) url.openConnection();
        JarFile jarfile = jarConnection.getJarFile();
        //  使用JarFile类内置的entries()方法获取一个枚举对象实例，该对象将遍历JarFile内部的ZipEntries。
        String dfFileName = "";
        Enumeration e = jarfile.entries();
        while (e.hasMoreElements()) {
            JarEntry entry = (JarEntry) e.nextElement();
            String name = entry.getName();
            if (name.startsWith("datafilter\\")) {
                dfFileName = name;
                break;
            }
        }
        if (dfFileName == null || dfFileName.isEmpty()) {
            return;
        }
        JarEntry entry = (JarEntry) jarfile.getEntry(dfFileName);
        InputStream csIn = jarfile.getInputStream(entry);
        byte[] bytes = readAll(csIn);
        DataFilterVO vo = (DataFilterVO) BB2Util.readByBytes(TWaverUtil.decodeBase64Buffer(bytes));
        validate(vo.getValidate());

        CompanySettingServerActionManager manager = CompanySettingServerActionManager.getInstance();
        if (manager.getDataFilter(vo.getId()) != null) {
            throw new Exception(CompanySettingsUtil.getString("ImportAppPane.Appalreadyexists"));
        }

        manager.addDataFilter(vo);
        CommonUI.showSuccess(this);
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1. The finally block closes the
     * stream even when reading fails.
     */
    static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
        finally {
            in.close();
        }
    }

    /**
     * Throws on the first check that fails and returns normally only when every check passes. The
     * XML signature must verify first; then the text is parsed as UTF-8 and at least one validate
     * element must exist.
     */
    private void validate(String xml) throws Exception {
        boolean b = XmlSignature.validateString(xml);
        if (!b) {
            throw new Exception(CompanySettingsUtil.getString("ImportAppPane.ValidateFailure"));
        }

        ByteArrayInputStream in = new ByteArrayInputStream(xml.getBytes("UTF-8"));
        XmlUtil.XmlRead read = new XmlUtil.XmlRead(in);
        NodeList list = read.getDocument().getElementsByTagName("validate");
        CompanySettingServerActionManager manager = CompanySettingServerActionManager.getInstance();
        // The server's company name and hardware addresses are fetched once, before any element is
        // checked.
        String serverCompanyName = manager.getCompanyName();
        Set<String> serverMacAddresses = FacadeWrapper.getInstance().getServerAllHardwareAddress();
        if (list != null && list.getLength() != 0) {
            int count = list.getLength();
            // Every validate element must pass both checks, each using only the first CompanyName
            // and the first MacAddress inside it.
            for (int i = 0; i < count; i++) {
                Node node = list.item(i);
                if (node.getNodeName().equalsIgnoreCase("validate")) {
                    Element element = (Element) node;
                    NodeList companyList = element.getElementsByTagName("CompanyName");
                    if (companyList == null || companyList.getLength() <= 0) {
                        throw new Exception(CompanySettingsUtil.getString("ImportAppPane.ValidateCompanyNameFailure"));
                    }
                    else {
                        Element companyNode = (Element) companyList.item(0);
                        // The text content is used, falling back to the value attribute when it is
                        // null, and it must equal the server's company name ignoring case.
                        String companyName = companyNode.getTextContent();
                        if (companyName == null) {
                            companyName = companyNode.getAttribute("value");
                        }

                        if (companyName == null || !companyName.equalsIgnoreCase(serverCompanyName)) {
                            throw new Exception(CompanySettingsUtil.getString("ImportAppPane.ValidateCompanyNameFailure"));
                        }
                        else {
                            NodeList macAddressList = element.getElementsByTagName("MacAddress");
                            if (macAddressList == null || macAddressList.getLength() <= 0) {
                                throw new Exception(CompanySettingsUtil.getString("ImportAppPane.ValidateMacAddressFailure"));
                            }
                            else {
                                Element macAddressNode = (Element) macAddressList.item(0);
                                String macAddress = macAddressNode.getTextContent();
                                if (macAddress == null) {
                                    macAddressNode.getAttribute("value");
                                }

                                Iterator<String> it = serverMacAddresses.iterator();
                                if (macAddress == null) {
                                    throw new Exception(CompanySettingsUtil.getString("ImportAppPane.ValidateMacAddressFailure"));
                                }
                                else {
                                    boolean found = false;
                                    // The address passes if it equals any one of the server's
                                    // hardware addresses ignoring case, so a single matching
                                    // address is enough.
                                    while (it.hasNext()) {
                                        String serverMacAddress = it.next();
                                        if (macAddress.equalsIgnoreCase(serverMacAddress)) {
                                            found = true;
                                            break;
                                        }
                                    }
                                    if (!found) {
                                        throw new Exception(CompanySettingsUtil.getString("ImportAppPane.ValidateMacAddressFailure"));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        else {
            throw new Exception(CompanySettingsUtil.getString("ImportAppPane.NoValidateInformation"));
        }
    }

    private void openFile() {
        // Shows only jar files; cancelling leaves the previous choice and path text unchanged.
        File selected = FileChooserManager.getSelectedFile(this, FileChooserManager.JAR_FILTER);
        if (selected != null) {
            file = selected;
            txtFile.setText(file.getAbsolutePath());
        }
    }

    /**
     * Localized title of this import pane.
     */
    public static String getTitle() {
        return CompanySettingsUtil.getString("ImportAppPane.ImportApp");
    }
}
