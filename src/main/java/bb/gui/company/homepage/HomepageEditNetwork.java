/*
 * Provides the editing canvas for a homepage layout: a diagram network with a properties panel
 * docked below it that mirrors the single selected element. A selection change copies the
 * element's display text, URL and link target into the fields and radio buttons. Edits in those
 * fields are written straight back to the selected element by document and item listeners. Group
 * nodes take a separate path: setUrl pushes the chosen target into a content label held in a
 * client property, and getUrl loads a label back into the fields, with isAdjusting stopping that
 * load from being written back again.
 */
package bb.gui.company.homepage;

import bb.common.AllPartDocumentsPK;
import bb.common.PartDwfWithPartInfoResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.company.CompanySettingsUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.PersistenceManager;
import twaver.ResizableFilter;
import twaver.TDataBox;
import twaver.network.InteractionEvent;
import twaver.network.InteractionListener;
import twaver.network.TNetwork;
import twaver.network.background.ColorBackground;
import twaver.swing.LabelValueLayout;

public class HomepageEditNetwork extends TNetwork{

	
	private JTextArea txtName = new JTextArea();
	private JTextField txtURL = new JTextField();
	/**
	 * Only its button is used here; setEnalbeAll enables it together with the other controls.
	 */
	private HomepageBrowserPane txtHomepage = new HomepageBrowserPane();
	
	private JRadioButton rbURL = new JRadioButton(CompanySettingsUtil.getString("HomepageEditNetwork.DefaultLinkURL"));
	private JRadioButton rbDocument = new JRadioButton(CompanySettingsUtil.getString("HomepageEditNetwork.2BizBoxDocument"));
	private JRadioButton rbMFGDwf = new JRadioButton(CompanySettingsUtil.getString("HomepageEditNetwork.MFGDrawing"));
	/**
	 * The pane with the false flag serves the document link choice; the one with the true flag
	 * serves the MFG drawing choice.
	 */
	private DocumentUpdatePane documentPane = new DocumentUpdatePane(this,false);
	private DocumentUpdatePane mfgDocPane = new DocumentUpdatePane(this,true);
	/**
	 * True only while getUrl fills the fields, so that the listeners those fields fire reach
	 * setUrl and return without writing to the label.
	 */
	private boolean isAdjusting = false;
	
	static{
		// Registers both classes with the transient delegate so TWaver persistence treats them as
		// transient.
		PersistenceManager.registerClassDelegate(GroupNodeAttachment.class, PersistenceManager.TRANSIENT_DELEGATE);
		PersistenceManager.registerClassDelegate(HomepageEditNetwork.class, PersistenceManager.TRANSIENT_DELEGATE);
	}
	public HomepageEditNetwork() {
		init();
	}

	public HomepageEditNetwork(TDataBox box) {
		super(box);
		init();
	}

