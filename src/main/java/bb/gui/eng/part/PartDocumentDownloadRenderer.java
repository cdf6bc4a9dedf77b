/*
 * Cell renderer for a part document list that draws only a download icon and, when acted on,
 * downloads the document in the cell. A zip document is downloaded through
 * downloadInsideZipDocument unless zip content download has been turned off through the String
 * constructor.
 */
package bb.gui.eng.part;

import bb.common.PartDocumentVO;
import bb.gui.IconStore;
import bb.gui.doc.DocumentUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Part文档列表上Download栏的渲染器。
 */
public class PartDocumentDownloadRenderer extends CenteredHyperRenderer implements
        CustomRenderer {
    /**
     * Defaults to true. Only the exact, case-sensitive string "false" turns it off, so "FALSE" or
     * null leave it true.
     */
    boolean downloadConent = true;
    /**
     * @param downloadConent另外一个带参数的renderer的构造函数。这里downloadContent指的是，在下载文档时是否也顺带下载里面的内容。
     */
    public PartDocumentDownloadRenderer(String downloadConent) {
        this.downloadConent = !"false".equals(downloadConent);
    }

    public PartDocumentDownloadRenderer() {
    }

    /**
     * Values that are not PartDocumentVO are ignored. The extension check is case-insensitive, so
     * "ZIP" counts as zip.
     */
    public void actionPerformed(Component parent, Object value) {
        if (value instanceof PartDocumentVO) {
            PartDocumentVO vo = (PartDocumentVO)value;
            // zip文档且需要下载内容时，下载压缩包内的文档
            if (vo.getExtension() != null
                    && "zip".equalsIgnoreCase(vo.getExtension())
                    && downloadConent) {
                DocumentUtil.downloadInsideZipDocument(parent, vo);
            }
            else {
                DocumentUtil.downloadDocument(parent, vo);
            }
        }
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                row, column);
        // The base renderer runs first for colours and state; the icon and empty text then replace
        // its content.
        setIcon(IconStore.DOWNLOAD_ICON);
        setText("");
        return this;
    }
}
