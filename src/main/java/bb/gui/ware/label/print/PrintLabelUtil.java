/*
 * Builds printer command text for part, fixed-asset and location labels from the active label
 * template and sends each label to a network label printer as one GBK-encoded UDP datagram. Each
 * public method fetches the active template and takes the printer address from a saved client
 * property, asking the user and saving the answer when it is empty. It then writes a header with
 * the scaled label height and copy count, one command block per template item, and a closing FORM
 * and PRINT. Label items print their own name, while Property, Barcode and QRBarcode items print a
 * value looked up from the node, or the location string, drawn by appendText, appendBarCode or
 * appendQRBarCode. The single-node methods first ask for a quantity and copy count in a dialog;
 * the bulk methods print one copy per node.
 */
package bb.gui.ware.label.print;

import bb.common.BB2Part;
import bb.common.BB2Util;
import bb.common.LabelTemplateItemVO;
import bb.common.LabelTemplateVO;
import bb.common.PartOnhandResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Collection;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 打印标签
 */
public class PrintLabelUtil{

	/**
	 * 打印配件标签
	 * @param component
	 * @param nodes
	 */
	public static void printPartLabel(Component component,Collection<BB2Node> nodes){
		try {
			// A null or empty collection shows the no-data notice and stops before the template or
			// printer address is requested.
			if(nodes == null || nodes.isEmpty()){
				CommonUI.showNoData(component);
				return;
			}
			
			//获取正在使用的标签模版
			LabelTemplateVO vo = WarehouseServerActionManager.getInstance().getActiveLabelTemplateByType("Part");
			// Without an active template nothing is printed and no message is shown.
			if(vo == null){
				return;
			}
			
			//获取IP地址
			String ipAddress = ClientUtil.getClientProperty("MOBILE_LABEL_PRINTER_IP_ADDRESS");
			// The user is asked for the address only when the saved value is empty; a non-empty
			// answer is saved back, so later calls skip the prompt.
			if(!BB2Util.isNotEmptyString(ipAddress)){
				ipAddress = CommonUI.getInputText(component, WareHouseUtil.getString("PrintPartLabelHomepagePane.PrinterIPAddress"));
			}
			// An empty or cancelled prompt stops printing here.
			if(!BB2Util.isNotEmptyString(ipAddress)){
				return;
			}else{
				ClientUtil.saveClientProperty("MOBILE_LABEL_PRINTER_IP_ADDRESS", ipAddress);
			}
			
			// The bulk path prints one copy per node and passes a zero quantity, so a
			// qtyReceivedOrShipped field resolves to an empty string and is skipped for every
			// node.
			int qtyLabel = 1;
			BigDecimal qtyOnHand = BigDecimal.ZERO;
			
			// The template width and height, like every item coordinate below, are multiplied by
			// 0.8 and truncated to int, e.g. a template 400 wide gives 320 and one 301 wide gives
			// 240.
			int width = (int) (vo.getWidth() * 0.8);
			int height = (int) (vo.getHeight() * 0.8);
			// Each node is built and sent as its own datagram; since the loop sits inside the try,
			// an exception for one node stops the nodes after it and is shown once.
			for(BB2Node node : nodes){
				//初始化数据
				StringBuilder buffer = new StringBuilder();
				
				//标签头，最后一个参数为打印数量
				buffer.append("! 0 200 200 "+ height+ " "+ qtyLabel + "\n");
				//设置国家为中国
				buffer.append("COUNTRY CHINA\n");
				//遍历模版内容
				for(LabelTemplateItemVO itemVO : vo.getItems()){
					//初始化文本参数 
					int startXI = (int) (itemVO.getX() * 0.8);
					int startYI = (int) (itemVO.getY() * 0.8);
					int widthI = (int) (itemVO.getWidth() * 0.8);		
					int heightI = (int) (itemVO.getHeight() * 0.8);	
					// A template font size of 0 becomes 1; other values pass through unchanged and
					// act as the magnification for text and captions.
					int sizeI = itemVO.getFontSize() == 0 ? 1 : itemVO.getFontSize();
					String contactI = null;
					
					//确定要打印的内容
					if( "Property".equals(itemVO.getItemType())
							|| "Barcode".equals(itemVO.getItemType())
							|| "QRBarcode".equals(itemVO.getItemType())){
						//从属性获取数据
						contactI = getPartValueFromField(node,itemVO.getName(),qtyOnHand,sizeI);
					}else if("Label".equals(itemVO.getItemType())){
						//从标签获取数据 
						contactI = itemVO.getName();
					}
					
					//如果要打印的内容为空则跳过
					if(contactI == null || contactI.isEmpty()){
						// Items of an unrecognised type leave contactI null and are skipped here,
						// as are fields whose node value is null or empty.
						continue;
					}
					
					//如果为文本标签
					if("Label".equals(itemVO.getItemType())
							|| "Property".equals(itemVO.getItemType())){
						// Start y is passed twice: once as the item's top, which fixes the height
						// limit for wrapped lines, and once as the current line position that
						// appendText advances on each recursion.
						appendText(buffer,contactI,startXI,startYI,startYI,widthI,heightI,width,height,
										vo.isPortraitOrientation(),sizeI);
					}else if("Barcode".equals(itemVO.getItemType())){
						//条形码
						appendBarCode(buffer, contactI,startXI,startYI,heightI,width,height,itemVO.isLabelVisible(),vo.isPortraitOrientation(),sizeI);
					}else if("QRBarcode".equals(itemVO.getItemType())){
						//二维码
						appendQRBarCode(buffer, contactI,startXI,startYI,itemVO.getHeight(),width,height,itemVO.isLabelVisible(),sizeI);
					}
				}
				//收尾代码
				buffer.append("FORM\n");
				//开始打印
				buffer.append("PRINT\n");		
				
				//发送至打印机
				sendToPrinter(buffer, ipAddress);
			}
		} catch (Exception e) {
			// Failures in lookup, address resolution or sending are reported to the user here
			// rather than rethrown.
			ClientUtil.showException(component, e);
		}
	}
	
