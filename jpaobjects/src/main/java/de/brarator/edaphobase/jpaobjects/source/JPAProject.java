/*
 * Specializes JPADocument as an entity that adds no fields of its own and reuses the inherited
 * document columns. It supplies its own count name, a fixed ten-column list with a values array in
 * the same order, a preview query over rows not marked deleted, and uses the title as its special
 * display string.
 */
package de.brarator.edaphobase.jpaobjects.source;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.literature.JPADocument;

import javax.persistence.Entity;

@Entity
public class JPAProject extends JPADocument {
    private static final long serialVersionUID = 1L;

    /**
     * The order here must match the array built in getContentsAsArray so names and values line up
     * by position.
     */
    private static String [] listOfColumns = {
                                        "document_id","displayString","title","subtitle",
                                        "parallel_title","_abstract","remark","keywords",
                                        "versionfield","deleted"};

    public static final String PREVIEW = "SELECT C.document_id, C.displayString FROM JPAProject C WHERE C.deleted = FALSE";
    public static final String PREVIEW_FILTER = "C.displayString";

    public static final long DOCUMENT_TYPE_ID = 48408;

    //-------------------------------------------------------

    @Override
    public long count() {
        // Counts under the fixed name "JPAProject" rather than the runtime class name.
        return JPAObject.countByName("JPAProject");
    }

    @Override
    public Object[] getContentsAsArray() {
        Object[] content = {
            document_id,
            displayString,
            title,
            subtitle,
            parallel_title,
            _abstract,
            remark,
            keywords,
            versionfield,
            deleted
        };
        return content;
    }

    @Override
    public String[] listColumns() {
        return listOfColumns;
    }

    @Override
    public String getSpecialDisplayString() {
        // Returns null when no title is set.
        return title;
    }

}
