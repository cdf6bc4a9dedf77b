package bb.gui.ware.label.format;

import com.itextpdf.text.pdf.BarcodeQRCode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;

import twaver.network.TNetwork;
import twaver.network.ui.ResizableNodeUI;

public class QRBarCodeNodeUI extends ResizableNodeUI{
	private Image image;
	private int imageWidth,imageHeight;
	public QRBarCodeNodeUI(TNetwork network,QRBarCodeNode element) {
		super(network, element);
	}
	
	@Override
	public void paintBody(Graphics2D g2d) {
		super.paintBody(g2d);
		// The node's width and height are already whole pixels, the unit of the cached image size.
		int width=element.getWidth();
        int height=element.getHeight();
        int nodeX = (int) element.getX();
        int nodeY = (int) element.getY();
        // Regenerate the cached QR image only when the node size changes
        if(image==null||imageWidth!=width||imageHeight!=height){
        	imageWidth=width;
        	imageHeight=height;
        	// The fixed text "QR Code" only fills a sample image in the editor. The background
        	// color has alpha 0, so whatever is under the node shows through the light modules.
        	BarcodeQRCode qrcode = new BarcodeQRCode("QR Code", width, height, null);
        	image = qrcode.createAwtImage(Color.black, new Color(0,0,0,0));
        }
        g2d.drawImage(image, nodeX, nodeY, null);

	}
}