	/**
	 * 打印单个配件标签，由用户输入数量和标签数
	 * @param parent
	 * @param node
	 */
	public static void printPartLabel(Component parent,BB2Node node){
		try{
			//获取正在使用的标签模版
			LabelTemplateVO vo = WarehouseServerActionManager.getInstance().getActiveLabelTemplateByType("Part");
			if(vo == null){
				return;
			}
			
			//获取IP地址
			String ipAddress = ClientUtil.getClientProperty("MOBILE_LABEL_PRINTER_IP_ADDRESS");
			if(!BB2Util.isNotEmptyString(ipAddress)){
				ipAddress = CommonUI.getInputText(parent, WareHouseUtil.getString("PrintPartLabelHomepagePane.PrinterIPAddress"));
			}
			if(!BB2Util.isNotEmptyString(ipAddress)){
				return;
			}else{
				ClientUtil.saveClientProperty("MOBILE_LABEL_PRINTER_IP_ADDRESS", ipAddress);
			}
			
			//用户输入数量和标签数
			JPanel panel = new JPanel(new TableLayout());
			// The quantity field starts empty and the label count field starts at 1; both are
			// parsed only after the user confirms the dialog.
			JTextField fieldQty = new JTextField(10);
			JTextField fieldLabelQty = new JTextField("1",10);
			
			panel.add(new JLabel(WareHouseUtil.getString("PrintLabelUtil.QtyUOM")));
			panel.add(fieldQty);
			panel.add(new JLabel(WareHouseUtil.getString("PrintLabelUtil.LabelCount")));
			panel.add(fieldLabelQty);
			// Any result other than OK from the dialog cancels printing.
			if(JOptionPane.OK_OPTION != CommonUI.getInputValue(parent, WareHouseUtil.getString("PrintLabelUtil.Title"), panel)){
				return;
			}
			
			int qtyLabel = 1;
			BigDecimal qtyOnHand = BigDecimal.ZERO;
			
			try {
				// Text that does not parse as an integer leaves the count at 1, and the clamp
				// below raises 0 or negative counts to 1.
				qtyLabel = new Integer(fieldLabelQty.getText());
			} catch (NumberFormatException e) {
			}
			try {
				// An empty or non-numeric quantity keeps zero and a negative one is clamped to
				// zero below, so a qtyReceivedOrShipped field prints only for a positive entry
				// such as 2.5.
				qtyOnHand = new BigDecimal(fieldQty.getText());
			} catch (NumberFormatException e) {
			}
			qtyLabel = qtyLabel < 1 ? 1 : qtyLabel;
			qtyOnHand = qtyOnHand.compareTo(BigDecimal.ZERO) < 0 ? BigDecimal.ZERO : qtyOnHand;
			
			int width = (int) (vo.getWidth() * 0.8);
			int height = (int) (vo.getHeight() * 0.8);
					
			//初始化数据
			StringBuilder buffer = new StringBuilder();
			
			//标签头，最后一个参数为打印数量
			buffer.append("! 0 200 200 "+ height+ " "+ qtyLabel + "\n");
			//设置国家为中国
			buffer.append("COUNTRY CHINA\n");
			//遍历模版内容
			for(LabelTemplateItemVO itemVO : vo.getItems()){
				//初始化文本参数 
				int startXI = (int) (itemVO.getX() * 0.8);
				int startYI = (int) (itemVO.getY() * 0.8);
				int widthI = (int) (itemVO.getWidth() * 0.8);		
				int heightI = (int) (itemVO.getHeight() * 0.8);	
				int sizeI = itemVO.getFontSize() == 0 ? 1 : itemVO.getFontSize();
				String contactI = null;
				
				//确定要打印的内容
				if( "Property".equals(itemVO.getItemType())
						|| "Barcode".equals(itemVO.getItemType())
						|| "QRBarcode".equals(itemVO.getItemType())){
					//从属性获取数据
					contactI = getPartValueFromField(node,itemVO.getName(),qtyOnHand,sizeI);
				}else if("Label".equals(itemVO.getItemType())){
					//从标签获取数据 
					contactI = itemVO.getName();
				}
				
				//如果要打印的内容为空则跳过
				if(contactI == null || contactI.isEmpty()){
					continue;
				}
				
				//如果为文本标签
				if("Label".equals(itemVO.getItemType())
						|| "Property".equals(itemVO.getItemType())){
					appendText(buffer,contactI,startXI,startYI,startYI,widthI,heightI,width,height,
									vo.isPortraitOrientation(),sizeI);
				}else if("Barcode".equals(itemVO.getItemType())){
					//条形码
					appendBarCode(buffer, contactI,startXI,startYI,heightI,width,height,itemVO.isLabelVisible(),vo.isPortraitOrientation(),sizeI);
				}else if("QRBarcode".equals(itemVO.getItemType())){
					//二维码
					appendQRBarCode(buffer, contactI,startXI,startYI,itemVO.getHeight(),width,height,itemVO.isLabelVisible(),sizeI);
				}
			}
			//收尾代码
			buffer.append("FORM\n");
			//开始打印
			buffer.append("PRINT\n");		
			
			//发送至打印机
			sendToPrinter(buffer, ipAddress);
		}catch (Exception e) {
			ClientUtil.showException(parent,e);
		}
	}
	
