/*
 * Client-side DocumentBox that forwards a set of operations to the "DocumentCenter" module: part
 * document queries, document log searches, existence checks, upload, download and FTP document
 * deletion. Like the other managers, it holds no state besides the shared instance. Each method
 * picks the inherited helper that matches its argument shape, and its own method name becomes the
 * remote operation. Overloads such as getPartDocumentCountByPartNumber send the same operation
 * name and differ only in how many restrictions they pass.
 */
package bb.gui.server;

import bb.common.AllPartDocumentsPK;
import bb.common.AllPartDocumentsVO;
import bb.common.DocumentInfoAgent;
import bb.common.LogPartDocumentVO;
import bb.common.PartDocumentPK;
import bb.common.PartDocumentVO;
import bb.common.box.DocumentBox;
import bb.gui.ServerActionException;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * <p>Description: add methods to provide needed service for client module</p>
 */

public class DocumentServerActionManager extends AbstractServerActionManager implements DocumentBox {

    /**
     * The instance is created on the first getInstance call, when JVM class initialization of this
     * holder runs once.
     */
    static class DocumentServerActionManagerHolder {
        static DocumentServerActionManager instance = new DocumentServerActionManager();
    }

    public static DocumentServerActionManager getInstance(){
        return DocumentServerActionManagerHolder.instance;
    }

    @Override
    protected String getModuleName() {
        // Module name attached to every call below.
        return "DocumentCenter";
    }

    @Override
    public int getAllPartDocumentsCount() throws ServerActionException {
        return this.getAllCount();
    }

    @Override
    public Collection<PartDocumentVO> findAllDocument(int firstIndex, int maxLength) throws ServerActionException {
        // Paged list sent as findAllObjects under the operation name "findAllDocument"; it pairs
        // with getAllPartDocumentsCount.
        return this.findAllObjects(firstIndex, maxLength);
    }

    @Override
    public int getAllPartDocumentsCountByDocumentType(String documentType) throws ServerActionException {
        return this.getObjectsCountByRestriction(documentType);
    }

    @Override
    public Collection<PartDocumentVO> findAllDocumentByDocumentType(String documentType, int firstIndex, int maxLength) throws
            ServerActionException {
        // The document type is the only restriction; its paired count is
        // getAllPartDocumentsCountByDocumentType.
        return this.findObjectsWithRestriction(documentType, firstIndex, maxLength);
    }

    @Override
    public PartDocumentVO getPartDocumentByPk(PartDocumentPK pk) throws ServerActionException {
        // The primary key object is passed unchanged as the lookup key.
        return (PartDocumentVO) this.getObject(pk);
    }



    @Override
    public int getPartDocumentCountByPartNumber(String partNumberLike) throws ServerActionException {
        // One-restriction overload; the two-restriction version below sends the same operation
        // name with documentType added.
        return this.getObjectsCountByRestriction(partNumberLike);
    }

    @Override
    public Collection<PartDocumentVO> findPartDocumentByPartNumber(String partNumberLike, int firstIndex,
                                                                   int maxLength) throws
            ServerActionException {
        return this.findObjectsWithRestriction(partNumberLike, firstIndex, maxLength);
    }

    @Override
    public int getPartDocumentCountByPartNumber(String partNumberLike, String documentType) throws ServerActionException {
        return this.getObjectsCountByRestriction(partNumberLike, documentType);
    }

    @Override
    public Collection<PartDocumentVO> findPartDocumentByPartNumber(String partNumberLike, String documentType,
                                                                   int firstIndex, int maxLength) throws ServerActionException {
        // Restrictions are sent in order, partNumberLike then documentType, matching the count
        // overload above.
        return this.findObjectsWithRestriction(partNumberLike, documentType, firstIndex, maxLength);
    }


