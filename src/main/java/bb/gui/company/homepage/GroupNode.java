/*
 * Models a home-page group element as a twaver text element that keeps a title and a notice and
 * mirrors them into a GroupNodeAttachment created with the node. Title and notice setters,
 * visibility and editability calls are forwarded to the attachment, so it must be non-null before
 * they run.
 */
package bb.gui.company.homepage;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;

import twaver.Text;

public class GroupNode extends Text implements HomepageElement 
{
	String title="";
	String notice="";
	GroupNodeAttachment attachment=null;
	HomepageEditNetwork network=null;
	public GroupNode()
		{
		setIcon("");
		setImage("");
		setName("");
		setDisplayName("");
		attachment=new GroupNodeAttachment(this);
		}
	public GroupNodeAttachment getAttachment()
		{
		return attachment;
		}
	public void setAttachment(GroupNodeAttachment attachment)
		{
		this.attachment = attachment;
		}
	public String getNotice()
		{
		return notice;
		}
	public void setNotice(String notice)
		{
		this.notice = notice;
		attachment.updateNoticeFromNode();
		}
	public void setEditable(boolean editable)
		{
		attachment.setEditable(editable);
		}
	public void setVisible(boolean b)
		{
		super.setVisible(b);
		attachment.setVisible(b);
		}
	/**
	 * Selection only changes the attachment while it is editable: selecting draws a 2-pixel black
	 * border, and deselecting removes it and calls updateNodeNotice before repainting.
	 */
	public void setSelected(boolean b)
		{
		super.setSelected(b);
		if(attachment.isEditable())
			{
			if(b)
				{
				attachment.setBorder(BorderFactory.createLineBorder(Color.black,2));
				}
			else
				{
				attachment.setBorder(null);
				attachment.updateNodeNotice();
				}
			attachment.repaint();
			}
		}
	public String getTitle()
		{
		return title;
		}
	public void setTitle(String title)
		{
		this.title = title;
		attachment.updateTitleFromNode();
		}
	
	public void openURL(Component parent) throws Exception
		{
		
		}
	public void updateElement(boolean editable, boolean focused)
		{
		
		}
	public GroupNodeAttachmentContentLabel getFocusContentLable()
		{
		return attachment.getFocusContentLable();
		}
	public HomepageEditNetwork getNetwork()
		{
		return network;
		}
	public void setNetwork(HomepageEditNetwork network)
		{
		this.network = network;
		}
	}
