/*
 * Abstract list UI for address quality documents with expiry dates. It fixes the row class to
 * AddressQualityDocumentsVO and builds the table's column definitions, while subclasses supply the
 * rest of what AbstractListUI needs. createCustomerVendorAttribute returns twelve column
 * definitions in display order, ending with a download column.
 */
package bb.gui.addr.cv;

import bb.common.AddressQualityDocumentsVO;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public abstract class CVAddressExpireDateDocListUI extends AbstractListUI
{
    @Override
    protected Class getVOClass()
    {
        return AddressQualityDocumentsVO.class;
    }

    /**
     * Builds a new list on each call, so a caller may change it without affecting other callers.
     * The order in which items are added is the column order.
     */
    public ArrayList<ElementAttribute> createCustomerVendorAttribute()
    {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Each call passes a property key, a localized header and a false flag; most also pass a
        // renderer that sets how the cell is drawn, such as centered text, dates or numbers.
        attributes.add(HyperElementTable.createClientProperty("bb2.ii", AddressUtil.getString("AddressQualityDocumentTable.ControlNumber"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.docType", AddressUtil.getString("AddressQualityDocumentTable.Type"), false,
                new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.uploadDate", AddressUtil.getString("AddressQualityDocumentTable.UploadDate"), false,
                new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.expireDate", AddressUtil.getString("AddressQualityDocumentTable.ExpireDate"), false,
                new DateRenderer()));
        // The address ID column uses VendorRenderer rather than the centered renderer of the other
        // text columns.
        attributes.add(HyperElementTable.createClientProperty("bb2.addressId", AddressUtil.getString("AddressQualityDocumentTable.AddressId"), false, new VendorRenderer()));
        // The description column passes an extra boolean instead of a renderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.documentDescription", AddressUtil.getString("AddressQualityDocumentTable.Description"), false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.documentLength", AddressUtil.getString("AddressQualityDocumentTable.Length"), false,
                new NumberRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.docName", AddressUtil.getString("AddressQualityDocumentTable.DocName"), false,
                new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.documentExtension", AddressUtil.getString("AddressQualityDocumentTable.Extension"), false,
                new CenteredRenderer()));
        // The last change user column uses the default renderer because no renderer is given.
        attributes.add(HyperElementTable.createClientProperty("bb2.lastChangeUser", AddressUtil.getString("AddressQualityDocumentTable.LastChangeUser"), false));
        // The last change date is shown with TimeWithoutTimeZoneRenderer.
        ElementAttribute attribute = HyperElementTable.createClientProperty("bb2.lastChangeDate", AddressUtil.getString("AddressQualityDocumentTable.LastChangeDate"), false,
                new TimeWithoutTimeZoneRenderer());
        attributes.add(attribute);
        // The last column draws its cells with the download renderer nested in
        // AddressQualityDocumentTable and passes two extra flags.
        attributes.add(HyperElementTable.createClientProperty("bb2.text:download", AddressUtil.getString("AddressQualityDocumentTable.Download"), false,
                new AddressQualityDocumentTable.AddressQualityDocumentDownloadRenderer(), false, true));

        return attributes;
    }
}