	/**
	 * Sends the label text to the printer at the address, encoded as GBK; the socket is closed
	 * whatever happens.
	 */
	private static void sendToPrinter(StringBuilder buffer, String ipAddress) throws IOException {
		// A new socket is opened for each label, so bulk printing opens and closes one socket per
		// node.
		DatagramSocket clientSocket = new DatagramSocket();
		try {
			byte[] dataBuffer = buffer.toString().getBytes("GBK");
			// getByName resolves the saved address and throws for one it cannot resolve, which the
			// calling method reports; the whole label goes in a single datagram to port 6101.
			DatagramPacket sendPacket = new DatagramPacket(dataBuffer,dataBuffer.length, InetAddress.getByName(ipAddress), 6101);
			clientSocket.send(sendPacket);
		} finally {
			clientSocket.close();
		}
	}
	
	/**
     * 自动位置文本，超出宽度的部分换行递归打印
     * @param str
     * @param x
     * @param y
     * @param labelSize
     */
	private static void appendText(StringBuilder buffer,String str,int x,int y,int ySnd,int width,int height,
										int barCardWidth,int barCardHeight,boolean isPortraitOrientation,
										int labelSize){
		// In portrait the item is placed as given; in landscape the axes swap, so the line
		// position becomes the x start, the y start is measured back from the label height (height
		// 240 and x 20 give y 220), and lines are fitted against the label height instead of its
		// width.
		int startX = isPortraitOrientation ? x : ySnd;
		int startY = isPortraitOrientation ? ySnd : barCardHeight - x;
		int totalWidth = isPortraitOrientation ? barCardWidth : barCardHeight;
		int endIndex = 0;
		// The fit test below measures from the item's own x in both orientations.
		int currentSpaceX = isPortraitOrientation ? startX : x;
		for(int i = 0;i < str.length();i++){
			//取出编码
			int size = str.codePointAt(i);
			int nextSpaceX;
	        // Letters and digits advance 12 units per magnification step and other characters 16,
	        // so at size 1 with x 10 and item width 50 four letters reach 22, 34, 46 and 58, and a
	        // fifth (70) passes the limit of 60.
	        if(StringUtil.isLetterOrDigit(size)){
	        	nextSpaceX = currentSpaceX + 12 * labelSize;
	        }else{
	        	nextSpaceX = currentSpaceX + 16 * labelSize;
	        }
	        // The line stops at the first character that would pass either the label edge or the
	        // item's right edge; endIndex ends as the count of characters that fit, which can be
	        // 0.
	        if(nextSpaceX > totalWidth || nextSpaceX > (isPortraitOrientation ? startX : x) + width){
	        	break;
	        }else{
	        	endIndex = i+1;
	        	currentSpaceX = nextSpaceX;
	        }
		}
		
		String nextLineStr = "";
        if(endIndex < str.length()){
            nextLineStr = str.substring(endIndex);
        }
        // Only the fitting prefix is emitted now; the rest is carried in nextLineStr for the next
        // line.
        str = str.substring(0,endIndex);
		// Magnification is set for this line and reset to 0 0 after ENDCONCAT, so later commands
		// start unmagnified.
		buffer.append("SETMAG "+labelSize+" "+labelSize+"\n");
		// Landscape lines use the V-prefixed form of the command, with the swapped start point.
		buffer.append((isPortraitOrientation ? "" : "V")+"CONCAT "+startX+" "+startY+" ");
        // The line is split into runs of letters or digits and runs of other characters, each
        // emitted as one segment: code 7 with offset 0 for the former, code 55 with offset 4 times
        // the size for the latter, e.g. "AB中文1" gives the runs AB, 中文 and 1.
        for(int i = 0;i < str.length();i++){
	        int begin = i;
	        int size = str.codePointAt(i);
	        boolean isGBCode = true;
	        int code = 7;
	        int offset = 0;
	        if(StringUtil.isLetterOrDigit(size)){
	        	code = 7;
	        	offset = 0;
	        	isGBCode = true;
	        }else{
	        	code = 55;
	        	offset = 4 * labelSize;
	        	isGBCode = false;
	        }
	        
		    // The inner loop moves i past every following character of the same kind; the i--
		    // afterwards leaves i on the run's last character, so the for loop's increment lands
		    // on the next run's start.
		    i++;
	        while(i < str.length()){
	            size = str.codePointAt(i);
	        	if(isGBCode && StringUtil.isLetterOrDigit(size) || !isGBCode && !StringUtil.isLetterOrDigit(size)){
	        		i++;
	        	}else{
	        		break;
	        	}
	        }
	        i--;
	        buffer.append(code + " 0 "+offset+" "+str.substring(begin,i+1)+"\n");
        }
        
        buffer.append("ENDCONCAT\n");
        buffer.append("SETMAG 0 0\n");
        
        //递归打印剩余的字符串
        ySnd += 10 * 2 * labelSize;
        // Recursion continues only while text remains and the next line still ends within the
        // item's box, so the height check also ends it when no character fits. E.g. y 50, height
        // 60, size 1: lines print at 50, 70 and 90, and the one at 110 is dropped because 130 >
        // 110.
        if(!("").equalsIgnoreCase(nextLineStr) && ySnd + 10 * 2 * labelSize <= y + height){
        	appendText(buffer, nextLineStr,x,y,ySnd,width,height,barCardWidth,barCardHeight,
        					isPortraitOrientation,labelSize);
        }
	}
    
