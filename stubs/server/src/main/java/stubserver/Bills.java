// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BillItemPK;
import bb.common.BillItemVO;
import bb.common.BillLogVO;
import bb.common.BillPK;
import bb.common.BillVO;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.PartToAuditFlagResult;
import bb.common.PartVO;
import bb.common.ServerAction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the application server (another program): a BOM's copy, roll-up and audit.
 * copyBill(from, to) adds (addBill) a new bill of the key to with a copy of each item of the
 * stored bill from, and answers its key. The roll-up's bills (findPartBasicInfoToRollUP(number,
 * type), and its count) are the parts whose number begins with the number sent and whose type is
 * the type sent (blank or ALL: any), and the parts to roll up under a bill
 * (getPartsToRollUPunder) the parts of its items. The BOM audit
 * (getPartToAuditFlagResultsForBOM(input)) lists the parts whose number begins with the input and
 * whose BOM flag (a part's bill, its flagString) is set where they have no stored bill or blank
 * where they have one; auditPartBomFlag(parts) sets each flag to BOM or blank as they have one
 * or not, and addBill (a copy's too) sets its part's to BOM. It computes nothing.
 */
class Bills {

    /**
     * The key of the copy made (copyBill), or Boolean.TRUE where the flags were set
     * (auditPartBomFlag); else null.
     */
    static Object answer(ModuleStore server, List<Object> store, String module, Method method, Object[] args, String user) throws Exception {
        if (method.getName().equals("copyBill") && args.length == 2 && args[1] instanceof BillPK) {
            BillVO from = bill(store, args[0]);
            BillVO copy = from == null ? new BillVO() : (BillVO) Beans.serialCopy(from);
            BillPK to = (BillPK) args[1];
            copy.setPk(to);
            for (Iterator it = held(copy).iterator(); it.hasNext();) {
                BillItemVO item = (BillItemVO) it.next();
                Beans.set(item, "pk", new BillItemPK(to.getBillNumber(), to.getBillType(), item.getPk() == null ? null : item.getPk().getBillItemNumber()));
            }
            server.invoke(new ServerAction(module, "addBill", new Object[] {copy}, new Class[] {BillVO.class}), user);
            return to;
        }
        // addBill(vo): its part's BOM flag set (BOM), as it has a bill from then on
        for (int i = 0; method.getName().equals("addBill") && args.length == 1 && args[0] instanceof BillVO && i < store.size(); i++) {
            BillPK pk = ((BillVO) args[0]).getPk();
            if (store.get(i) instanceof PartVO && pk != null && new PartPK(pk.getBillNumber(), pk.getBillType()).equals(((PartVO) store.get(i)).getPk())) {
                ((PartVO) store.get(i)).setBill("BOM");
            }
        }
        // updateBill(vo): each item changed, added or taken out logged against the stored bill (BillLogVO)
        BillVO old = method.getName().equals("updateBill") && args.length == 1 && args[0] instanceof BillVO ? bill(store, ((BillVO) args[0]).getPk()) : null;
        for (int i = 0; old != null && i < 2; i++) {
            for (Iterator it = held(i == 0 ? (BillVO) args[0] : old).iterator(); it.hasNext();) {
                BillItemVO item = (BillItemVO) it.next();
                BillItemVO was = i == 0 ? item(old, item) : null;
                if (i == 0 ? was == null || !Beans.equal(was.getPartNumber(), item.getPartNumber()) || !Beans.equal(Beans.fields(was).get("partType"), Beans.fields(item).get("partType"))
                             || was.getPartQuantity() == null || item.getPartQuantity() == null || was.getPartQuantity().compareTo(item.getPartQuantity()) != 0 || !Beans.equal(Beans.fields(was).get("sparePart"), Beans.fields(item).get("sparePart"))
                           : item((BillVO) args[0], item) == null) {
                    BillLogVO log = new BillLogVO();
                    Rows.set(log, "billNumber", old.getPk().getBillNumber());
                    Rows.set(log, "billType", old.getPk().getBillType());
                    Rows.set(log, "billItemNumber", item.getPk() == null ? null : item.getPk().getBillItemNumber());
                    BillItemVO before = i == 0 ? was : item;
                    if (before != null) {
                        Rows.set(log, "partNumber", before.getPartNumber());
                        Rows.set(log, "partType", Beans.fields(before).get("partType"));
                        Rows.set(log, "partQuantity", before.getPartQuantity());
                        Rows.set(log, "sparePart", Beans.fields(before).get("sparePart"));
                    }
                    if (i == 0) {
                        Rows.set(log, "newPartNumber", item.getPartNumber());
                        Rows.set(log, "newPartType", Beans.fields(item).get("partType"));
                        Rows.set(log, "newPartQuantity", item.getPartQuantity());
                        Rows.set(log, "newSparePart", Beans.fields(item).get("sparePart"));
                    }
                    Rows.set(log, "lastChangeUser", user);
                    Rows.set(log, "lastChangeTime", new Date());
                    Beans.setEmptyValues(log);
                    server.put(null, log);
                }
            }
        }
        // findBillLog(number, type, userName, fromDate, toDate, first, max), getBillLogCount: the logs of that bill (blank: any; type ALL: any), user and days
        if (method.getName().matches("findBillLog|getBillLogCount") && args.length >= 5) {
            List<Object> rows = new ArrayList<Object>();
            for (Object stored : server.stored(BillLogVO.class)) {
                BillLogVO log = (BillLogVO) stored;
                Date day = (Date) Beans.fields(log).get("lastChangeTime");
                if ((Beans.blank((String) args[0]) || Beans.equal(log.getBillNumber(), args[0])) && (Beans.blank((String) args[1]) || "ALL".equals(args[1]) || Beans.equal(log.getBillType(), args[1]))
                    && (Beans.blank((String) args[2]) || Beans.equal(log.getLastChangeUser(), args[2])) && (args[3] == null || !day.before(DateRanges.day(args[3])))
                    && (args[4] == null || day.before(new Date(DateRanges.day(args[4]).getTime() + 24L * 3600 * 1000)))) {
                    rows.add(log);
                }
            }
            return args.length == 5 ? (Object) Integer.valueOf(rows.size())
                   : new ArrayList<Object>(rows.subList(Math.min((Integer) args[5], rows.size()), Math.min((Integer) args[5] + (Integer) args[6], rows.size())));
        }
        if (method.getName().equals("auditPartBomFlag") && args.length == 1 && args[0] instanceof Collection) {
            for (int i = 0; i < store.size(); i++) {
                if (store.get(i) instanceof PartVO && ((Collection) args[0]).contains(((PartVO) store.get(i)).getPk())) {
                    ((PartVO) store.get(i)).setBill(bill(store, ((PartVO) store.get(i)).getPk()) != null ? "BOM" : "");
                }
            }
            return Boolean.TRUE;
        }
        return null;
    }

    /**
     * The rows of the parts under the bill whose key is sent (getPartsToRollUPunder), built from
     * its items' parts; null for any other call.
     */
    static List<Object> under(List<Object> store, Class t, Method method, Object[] args) {
        BillVO bill = method.getName().equals("getPartsToRollUPunder") && args.length == 1 ? bill(store, args[0]) : null;
        if (bill == null) {
            return null;
        }
        List<Object> rows = new ArrayList<Object>();
        for (Iterator it = held(bill).iterator(); it.hasNext();) {
            BillItemVO item = (BillItemVO) it.next();
            Object part = WorkOrderMoves.part(store, new PartPK(item.getPartNumber(), (String) Beans.fields(item).get("partType")));
            if (part instanceof PartVO) {
                rows.add(Rows.build(t, part, store, 0));
            }
        }
        return rows;
    }

    /**
     * The roll-up's rows and the audit's, narrowed as the class comment says; other rows as they are.
     */
    static List<Object> narrow(List<Object> store, Method method, Object[] args, List<Object> rows) {
        boolean rollUp = method.getName().matches("(find|get)PartBasicInfoToRollUP(Count)?") && args.length >= 2;
        boolean audit = method.getName().equals("getPartToAuditFlagResultsForBOM") && args.length == 1;
        if (!rollUp && !audit) {
            return rows;
        }
        String number = args[0] == null ? "" : String.valueOf(args[0]).trim();
        String type = rollUp && args[1] != null && !"ALL".equals(args[1]) ? String.valueOf(args[1]).trim() : "";
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            PartPK pk = rows.get(i) instanceof PartBasicInfo ? ((PartBasicInfo) rows.get(i)).getPartPk()
                        : rows.get(i) instanceof PartToAuditFlagResult ? ((PartToAuditFlagResult) rows.get(i)).getPk() : null;
            Object stored = pk == null ? null : WorkOrderMoves.part(store, pk);
            PartVO part = stored instanceof PartVO ? (PartVO) stored : null;
            boolean billed = pk != null && bill(store, pk) != null;
            if (part == null || !String.valueOf(pk.getPartNumber()).startsWith(number) || !("".equals(type) || type.equals(pk.getPartType()))) {
                continue;
            }
            if (rollUp) {
                result.add(rows.get(i));
            } else if (audit && billed == Beans.blank(part.getBill())) {
                Rows.set(rows.get(i), "flagString", part.getBill() == null ? "" : part.getBill());
                result.add(rows.get(i));
            }
        }
        return result;
    }

    /**
     * The stored bill of the key (a BillPK, or a PartPK of its part), else null.
     */
    private static BillVO bill(List<Object> store, Object key) {
        Object number = key == null ? null : Beans.fields(key).get(key instanceof PartPK ? "partNumber" : "billNumber");
        Object type = key == null ? null : Beans.fields(key).get(key instanceof PartPK ? "partType" : "billType");
        for (int i = 0; i < store.size(); i++) {
            BillPK pk = store.get(i) instanceof BillVO ? ((BillVO) store.get(i)).getPk() : null;
            if (pk != null && Beans.equal(pk.getBillNumber(), number) && Beans.equal(pk.getBillType(), type)) {
                return (BillVO) store.get(i);
            }
        }
        return null;
    }

    /**
     * The bill's item of the same item number as the item, else null.
     */
    private static BillItemVO item(BillVO bill, BillItemVO item) {
        for (Iterator it = held(bill).iterator(); it.hasNext();) {
            BillItemVO held = (BillItemVO) it.next();
            if (held.getPk() != null && item.getPk() != null && Beans.equal(held.getPk().getBillItemNumber(), item.getPk().getBillItemNumber())) {
                return held;
            }
        }
        return null;
    }

    /**
     * The items that the bill holds (its billItem, which has no getter).
     */
    private static Collection held(BillVO bill) {
        Object items = Beans.fields(bill).get("billItem");
        return items instanceof Collection ? (Collection) items : new ArrayList();
    }
}