    @Override
    public Collection<AllPartDocumentsVO> findAllDocuments( String pnLike,String documentType,
                                                            String language,String isPublic,  String description,
                                                            String comments, boolean isCurrentVersion,
                                                            int firstIndex, int maxLength) throws ServerActionException{
        // isCurrentVersion, firstIndex and maxLength are autoboxed in this array.
        Object[] params = {pnLike, documentType,
                 language, isPublic,
                 description, comments,
                 isCurrentVersion,firstIndex, maxLength};

        // Nine entries that match params by position; the flag and paging window are declared as
        // primitive boolean and int.
        Class[] types = {String.class,String.class,
                        String.class,String.class,
                        String.class,String.class,
                        boolean.class,int.class, int.class};
         // The reply is cast to List, so a Collection that is not a List would throw
         // ClassCastException here, even though the declared return type is Collection.
         return (List)this.invoke(params, types);
    }

    @Override
    public int getAllDocumentsCount(String pnLike,String documentType,String language,String isPublic,
                String description,String comments, boolean isCurrentVersion) throws ServerActionException{

        // The same seven leading values as findAllDocuments, without paging.
        Object[] params = {pnLike, documentType,
                 language, isPublic,
                 description, comments,
                 isCurrentVersion};
      Class[] types = {String.class,String.class,
                       String.class,String.class,
                       String.class,String.class,
                       boolean.class};
      // The Integer reply is unboxed, so a null reply throws NullPointerException.
      return ((Integer)this.invoke(params, types)).intValue();
    }


    @Override
    public AllPartDocumentsVO getPartDocumentInfo(AllPartDocumentsPK pk) throws ServerActionException {
        return (AllPartDocumentsVO) this.getObject(pk);
    }

    @Override
    public Collection<LogPartDocumentVO> findPartDocumentLog(String partnumberLike, String documentType, String language,
                                                             String action,String doneUserLike, String wanIpLike,
                                                             String lanIpLike, String macAddressLike,
                                                             String publicDocument, String description,
                                                             Date auditDateUpFrom,Date auditDateUpTo,
                                                             int firstIndex, int maxLength) throws ServerActionException{

        // Fourteen values; the paging window is boxed explicitly into Integer objects.
        Object[] params = {partnumberLike, documentType, language,action,
               doneUserLike,wanIpLike,
               lanIpLike,macAddressLike,
               publicDocument, description,
               auditDateUpFrom, auditDateUpTo,
               new Integer(firstIndex), new Integer(maxLength)};

        // Ten String, two Date and two int entries, aligned with params by position.
        Class[] types = {String.class,String.class,String.class,String.class,
                        String.class,String.class,
                        String.class,String.class,
                        String.class,String.class,
                        Date.class,Date.class,
                        int.class, int.class};
        return (Collection)this.invoke(params, types);
    }

    @Override
    public int getfindPartDocumentLogCount(String partnumberLike, String documentType, String language,
                                          String action,String doneUserLike, String wanIpLike,
                                          String lanIpLike, String macAddressLike,
                                          String publicDocument, String description,
                                          Date auditDateUpFrom,Date auditDateUpTo) throws ServerActionException{

        // The same twelve filter values as findPartDocumentLog, without the paging window.
        Object[] params = {partnumberLike, documentType, language,action,
                             doneUserLike,wanIpLike,
                             lanIpLike,macAddressLike,
                             publicDocument, description,
                             auditDateUpFrom, auditDateUpTo};

        // Twelve entries, ten String and two Date, matching params position by position.
        Class[] types = {String.class,String.class,String.class,String.class,
                         String.class,String.class,
                         String.class,String.class,String.class,
                         String.class,
                         Date.class,Date.class};
        return  ((Integer)this.invoke(params, types)).intValue();
    }

    @Override
    public void upLoad()throws  ServerActionException{
      // invoke(new Object[]{}) resolves to the varargs helper with an empty parameter list and no
      // type array; upLoad and downLoad differ on the server only by operation name.
      this.invoke(new Object[]{});
    }

    @Override
    public void downLoad()throws  ServerActionException{
      this.invoke(new Object[]{});
    }

    @Override
    public boolean isPartDocumentExist(AllPartDocumentsPK pk) throws ServerActionException {
       // The Boolean reply is unboxed to the result.
       return ((Boolean) this.invoke(new Object[]{pk})).booleanValue();
    }

    @Override
    public void deleteFtpDocument(DocumentInfoAgent docInfo)throws ServerActionException{
      // Sent through deleteObject with a DocumentInfoAgent rather than a primary key; the reply is
      // discarded.
      this.deleteObject(docInfo);
    }

}
