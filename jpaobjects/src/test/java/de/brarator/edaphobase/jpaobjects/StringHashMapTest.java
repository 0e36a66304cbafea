/*
 * Checks that StringHashMap lookups find keys that came in through its copying constructor and
 * putAll, and stop finding a key once it is removed.
 */
package de.brarator.edaphobase.jpaobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

/** The key list that lookups scan follows copying, putAll and remove. */
public class StringHashMapTest {

	@Test
	public void theKeysFollowEveryChange() {
		StringHashMap<Integer> map = new StringHashMap<Integer>(Collections.singletonMap("a", 1));
		assertEquals(Integer.valueOf(1), map.get("a"));
		map.putAll(Collections.singletonMap("b", 2));
		assertTrue(map.containsKey("b"));
		// containsKey must no longer report "a" after this.
		map.remove("a");
		assertFalse(map.containsKey("a"));
	}
}
