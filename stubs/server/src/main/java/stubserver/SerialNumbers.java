// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.SerialNumberItemResult;
import bb.common.SerialNumberItemVO;
import bb.common.SerialNumberPK;
import bb.common.SerialNumberResult;
import bb.common.SerialNumberVO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): serial numbers, each a record keyed by
 * the certificate of its number (a SerialNumberVO beside the PartCertificateVO that
 * addSerialNumber sends, SentKeys). A finder named for serial numbers (findSerialNumbersBySerialNumber,
 * findSerialNumberByPn) lists only the certificates that are serials (those whose number begins
 * with the text of findSerialNumbersBySerialNumber), and a serial's result
 * (getSerialNumberResult(pk)) and its items' rows are built from the certificates of their
 * numbers: the serial number, company, control number (its ii), description and part, as the
 * serial screen's Add Item fills an item. It computes nothing.
 */
class SerialNumbers {

    /**
     * The rows that a finder named for serial numbers keeps: those whose certificate is a stored
     * serial's, whose number begins with the serialNumberLike sent; the rows of other finders as
     * they are.
     */
    static List<Object> narrow(List<Object> store, Method method, Object[] args, List<Object> rows) {
        if (!method.getName().matches("findSerialNumbers?By\\w*") || rows.isEmpty() || rows.get(0) instanceof SerialNumberVO) {
            return rows;
        }
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            Object number = Beans.values(rows.get(i)).get("certificateNumber");
            // and, sent a serial number's beginning (serialNumberLike), whose number begins with it
            if (serial(store, number) != null && (!(args.length > 0 && args[0] instanceof String && method.getParameters()[0].getName().equals("serialNumberLike"))
                                                  || String.valueOf(number).startsWith(((String) args[0]).trim()))) {
                result.add(rows.get(i));
            }
        }
        return result;
    }

    /**
     * A serial's result built from the certificate of its number, with a row for each of its
     * items built from the certificate that the item names; any other row as it is.
     */
    static Object result(List<Object> store, Object row, Object[] args) {
        SerialNumberVO serial = row instanceof SerialNumberResult ? serial(store, ((SerialNumberPK) args[0]).getSerialNumber()) : null;
        if (serial == null) {
            return row;
        }
        fill(store, row, serial.getPk().getSerialNumber());
        Rows.set(row, "serialNubmer", serial.getPk().getSerialNumber());
        ((SerialNumberResult) row).getItems().clear();
        for (Iterator<SerialNumberItemVO> it = serial.getSerialNumberItems().iterator(); it.hasNext();) {
            SerialNumberItemVO item = it.next();
            SerialNumberItemResult itemRow = new SerialNumberItemResult();
            Object number = Beans.fields(item).get("certificateNumber");
            fill(store, itemRow, number);
            itemRow.setSerialNumber((String) number);
            itemRow.setItemNumber(item.getPk().getSerialNumberItemNumber());
            ((SerialNumberResult) row).getItems().add(itemRow);
        }
        return row;
    }

    /**
     * Sets the row's company, control number, description, part and part description from the
     * certificate of that number.
     */
    private static void fill(List<Object> store, Object row, Object number) {
        Object certificate = null;
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> values = Beans.values(store.get(i));
            certificate = store.get(i).getClass().getSimpleName().equals("PartCertificateVO") && number != null
                          && number.equals(values.get("certificateNumber")) ? store.get(i) : certificate;
        }
        if (certificate == null) {
            return;
        }
        Object built = Rows.build(row.getClass(), certificate, store, 0);
        Map<String, Object> values = Beans.values(certificate);
        for (Map.Entry<String, Object> e : Beans.values(built).entrySet()) {
            if (!(e.getValue() instanceof Collection)) {
                Rows.set(row, e.getKey(), e.getValue());
            }
        }
        Rows.set(row, "description", values.get("certificateDescription"));
        Rows.set(row, "control", Beans.values(row).get("control") instanceof String ? String.valueOf(values.get("ii")) : values.get("ii"));
    }

    /**
     * The stored serial of that number, else null.
     */
    private static SerialNumberVO serial(List<Object> store, Object number) {
        for (int i = 0; number != null && i < store.size(); i++) {
            if (store.get(i) instanceof SerialNumberVO && number.equals(((SerialNumberVO) store.get(i)).getPk().getSerialNumber())) {
                return (SerialNumberVO) store.get(i);
            }
        }
        return null;
    }
}