    /**
     * 写条形码
     * @param buffer
     * @param barCode
     * @param x
     * @param y
     * @param height
     * @param barCardWidth
     * @param barCardHeight
     */
    private static void appendBarCode(StringBuilder buffer,String barCode,int x,int y,int height,
    									int barCardWidth,int barCardHeight,boolean isLabelVisible,
    									boolean isPortraitOrientation,int labelSize){
    	//处理横纵向
    	if(!isPortraitOrientation){
    		// Landscape swaps the coordinates: the item's y becomes x and its x is measured back
    		// from the label height, e.g. label height 320 with x 20 and y 50 gives x 50 and y
    		// 300.
    		int temp = x;
    		x = y;
    		y = barCardHeight - temp;
    	}
    	
    	//显示字符
		if(isLabelVisible){
			// With the caption shown, centring, magnification and barcode text are switched on
			// before the barcode and back off, with left alignment restored, right after it, so
			// later items are unaffected.
			buffer.append("CENTER\n");
			buffer.append("SETMAG "+labelSize+" "+labelSize+"\n");
			buffer.append("BARCODE-TEXT 7 0 5\n");
		}
		
		//条形码内容
		buffer.append(
				(isPortraitOrientation ? "" : "V")+"BARCODE 128 "+
						"0 "+
						"1 "+
						height+" "+		//条码高度
						x+" "+		//水平起始点
						y+" "+			//垂直起始点
						barCode+"\n");	//条码内容
		
		//关闭条码字符
		if(isLabelVisible){
			buffer.append("BARCODE-TEXT OFF\n");
			buffer.append("SETMAG 0 0\n");
			buffer.append("LEFT\n");
		}
    }
    
