package de.brarator.edaphobase.jpaobjects.selective_list;

import de.brarator.edaphobase.jpaobjects.DBAccess;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/** Test rows for the read-only tables (selection lists, view stand-ins), written with plain SQL. */
public class ListRows {

	public static Object sql(String sql, Object... params) {
		EntityManager em = DBAccess.getEntityManager();
		em.getTransaction().begin();
		Query q = em.createNativeQuery(sql);
		for (int i = 0; i < params.length; i++)
			q.setParameter(i + 1, params[i]);
		Object result = sql.startsWith("SELECT") ? q.getSingleResult() : q.executeUpdate();
		em.getTransaction().commit();
		return result;
	}

	public static long list(String name, String attributeOrder) {
		long id = ((Number) sql("SELECT nextval('list_list_id_seq')")).longValue();
		sql("INSERT INTO selective_list.list (list_id, name, attribute_order) VALUES (?, ?, ?)", id, name, attributeOrder);
		return id;
	}

	/** An element of the list, with attribute/value pairs (attributes are found or added by name). */
	public static JPASelectiveElement element(long list, Long parent, String... attributeValue) {
		long id = ((Number) sql("SELECT nextval('element_element_id_seq')")).longValue();
		sql("INSERT INTO selective_list.element (element_id, list_fk, parent_fk, value_summary) VALUES (?, ?, CAST(? AS bigint), ?)",
				id, list, parent, attributeValue[1]);
		for (int i = 0; i < attributeValue.length; i += 2) {
			sql("INSERT INTO selective_list.attribute (attribute_id, name) SELECT (SELECT coalesce(max(attribute_id), 0) + 1"
					+ " FROM selective_list.attribute), ? WHERE NOT EXISTS (SELECT 1 FROM selective_list.attribute WHERE name = ?)",
					attributeValue[i], attributeValue[i]);
			sql("INSERT INTO selective_list.value (value_id, value, attribute_fk, element_fk) SELECT nextval('value_value_id_seq'), ?,"
					+ " attribute_id, ? FROM selective_list.attribute WHERE name = ?", attributeValue[i + 1], id, attributeValue[i]);
		}
		return DBAccess.findObjectById(JPASelectiveElement.class, id);
	}

	/** An element of a new list with the order "name", named by its one value. */
	public static JPASelectiveElement named(String name) {
		return element(list("list of " + name, "\"name\""), null, "name", name);
	}
}
