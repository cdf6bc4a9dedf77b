/*
 * A form pane for attaching a file to a sales order, or for editing the details of a document
 * already attached. The constructor reads the order number from the enclosing sales order screen,
 * builds the form, and fills it from an existing record when one is given. The upload button
 * records the chosen file and shows its name, size and extension. add() checks the input and loads
 * the shared agent with the file bytes, metadata and client address. getFollowingUI() then sends
 * that agent to the server and reloads the parent's document table with the result, so it relies
 * on add() having filled the agent first.
 */
package bb.gui.sales.so;

import bb.common.MiscDocAgent;
import bb.common.SalesOrderDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

/**
 * 销售订单上传文件。
 */
public class SODocumentAddPane extends AddActionPane
{
    JLabel lbSONumber = new JLabel( SalesUtil.getString("SODocumentAddPane.SONumber"));
    DisplayTextField txtSONumber = new DisplayTextField();
    
    JLabel lbLength = new JLabel(SalesUtil.getString("QuoteDocumentAddPane.Length"));
    DisplayTextField txtLength = new DisplayTextField();
    
    JLabel lbExtention = new JLabel(SalesUtil.getString("QuoteDocumentAddPane.Extention"));
    DisplayTextField txtExtention = new DisplayTextField();

	JLabel lbDate = new JLabel(SalesUtil.getString("QuoteDocumentAddPane.DocumentDate"));
	JDatePicker txtDate = new JDatePicker();
	
    JLabel lbDocumentDescription = new JLabel(SalesUtil.getString("QuoteDocumentAddPane.DocumentDescription"));
    JTextArea txtDocumentDescription = new JTextArea();
    
    JLabel lbComments = new JLabel( SalesUtil.getString("QuoteDocumentAddPane.Comments"));
    JTextArea txtComments = new JTextArea();
    
    JLabel lbAttach = new JLabel( SalesUtil.getString("QuoteDocumentAddPane.Attach"));
    JTextField txtAttach = new JTextField(10);
    OpenFileButton btnUpload = new OpenFileButton();
    JPanel attachPane = new JPanel(new BorderLayout());
    
    /**
     * Owning table pane; its soDocumentTable is refreshed after the server call.
     */
    SalesOrderUITablePane parent = null;
    /**
     * Request object built up by add() and sent by getFollowingUI(); it lives as long as the pane.
     */
    MiscDocAgent agent = new MiscDocAgent();
    /**
     * Null when creating a new document; set when editing. It decides the required-label marking,
     * whether setData() runs, and whether a control number is sent.
     */
    SalesOrderDocumentVO vo = null;
    
    /**
     * Set only by the upload button; stays null until the user picks a file.
     */
    File file;

    public SODocumentAddPane(SalesOrderUITablePane parent)
    {
        this(parent, null);
    }

    /**
     * The cast throws ClassCastException unless the parent sits inside a SalesOrderUI. vo is
     * assigned before init() because init() reads it to decide whether the attach label is marked
     * as required.
     */
    public SODocumentAddPane(SalesOrderUITablePane parent, SalesOrderDocumentVO vo)
    {
        this.parent = parent;

        SalesOrderUI ui = (SalesOrderUI)ClientUtil.getClientUIForComponent(parent);


        this.txtSONumber.setText(ui.vo.getSalesOrderNumber());


        this.vo = vo;

        init();
        if(vo != null)
        {
            setData();
        }
    }

    private void init()
    {
        txtDocumentDescription.setLineWrap(true);
        txtDocumentDescription.setWrapStyleWord(true);
        txtDocumentDescription.setRows(3);
        
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        txtComments.setRows(3);
        
        attachPane.add(txtAttach);
        attachPane.add(btnUpload, BorderLayout.EAST);
        
        setLayout(new TableLayout());
        add(lbSONumber);
        add(txtSONumber);
        add(lbLength);
        add(txtLength);
        add(lbExtention);
        add(txtExtention);
        add(lbDate);
        add(txtDate);
        add(lbDocumentDescription);
        add(new JScrollPane(txtDocumentDescription));

        add(lbComments);
        add(new JScrollPane(txtComments));

        add(lbAttach);
        add(attachPane);

        btnUpload.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The chooser offers all files, PDF and ZIP filters; a null result leaves any
                // earlier choice and the shown fields unchanged.
                File selected = FileChooserManager.getSelectedFile(SODocumentAddPane.this, new FileFilter[]
                                                        {
                                                            FileChooserManager.ALL_FILTER,
                                                         	FileChooserManager.PDF_FILTER,
                                                            FileChooserManager.ZIP_FILTER,
                                                        });
                if(selected != null)
                {
                    file = selected;
                    txtAttach.setText(file.getName());
                    // Shows the size in bytes as reported by File.length().
                    txtLength.setText( Long.valueOf(file.length()) );
                    txtExtention.setText( ClientUtil.getFileExtension(file) );
                }
            }
        });

        // A new document must have a file attached
        if(vo == null)
        {
            ClientUtil.setRequisiteLabel(lbAttach);
        }
    }

    /**
     * Shows the stored record's values. file stays null here, so add() keeps the stored content
     * unless the user picks a new file.
     */
    private void setData()
    {
    	txtLength.setText( Long.valueOf(vo.getDocLength()) );
    	txtExtention.setText( vo.getExtension() );
        txtDate.setSelectedDate( vo.getDocumentDate() );
        txtDocumentDescription.setText( vo.getDocDescription() );
        txtComments.setText(vo.getComments());
        txtAttach.setText(vo.getDocFileName());
    }

    /**
     * Returns false with a message only when creating without a file. When editing without a new
     * file, the upload block is skipped and only the metadata is sent. For example, with vo set
     * and file null, the agent gets the comments, date, description, order number, client address
     * and vo.getIi(), but no bytes.
     */
    public boolean add() throws Exception
    {

        if(vo == null && file == null)
        {
            CommonUI.showMessage(this, SalesUtil.getString("QuoteDocumentAddPane.SelectaFileFirst") );
            return false;
        }
        else if(file != null)
        {
	        FileInputStream fin = new FileInputStream(file);
	        BufferedInputStream bin = new BufferedInputStream(fin);
	        try
	        {
	            // available() sizes the buffer, and readFully() fills it.
	            byte[] bytes = new byte[fin.available()];
	            new DataInputStream(bin).readFully(bytes);

	            agent.setDocument(bytes);
	        }
	        finally
	        {
	            bin.close();
	        }
            // Name, extension and length come from the file itself, not from the display fields.
            agent.setDocName( ClientUtil.getFileName(file) );
            agent.setExtension( ClientUtil.getFileExtension(file) );
            agent.setDocLength(file.length());
        }

        agent.setComments(txtComments.getText());
        agent.setDocumentDate(txtDate.getSelectedDate());
        agent.setDocDescription(txtDocumentDescription.getText());
        agent.setOrderNumber(txtSONumber.getText());
        // The client LAN address and hardware address are sent with every submission, new or
        // edited.
        agent.setLanIp (ClientUtil.getLocalIpAddress());
	    agent.setMacAdd (ClientUtil.getHardwareAddress());
	    
        if(vo != null)
        {
            // The control number identifies which existing document to update; a new document is
            // sent without one.
            agent.setControlNumber(vo.getIi());
        }

        return true;
    }

    /**
     * Sends the agent and installs the returned collection as the parent's document rows, then
     * returns null rather than another UI.
     */
    public ClientUI getFollowingUI() throws Exception
    {
        Collection result =  SalesServerActionManager.getInstance().uploadOrUpdateFTPSODoc(agent);
        parent.soDocumentTable.installTableData(result);
        return null;
    }

}