    /**
     * 写入二维码
     * @param buffer
     * @param qrBarCode
     * @param x
     * @param y
     * @param height
     * @param barCardWidth
     * @param barCardHeight
     * @param labelSize
     */
    private static void appendQRBarCode(StringBuilder buffer,String qrBarCode,int x,int y,
    										int height,int barCardWidth,int barCardHeight,
    										boolean isLabelVisible,int labelSize){
    	
    	//显示字符
		if(isLabelVisible){
			// The QR code is placed at x and y as given in either orientation; only the caption
			// settings depend on the arguments besides the content.
			buffer.append("CENTER\n");
			buffer.append("SETMAG "+labelSize+" "+labelSize+"\n");
			buffer.append("BARCODE-TEXT 7 0 5\n");
		}
		
    	// The module size is the unscaled item height divided by 27 with integer truncation, e.g.
    	// 100 gives 3 and any height under 27 gives 0.
    	buffer.append("BARCODE QR ")
    		.append(x).append(" ")
    		.append(y).append(" ")
    		.append("M ")
    		.append(2).append(" ")
    		.append("U ").append(height/27).append("\n")
    		.append("MA,").append(qrBarCode).append("\n")
    		.append("ENDQR\n");

		//关闭条码字符
		if(isLabelVisible){
			buffer.append("BARCODE-TEXT OFF\n");
			buffer.append("SETMAG 0 0\n");
			buffer.append("LEFT\n");
		}
    }
    
	/**
	 * 根据库位编号打印标签
	 * @param parent
	 * @param location
	 */
	public static void printLocationLabel(Component parent,String location){
		// A null or blank location shows the no-data notice before the template or address is
		// fetched.
		if(location == null || "".equals(location.trim())){
			CommonUI.showNoData(parent);
			return;
		}
		
		try {
			//获取正在使用的标签模版
			LabelTemplateVO vo = WarehouseServerActionManager.getInstance().getActiveLabelTemplateByType("Location");
			if(vo == null){
				return;
			}
			
			//获取IP地址
			String printIP = ClientUtil.getClientProperty("MOBILE_LABEL_PRINTER_IP_ADDRESS");
			if(!BB2Util.isNotEmptyString(printIP)){
				printIP = CommonUI.getInputText(parent, WareHouseUtil.getString("PrintPartLabelHomepagePane.PrinterIPAddress"));
			}
			if(!BB2Util.isNotEmptyString(printIP)){
				return;
			}else{
				ClientUtil.saveClientProperty("MOBILE_LABEL_PRINTER_IP_ADDRESS", printIP);
			}
			
			int width = (int) (vo.getWidth() * 0.8);
			int height = (int) (vo.getHeight() * 0.8);
					
			//初始化数据
			StringBuilder buffer = new StringBuilder();
			
			//标签头，最后一个参数为打印数量
			buffer.append("! 0 200 200 "+ height + " " + 1 + "\n");
			//设置国家为中国
			buffer.append("COUNTRY CHINA\n");
			//遍历模版内容
			for(LabelTemplateItemVO itemVO : vo.getItems()){
				//初始化文本参数 
				int startXI = (int) (itemVO.getX() * 0.8);
				int startYI = (int) (itemVO.getY() * 0.8);
				int widthI = (int) (itemVO.getWidth() * 0.8);		
				int heightI = (int) (itemVO.getHeight() * 0.8);	
				int sizeI = itemVO.getFontSize() == 0 ? 1 : itemVO.getFontSize();
				String contactI = null;
				
				//确定要打印的内容
				if( "Property".equals(itemVO.getItemType())
						|| "Barcode".equals(itemVO.getItemType())
						|| "QRBarcode".equals(itemVO.getItemType())){
					// Every data-bound item, whatever field it names, prints the location string
					// itself.
					contactI = location;
				}else if("Label".equals(itemVO.getItemType())){
					//从标签获取数据 
					contactI = itemVO.getName();
				}
				
				//如果要打印的内容为空则跳过
				if(contactI == null){
					// Only null content is skipped here, so a Label item with an empty name still
					// reaches appendText.
					continue;
				}
				
				//如果为文本标签
				if("Label".equals(itemVO.getItemType())
						|| "Property".equals(itemVO.getItemType())){
					appendText(buffer,contactI,startXI,startYI,startYI,widthI,heightI,width,height,
									vo.isPortraitOrientation(),sizeI);
				}else if("Barcode".equals(itemVO.getItemType())){
					//条形码
					appendBarCode(buffer, contactI,startXI,startYI,heightI,width,height,itemVO.isLabelVisible(),vo.isPortraitOrientation(),sizeI);
				}else if("QRBarcode".equals(itemVO.getItemType())){
					//二维码
					appendQRBarCode(buffer, contactI,startXI,startYI,itemVO.getHeight(),width,height,itemVO.isLabelVisible(),sizeI);
				}
			}
			//收尾代码
			buffer.append("FORM\n");
			//开始打印
			buffer.append("PRINT\n");		
			
			//发送至打印机
			sendToPrinter(buffer, printIP);
		} catch (Exception e) {
			ClientUtil.showException(parent, e);
		}
	}
	
