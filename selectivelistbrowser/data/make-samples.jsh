// Writes the sample lists in the format SimpleFileOperations.readObjectsFromFile reads (an int
// count, then the objects). Run from selectivelistbrowser/ after `mvn install -DskipTests`:
//   jshell --class-path ../jpaobjects/target/classes data/make-samples.jsh
import de.brarator.edaphobase.jpaobjects.observation.JPAUnit;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;
import java.io.*;

void write(String file, List<?> objects) throws IOException {
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("data/" + file))) {
        out.writeInt(objects.size());
        for (Object o : objects) out.writeObject(o);
    }
}

JPASelectiveElement element(long id, String text, JPASelectiveElement parent) {
    JPASelectiveElement e = new JPASelectiveElement();
    e.setElement_id(id);
    e.setValue_summary(text);
    e.setParent_fk(parent);
    return e;
}

JPAUnit unit(long id, String name, JPAUnit base, String toBase, String fromBase) {
    JPAUnit u = new JPAUnit();
    u.setUnit_id(id);
    u.setName(name);
    u.setBase_unit_fk(base);
    u.setFormular_to_base_unit(toBase);
    u.setFormular_from_base_unit(fromBase);
    return u;
}

write("anthropogenic_influence.ebf", List.of(element(1, "keine", null), element(2, "schwach", null),
        element(3, "mittel", null), element(4, "stark", null), element(5, "sehr stark", null),
        element(6, "unbek. (nicht erhoben)", null)));

JPASelectiveElement terr = element(101, "Terrestrische Böden", null);
JPASelectiveElement braun = element(102, "Braunerden", terr);
JPASelectiveElement semi = element(104, "Semiterrestrische Böden", null);
JPASelectiveElement gley = element(105, "Gleye", semi);
write("soil_type_tree.ebf", List.of(terr, braun, element(103, "Parabraunerde", braun), semi, gley,
        element(106, "Auengley", gley)));

JPAUnit m = unit(3, "m", null, "x", "x");
write("Units.ebf", List.of(m, unit(20, "cm", m, "x / 100", "x * 100"), unit(21, "mm", m, "x / 1000", "x * 1000")));
/exit