	/**
	 * Listeners are attached before rbURL is selected, so that selection already runs the item
	 * listener. setEnalbeAll(false) comes last, leaving every control disabled until a single
	 * element is selected.
	 */
	private void init() {
		setEnableAttachmentDefaultAction(true);
		setEnableDoubleClickToUp(false);
		setEnsureVisibleOnSelected(true);
		setEnableDeleteWithKeyboard(false);
		setEnableCopyPasteWithKeyboard(true);
		setBackground(new ColorBackground(Color.white));
		setResizableFilter(new ResizableFilter() {
			
			@Override
			public boolean isResizable(Element element) {
				return true;
			}
		});
		
		addInteractionListener(new InteractionListener() {
			
			@Override
			public void interactionPerformed(InteractionEvent e) {
				// For interaction events of type 1 on a homepage element, the element is switched
				// to the editable, unfocused look. It is then made the only selection, so the
				// selection listener sees a size of 1 and fills the panel.
				if (e.getType() == 1 && e.getSource() instanceof HomepageElement)
				{
					HomepageElement homepageElement = (HomepageElement)e.getSource();
					homepageElement.updateElement(true,false);
					getDataBox().getSelectionModel().clearSelection();
					homepageElement.setSelected(true);
				}
			}
		});

		getCanvas().addMouseListener(new MouseAdapter() {
		      public void mouseReleased(MouseEvent e) {
		        // A double-click on a subnetwork opens its URL. A failure shows a warning built
		        // from the element name and the exception message.
		        if (e.getClickCount() == 2){
		          Element element = getElementLogicalAt(e.getPoint());
		          if (element instanceof BB2SubNetwork) {
		        	  BB2SubNetwork network = (BB2SubNetwork)element;
		        	try {
						network.openURL(HomepageEditNetwork.this);
					} catch (Exception ex) {
						String[] params = {network.getName(),ex.getMessage()};
						String message = CompanySettingsUtil.getString("HomepageNetwork.CannotOpen", params);
						CommonUI.showWarning(HomepageEditNetwork.this, message);
					}
		          }
		        }
		      }
		    });
		
		getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
			
			@Override
			public void selectionChanged(DataBoxSelectionEvent selectionEvent) {
				// Only a single selection fills the panel.
				if (getDataBox().getSelectionModel().size() == 1)
				{
					Element element = getDataBox().getSelectionModel().firstElement();
					// Group nodes leave the fields as they were; their target is loaded through
					// getUrl instead.
					if (element instanceof GroupNode) return;
					setEnalbeAll(true);
					String name = element.getName();
					if (name == null) name = "";
					
					// Names are stored with a leading "<html>" and "<br>" line breaks, and both
					// are undone for editing. For example, "<html>Sales<br>Team" becomes
					// "Sales\nTeam".
					if (name.startsWith("<html>"))
					{
						name = name.substring("<html>".length());
					}
					name = name.replaceAll("<br>", "\n");
					// Setting the text fires updateText, which writes the name back trimmed and
					// with "<html>" and "<br>" restored.
					txtName.setText(name);
					// Deferred until the current event is done, so the text is selected and
					// focused after the fields are filled.
					SwingUtilities.invokeLater(new Runnable() {
						
						@Override
						public void run() {
							txtName.selectAll();
							txtName.requestFocus();
						}
					});
					
					if (element instanceof DocumentNode)
					{
						DocumentNode node = (DocumentNode)element;
						
						if(node.getLinkType() == LinkType.TYPE_WEB_LINK)
						{
							// This setText fires updateURL, which stores the trimmed text back on
							// the node.
							txtURL.setText(node.getURL());
							documentPane.clearAllTextField();
						}
						
						if(node.getLinkType() == LinkType.TYPE_DOCUMENT)
						{
							AllPartDocumentsPK pk = node.getDocumentPK();
							documentPane.setAllPartDocumentsPK(pk,node.getDocumentDescription());
							txtURL.setText("");
						}
						
						if(node.getLinkType() == LinkType.TYPE_MFGDWF)
						{
							PartDwfWithPartInfoResult dwfInfo = node.getDwfInfo();
							mfgDocPane.setPartDwfInfoPK(dwfInfo,node.getDocumentDescription());
							txtURL.setText("");
						}
						// Selecting a radio button fires the item listener, which sets the node's
						// link type to the value it already has.
						rbURL.setSelected(node.getLinkType() == LinkType.TYPE_WEB_LINK);
						rbDocument.setSelected(node.getLinkType() == LinkType.TYPE_DOCUMENT);
						rbMFGDwf.setSelected(node.getLinkType() == LinkType.TYPE_MFGDWF);
						txtURL.setEditable(node.getLinkType() == LinkType.TYPE_WEB_LINK);
						documentPane.getPickDocumentButton().setEnabled(node.getLinkType() == LinkType.TYPE_DOCUMENT);
						mfgDocPane.getPickDocumentButton().setEnabled(node.getLinkType() == LinkType.TYPE_MFGDWF);
					}
					else if (element instanceof ImageNode)
					{
						txtURL.setText(((ImageNode)element).getURL());
					}
					else if (element instanceof BB2SubNetwork)
					{
						// Subnetworks have no editable link target, so every link control is
						// disabled and cleared.
						rbURL.setEnabled(false);
						rbDocument.setEnabled(false);
						rbMFGDwf.setEnabled(false);
						txtURL.setEditable(false);
						documentPane.getPickDocumentButton().setEnabled(false);
						mfgDocPane.getPickDocumentButton().setEnabled(false);
						txtURL.setText("");
						documentPane.clearAllTextField();
						mfgDocPane.clearAllTextField();
					}
					else
					{
						txtURL.setText("");
					}
				}
				else if(getDataBox().getSelectionModel().size() <= 1)
				{
					txtURL.setText("");
					txtName.setText("");
					documentPane.clearAllTextField();
					mfgDocPane.clearAllTextField();
				}
			}
		});

		getDataBox().addDataBoxListener(new DataBoxAdapter(){
			
			@Override
			public void elementAdded(DataBoxEvent e) {
				Element element = e.getElement();
				if(element instanceof GroupNode)
				{
					GroupNode noticeNode = (GroupNode)element;
					// The group node gets a reference to this network. Its attachment component is
					// put on the canvas and positioned.
					noticeNode.setNetwork(HomepageEditNetwork.this);
					GroupNodeAttachment attachment = noticeNode.getAttachment();
					if(attachment != null)
					{
						getCanvas().add(attachment);
						attachment.updateBounds();
					}
				}
			}

			@Override
			public void elementRemoved(DataBoxEvent e) {
				Element element = e.getElement();
				if(element instanceof GroupNode)
				{
					GroupNode noticeNode = (GroupNode)element;
					
					// The group node's name and display name are blanked, and its attachment is
					// taken off the canvas before the repaint.
					noticeNode.setDisplayName(" ");
					noticeNode.setName(" ");
					GroupNodeAttachment attachment = noticeNode.getAttachment();
					getCanvas().remove(attachment);
					getCanvas().repaint();
				}
			}			
			
		});
		
		JPanel editPane = new JPanel(new LabelValueLayout());
        editPane.setBorder(ClientUtil.createTitleBorder(CompanySettingsUtil.getString("HomepageEditNetwork.Properties")));
        editPane.add(new JLabel(CompanySettingsUtil.getString("HomepageEditNetwork.DisplayText")));
        editPane.add(new JScrollPane(txtName));
        txtName.setRows(3);
        txtName.setWrapStyleWord(true);
        txtName.setLineWrap(true);
        
        txtName.getDocument().addDocumentListener(new DocumentListener() {
			
			@Override
			public void insertUpdate(DocumentEvent e) {
				updateText();
			}
			
			@Override
			public void removeUpdate(DocumentEvent e) {
				updateText();
			}
			
			@Override
			public void changedUpdate(DocumentEvent e) {
				updateText();
			}
			// Writes the edited text to the first selected element as both its name and its
			// display name. The text is trimmed, newlines become "<br>" and "<html>" is prefixed
			// unless already present, so " A\nB " becomes "<html>A<br>B".
			private void updateText(){
				Element element = getDataBox().getSelectionModel().firstElement();
				if(element!=null){
					String name = txtName.getText().trim();
					name = name.replaceAll("\\n", "<br>");
					if (!name.startsWith("<html>"))
					{
						name = "<html>" + name;
					}
					
					element.setName(name);
					element.setDisplayName(name);
				}
			}
		});
        editPane.add(rbURL);
        editPane.add(txtURL);
        txtURL.getDocument().addDocumentListener(new DocumentListener() {
			
			@Override
			public void insertUpdate(DocumentEvent e) {
				updateURL();
			}
			
			@Override
			public void removeUpdate(DocumentEvent e) {
				updateURL();
			}
			
			@Override
			public void changedUpdate(DocumentEvent e) {
				updateURL();
			}
			// Document and image nodes store the trimmed text. Group nodes go through setUrl,
			// which reads the untrimmed text.
			private void updateURL(){
				Element element = getDataBox().getSelectionModel().firstElement();
				if(element instanceof DocumentNode){
					DocumentNode node = (DocumentNode)element;
					node.setURL(txtURL.getText().trim());
				}
				if(element instanceof ImageNode){
					ImageNode node = (ImageNode)element;
					node.setURL(txtURL.getText().trim());
				}
				if(element instanceof GroupNode )
					setUrl();
			}
		});
        
        editPane.add(rbDocument);
        editPane.add(documentPane);

        ButtonGroup group = new ButtonGroup();
        group.add(rbURL);
        group.add(rbDocument);
        group.add(rbMFGDwf);
        // Reacts only to SELECTED, so the deselection event of the previous button in the group is
        // ignored. The last selected element is used: a document node takes the link type of the
        // chosen button, and a group node gets its target pushed through setUrl. Either way, only
        // the control for the chosen link kind stays usable.
        ItemListener l = new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if(e.getStateChange()==ItemEvent.SELECTED){
                	Element element = getDataBox().getSelectionModel().lastElement();
                	if(element instanceof DocumentNode){
	                	DocumentNode node = (DocumentNode)element;
	                	
	                	if (rbURL.isSelected()) {
	                		node.setLinkType(LinkType.TYPE_WEB_LINK);
						}
	                	if (rbDocument.isSelected()) {
	                		node.setLinkType(LinkType.TYPE_DOCUMENT);
						}
	                	if (rbMFGDwf.isSelected()) {
	                		node.setLinkType(LinkType.TYPE_MFGDWF);
	                	}
	              }else if(element instanceof GroupNode )
					setUrl();
                	
                	txtURL.setEditable(rbURL.isSelected());
                    documentPane.getPickDocumentButton().setEnabled(rbDocument.isSelected());
                    mfgDocPane.getPickDocumentButton().setEnabled(rbMFGDwf.isSelected());
                    ClientUtil.setTextFieldBorder(HomepageEditNetwork.this);
                }
            }
        };
        
        editPane.add(rbMFGDwf);
        editPane.add(mfgDocPane);
        
        rbURL.addItemListener(l);
        rbDocument.addItemListener(l);
        rbMFGDwf.addItemListener(l);
        // Fires the item listener with an empty selection, so only the URL field is editable until
        // setEnalbeAll disables everything.
        rbURL.setSelected(true);

        add(editPane, BorderLayout.SOUTH);
        setEnalbeAll(false);
	}
	
	/**
	 * Turns every edit control on or off together. It is called with true for a single non-group
	 * selection and with false at construction.
	 */
	public void setEnalbeAll(boolean enable){
		txtName.setEditable(enable);
		txtName.setEnabled(enable);
		txtURL.setEditable(enable);
		txtURL.setEnabled(enable);
		documentPane.getPickDocumentButton().setEnabled(enable);
		mfgDocPane.getPickDocumentButton().setEnabled(enable);
		txtHomepage.getButton().setEnabled(enable);
		rbURL.setEnabled(enable);
		rbDocument.setEnabled(enable);
		rbMFGDwf.setEnabled(enable);
		mfgDocPane.setEnabled(enable);
		ClientUtil.setTextFieldBorder(HomepageEditNetwork.this);
	}
	public void setUrl(){
		if(isAdjusting) return ;
		GroupNodeAttachmentContentLabel label = (GroupNodeAttachmentContentLabel)getClientProperty(GroupNodeAttachmentContentLabel.FLAG);
        if(label!=null){
        	if (rbURL.isSelected()) {
        		String url = txtURL.getText();
        		if(url.isEmpty())
        			return ;
        		if (!url.startsWith("http://") && !url.startsWith("https://")) {
        			url = "http://" + url;
        		}
        		label.setUrl(url);
			} else if(rbDocument.isSelected())
				documentPane.setUrl();
			else if(rbMFGDwf.isSelected())
				mfgDocPane.setMfrDwfUrl();
        }
	}
	public void getUrl(GroupNodeAttachmentContentLabel lable){
		isAdjusting = true;
		if(lable.getUrl()!=null){
    		String url = lable.getUrl();
			if(url.startsWith("http://") || url.startsWith("https://")){
				txtURL.setText(url);
				// An empty key resets the document pane while the web link is shown.
				documentPane.setAllPartDocumentsPK(new AllPartDocumentsPK(),"");
				rbURL.setSelected(true);
			} else if (url.startsWith("doc://")) {
				AllPartDocumentsPK pk = lable.getAllPartDocumentsPK();
				String partDescription = lable.getPartDocumentDescription();
				documentPane.setAllPartDocumentsPK(pk,partDescription);
    			
				rbDocument.setSelected(true);
				txtURL.setText("");
			}  else if (url.startsWith("dwfdoc://")) {
				PartDwfWithPartInfoResult dwfInfo = lable.getPartDwfWithPartInfoResult();
				String partDescription = lable.getPartDocumentDescription();
				mfgDocPane.setPartDwfInfoPK(dwfInfo,partDescription);
				
				rbMFGDwf.setSelected(true);
				txtURL.setText("");
			} else{
				txtURL.setText("");
				documentPane.setAllPartDocumentsPK(new AllPartDocumentsPK(),"");
				mfgDocPane.setAllPartDocumentsPK(null,"");
			}
		}
		isAdjusting = false;
	}
}