	/**
	 * 根据字段名获取配件标签的打印内容
	 * @param node
	 * @param information
	 * @param qty
	 * @param fontSize
	 * @return
	 */
	public static String getPartValueFromField(BB2Node node,String information,BigDecimal qty,int fontSize){
		// Unknown field names return the empty string, which callers skip; a property absent from
		// the node gives null, which callers also skip.
		String value = "";
		if(information.equals("partNumber")){
			// The part is read from the node and cast without a null check, so a node printed with
			// this field needs a bb2.part entry.
			BB2Part part = (BB2Part) node.getClientProperty("bb2.part");
			String relatedDoc = (String) node.getClientProperty("relatedDoc");
			// When the font size is above 1, only the part number is printed. At size 1 the part
			// type is appended, and the related document is added too unless it is null or "".
			if (fontSize > 1) {
				// Above size 1 only the part number prints; at size 1 the part type follows, and
				// the related document is added only when it is neither null nor "", e.g.
				// "P1,T,D9" or "P1,T".
				value = part.getPartNumber();
			} else {
				value = part.getPartNumber() + "," + part.getPartType() + ((relatedDoc == null || ("").equals(relatedDoc)) ? "" : ("," + relatedDoc));
			}
		}else if(information.equals("description")){
			value = (String) node.getClientProperty("bb2.description");
		}else if(information.equals("relatedDoc")){
			value = (String) node.getClientProperty("relatedDoc");
		}else if(information.equals("addressName")){
			value = (String) node.getClientProperty("vendorName");
		}else if(information.equals("qtyReceivedOrShipped")){
			// Zero leaves the empty string, so the item is skipped rather than printing 0.
			if(qty.compareTo(BigDecimal.ZERO) > 0){
				value = ClientUtil.getNumberStringWithoutEndZero(qty);
			}
		}else if(information.equals("date")){
			value = ClientUtil.getDateLocalString((Date) node.getClientProperty("date"));
		}else if(information.equals("operator")){
			value = (String) node.getClientProperty("operator");
		}else if(information.equals("unit")){
			value = (String) node.getClientProperty("bb2.partUnit");
		}else if(information.equals("addressID")){
			value = (String) node.getClientProperty("vendorID");
		}else if(information.equals("location")){
			// The user object must be a PartOnhandResult here; the first key its locates map
			// yields on iteration is printed, so with several locations the choice follows that
			// map's iteration order.
			PartOnhandResult vo = (PartOnhandResult) node.getUserObject();
			if(vo.getLocates() != null && !vo.getLocates().isEmpty()){
				value = vo.getLocates().keySet().iterator().next();
			}
		}
		return value;
	}
	
	/**
	 * 打印固定资产标签
	 * @param component
	 * @param nodes
	 */
	public static void printAssetLabel(Component component,Collection<BB2Node> nodes){
		// Same flow as the bulk part method, reading the active template of type Part, with values
		// taken from getAssetValueFromField.
		try {
			if(nodes == null || nodes.isEmpty()){
				CommonUI.showNoData(component);
				return;
			}
			
			//获取正在使用的标签模版
			LabelTemplateVO vo = WarehouseServerActionManager.getInstance().getActiveLabelTemplateByType("Part");
			if(vo == null){
				return;
			}
			
			//获取IP地址
			String ipAddress = ClientUtil.getClientProperty("MOBILE_LABEL_PRINTER_IP_ADDRESS");
			if(!BB2Util.isNotEmptyString(ipAddress)){
				ipAddress = CommonUI.getInputText(component, WareHouseUtil.getString("PrintPartLabelHomepagePane.PrinterIPAddress"));
			}
			if(!BB2Util.isNotEmptyString(ipAddress)){
				return;
			}else{
				ClientUtil.saveClientProperty("MOBILE_LABEL_PRINTER_IP_ADDRESS", ipAddress);
			}
			
			int qtyLabel = 1;
			BigDecimal qtyOnHand = BigDecimal.ZERO;
			
			int width = (int) (vo.getWidth() * 0.8);
			int height = (int) (vo.getHeight() * 0.8);
			for(BB2Node node : nodes){
				//初始化数据
				StringBuilder buffer = new StringBuilder();
				
				//标签头，最后一个参数为打印数量
				buffer.append("! 0 200 200 "+ height+ " "+ qtyLabel + "\n");
				//设置国家为中国
				buffer.append("COUNTRY CHINA\n");
				//遍历模版内容
				for(LabelTemplateItemVO itemVO : vo.getItems()){
					//初始化文本参数 
					int startXI = (int) (itemVO.getX() * 0.8);
					int startYI = (int) (itemVO.getY() * 0.8);
					int widthI = (int) (itemVO.getWidth() * 0.8);		
					int heightI = (int) (itemVO.getHeight() * 0.8);	
					int sizeI = itemVO.getFontSize() == 0 ? 1 : itemVO.getFontSize();
					String contactI = null;
					
					//确定要打印的内容
					if( "Property".equals(itemVO.getItemType())
							|| "Barcode".equals(itemVO.getItemType())
							|| "QRBarcode".equals(itemVO.getItemType())){
						//从属性获取数据
						contactI = getAssetValueFromField(node,itemVO.getName(),qtyOnHand,sizeI);
					}else if("Label".equals(itemVO.getItemType())){
						//从标签获取数据 
						contactI = itemVO.getName();
					}
					
					//如果要打印的内容为空则跳过
					if(contactI == null || contactI.isEmpty()){
						continue;
					}
					
					//如果为文本标签
					if("Label".equals(itemVO.getItemType())
							|| "Property".equals(itemVO.getItemType())){
						appendText(buffer,contactI,startXI,startYI,startYI,widthI,heightI,width,height,
										vo.isPortraitOrientation(),sizeI);
					}else if("Barcode".equals(itemVO.getItemType())){
						//条形码
						appendBarCode(buffer, contactI,startXI,startYI,heightI,width,height,itemVO.isLabelVisible(),vo.isPortraitOrientation(),sizeI);
					}else if("QRBarcode".equals(itemVO.getItemType())){
						//二维码
						appendQRBarCode(buffer, contactI,startXI,startYI,itemVO.getHeight(),width,height,itemVO.isLabelVisible(),sizeI);
					}
				}
				//收尾代码
				buffer.append("FORM\n");
				//开始打印
				buffer.append("PRINT\n");		
				
				//发送至打印机
				sendToPrinter(buffer, ipAddress);
			}
		} catch (Exception e) {
			ClientUtil.showException(component, e);
		}
	}
	
	/**
	 * 打印单个固定资产标签，由用户输入数量和标签数
	 * @param parent
	 * @param node
	 */
	public static void printAssetLabel(Component parent,BB2Node node){
		try{
			//获取正在使用的标签模版
			LabelTemplateVO vo = WarehouseServerActionManager.getInstance().getActiveLabelTemplateByType("Part");
			if(vo == null){
				return;
			}
			
			//获取IP地址
			String ipAddress = ClientUtil.getClientProperty("MOBILE_LABEL_PRINTER_IP_ADDRESS");
			if(!BB2Util.isNotEmptyString(ipAddress)){
				ipAddress = CommonUI.getInputText(parent, WareHouseUtil.getString("PrintPartLabelHomepagePane.PrinterIPAddress"));
			}
			if(!BB2Util.isNotEmptyString(ipAddress)){
				return;
			}else{
				ClientUtil.saveClientProperty("MOBILE_LABEL_PRINTER_IP_ADDRESS", ipAddress);
			}
			
			//用户输入数量和标签数
			JPanel panel = new JPanel(new TableLayout());
			JTextField fieldQty = new JTextField(10);
			JTextField fieldLabelQty = new JTextField("1",10);
			
			panel.add(new JLabel(WareHouseUtil.getString("PrintLabelUtil.QtyUOM")));
			panel.add(fieldQty);
			panel.add(new JLabel(WareHouseUtil.getString("PrintLabelUtil.LabelCount")));
			panel.add(fieldLabelQty);
			if(JOptionPane.OK_OPTION != CommonUI.getInputValue(parent, WareHouseUtil.getString("PrintLabelUtil.Title"), panel)){
				return;
			}
			
			int qtyLabel = 1;
			BigDecimal qtyOnHand = BigDecimal.ZERO;
			
			try {
				// As in the single-part method, a bad count keeps 1 and a bad or negative quantity
				// becomes zero.
				qtyLabel = new Integer(fieldLabelQty.getText());
			} catch (NumberFormatException e) {
			}
			try {
				qtyOnHand = new BigDecimal(fieldQty.getText());
			} catch (NumberFormatException e) {
			}
			qtyLabel = qtyLabel < 1 ? 1 : qtyLabel;
			qtyOnHand = qtyOnHand.compareTo(BigDecimal.ZERO) < 0 ? BigDecimal.ZERO : qtyOnHand;
			
			int width = (int) (vo.getWidth() * 0.8);
			int height = (int) (vo.getHeight() * 0.8);
					
			//初始化数据
			StringBuilder buffer = new StringBuilder();
			
			//标签头，最后一个参数为打印数量
			buffer.append("! 0 200 200 "+ height+ " "+ qtyLabel + "\n");
			//设置国家为中国
			buffer.append("COUNTRY CHINA\n");
			//遍历模版内容
			for(LabelTemplateItemVO itemVO : vo.getItems()){
				//初始化文本参数 
				int startXI = (int) (itemVO.getX() * 0.8);
				int startYI = (int) (itemVO.getY() * 0.8);
				int widthI = (int) (itemVO.getWidth() * 0.8);		
				int heightI = (int) (itemVO.getHeight() * 0.8);	
				int sizeI = itemVO.getFontSize() == 0 ? 1 : itemVO.getFontSize();
				String contactI = null;
				
				//确定要打印的内容
				if( "Property".equals(itemVO.getItemType())
						|| "Barcode".equals(itemVO.getItemType())
						|| "QRBarcode".equals(itemVO.getItemType())){
					//从属性获取数据
					contactI = getAssetValueFromField(node,itemVO.getName(),qtyOnHand,sizeI);
				}else if("Label".equals(itemVO.getItemType())){
					//从标签获取数据 
					contactI = itemVO.getName();
				}
				
				//如果要打印的内容为空则跳过
				if(contactI == null || contactI.isEmpty()){
					continue;
				}
				
				//如果为文本标签
				if("Label".equals(itemVO.getItemType())
						|| "Property".equals(itemVO.getItemType())){
					appendText(buffer,contactI,startXI,startYI,startYI,widthI,heightI,width,height,
									vo.isPortraitOrientation(),sizeI);
				}else if("Barcode".equals(itemVO.getItemType())){
					//条形码
					appendBarCode(buffer, contactI,startXI,startYI,heightI,width,height,itemVO.isLabelVisible(),vo.isPortraitOrientation(),sizeI);
				}else if("QRBarcode".equals(itemVO.getItemType())){
					//二维码
					appendQRBarCode(buffer, contactI,startXI,startYI,itemVO.getHeight(),width,height,itemVO.isLabelVisible(),sizeI);
				}
			}
			//收尾代码
			buffer.append("FORM\n");
			//开始打印
			buffer.append("PRINT\n");		
			
			//发送至打印机
			sendToPrinter(buffer, ipAddress);
		}catch (Exception e) {
			ClientUtil.showException(parent,e);
		}
	}
	
	/**
	 * Resolves an asset template field to text from the node's client properties; any other field
	 * name returns an empty string, which callers skip, and a missing property returns null, also
	 * skipped.
	 */
	private static String getAssetValueFromField(BB2Node node,String information,BigDecimal qty,int fontSize){
		String value = "";
		if(information.equals("assetNumber")){
			value = (String) node.getClientProperty("bb2.assetNumber");
		}else if(information.equals("description")){
			value = (String) node.getClientProperty("bb2.description");
		}else if(information.equals("assetType")){
			value = (String) node.getClientProperty("assetType");
		}else if(information.equals("assetType2")){
			value = (String) node.getClientProperty("assetType2");
		}else if(information.equals("checkDate")){
			// The check date goes through the client's local date formatting, as the part date
			// field does.
			value = ClientUtil.getDateLocalString((Date) node.getClientProperty("checkDate"));
		}else if(information.equals("location")){
			value = (String) node.getClientProperty("location");
		}else if(information.equals("departmentID")){
			value = (String) node.getClientProperty("bb2.departmentID");
		}
		return value;
	}
}
