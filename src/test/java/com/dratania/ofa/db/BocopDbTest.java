/*
 * Robolectric tests of the BocopDb object mapper against real SQLite files. Small entity classes
 * use annotations for table and column names, an ignored field, an id column with its own name,
 * and one-to-one and many-to-one links. The tests save graphs of these entities and read them back
 * through load, paging, ranges and the result-set handlers. They also check the exception type
 * raised for a class without a table, a null id and a null non-nullable column. Each test uses its
 * own database file name and closes it; two of them drop the database first.
 */
package com.dratania.ofa.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dratania.ofa.db.annotation.Column;
import com.dratania.ofa.db.annotation.Id;
import com.dratania.ofa.db.annotation.Ignore;
import com.dratania.ofa.db.annotation.ManyToOne;
import com.dratania.ofa.db.annotation.OneToOne;
import com.dratania.ofa.db.annotation.Table;
import com.dratania.ofa.db.engine.handlers.ArrayHandler;
import com.dratania.ofa.db.engine.handlers.ArrayListHandler;
import com.dratania.ofa.db.engine.handlers.ColumnListHandler;
import com.dratania.ofa.db.engine.handlers.MapHandler;
import com.dratania.ofa.db.engine.handlers.MapListHandler;
import com.dratania.ofa.db.engine.handlers.ScalarHandler;
import com.dratania.ofa.db.exception.BocopDbException;
import com.dratania.ofa.db.exception.IdValueIsNullException;
import com.dratania.ofa.db.exception.MappingException;
import com.dratania.ofa.db.mapping.Mapping;
import com.dratania.ofa.db.utils.Sequence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BocopDbTest {

    @Table(name = "owner")
    public static class Owner {
        private long id;
        /**
         * The field is stored as owner_name, and the raw query at the end of the save test reads
         * it back by that name.
         */
        @Column(name = "owner_name")
        private String name;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    @Table(name = "tag")
    public static class Tag {
        private int id;
        private String code;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
    }

    @Table(name = "pet")
    public static class Pet {
        private long id;
        private String name;
        private int age;
        @Ignore
        private String note;
        @OneToOne
        private Tag tag;
        @ManyToOne
        private Owner owner;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getAge() { return age; }
        public void setAge(int age) { this.age = age; }
        public Tag getTag() { return tag; }
        public void setTag(Tag tag) { this.tag = tag; }
        public Owner getOwner() { return owner; }
        public void setOwner(Owner owner) { this.owner = owner; }
    }

    @Table(name = "badge")
    public static class Badge {
        private long id;
        /**
         * Saving a Badge whose text is null is expected to fail with BocopDbException.
         */
        @Column(nullable = false)
        private String text;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }

    @Table(name = "label")
    public static class Label {
        /**
         * The id column is label_no instead of the default; the parcel test checks that a link to
         * a Label is loaded back through it.
         */
        @Id(name = "label_no")
        private long no;
        private String text;

        public long getNo() { return no; }
        public void setNo(long no) { this.no = no; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }

    @Table(name = "parcel")
    public static class Parcel {
        private long id;
        @OneToOne
        private Label label;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public Label getLabel() { return label; }
        public void setLabel(Label label) { this.label = label; }
    }

    @Test
    public void loadsALinkWhoseIdColumnHasItsOwnName() {
        // the one-to-one link is loaded by its own id column, label_no
        BocopDb db = new BocopDb(RuntimeEnvironment.getApplication(), "label.db");
        try {
            Parcel parcel = new Parcel();
            parcel.setLabel(new Label());
            parcel.getLabel().setText("fragile");
            // Saving the parcel also saves its new label and fills in the parcel's id, which the
            // load below uses.
            db.save(parcel);
            assertEquals("fragile", db.load(Parcel.class, parcel.getId()).getLabel().getText());
        } finally {
            // In finally, so the tables are dropped even when the assertion fails, and the next
            // run starts with no rows.
            db.dropDatabase();
            db.close();
        }
    }

    @Test
    public void aHelpersCreateMakesItsTablesInTheDatabaseItOpens() {
        // Version 1 of made.db; the test expects getBocopDb to open the file and to run this
        // onCreate on it, which makes the owner table.
        BocopDbHelper helper = new BocopDbHelper(RuntimeEnvironment.getApplication(), "made.db", 1) {
            @Override
            public void onCreate(BocopDb bocoDb) {
                bocoDb.createTable(Owner.class);
            }
        };
        BocopDb db = helper.getBocopDb();
        assertTrue(db.tableExists(Owner.class));
        db.close();
    }

    /** No Table annotation: not an entity. */
    public static class NotAnEntity {
        private long id;
    }

    /**
     * Builds an unsaved pet; a null tagCode leaves tag null, which is how tom ends up with no tag.
     */
    private static Pet pet(String name, int age, Owner owner, String tagCode) {
        Pet pet = new Pet();
        pet.setName(name);
        pet.setAge(age);
        pet.setOwner(owner);
        if (tagCode != null) {
            pet.setTag(new Tag());
            pet.getTag().setCode(tagCode);
        }
        return pet;
    }

    @Test
    public void savesUpdatesQueriesAndDeletesEntitiesWithTheirLinks() {
        BocopDb db = new BocopDb(RuntimeEnvironment.getApplication(), "orm.db");
        // a table made ahead of the first save, as a helper's onCreate does
        db.createTable(Owner.class);
        Owner ann = new Owner();
        ann.setName("ann");
        Pet rex = pet("rex", 3, ann, "r-1");
        // Saving cascades to the links: the test expects rex, its owner ann and its tag each to
        // get id 1.
        db.save(rex);
        assertEquals(1, rex.getId());
        assertEquals(1, ann.getId());
        assertEquals(1, rex.getTag().getId());
        db.save(pet("tom", 5, ann, null));
        db.save(pet("kit", 1, ann, "k-1"));

        Pet loaded = db.load(Pet.class, 1L);
        assertEquals("rex", loaded.getName());
        assertEquals("ann", loaded.getOwner().getName());
        assertEquals("r-1", loaded.getTag().getCode());
        // Pet 2 is tom, saved without a tag, so the loaded tag is null.
        assertNull(db.load(Pet.class, 2L).getTag());

        rex.setAge(4);
        db.update(rex);
        assertEquals(4, db.load(Pet.class, 1L).getAge());

        assertEquals(3, db.loadAll(Pet.class).size());
        assertEquals(3, db.queryTableRecord(Pet.class));
        // There are three rows. The first call's page starts at the third row, kit, and the second
        // call's page starts past the last row, so it is empty.
        assertEquals("kit", db.loadByPage(Pet.class, 2, 2).get(0).getName());
        assertTrue(db.loadByPage(Pet.class, 2, 3).isEmpty());
        // The first two rows, in the order they were saved: rex, then tom.
        assertEquals(Arrays.asList("rex", "tom"), namesOf(db.loadByRange(Pet.class, 0, 2)));

        // One query run with different age bounds. With rex now 4, tom 5 and kit 1, a bound of 4
        // leaves only tom, a bound of 1 leaves rex and tom, and a bound of 0 gives kit, rex and
        // tom in age order.
        String byAge = "select name, age from pet where age > ? order by age";
        assertEquals("tom", db.query(byAge, new MapHandler(), 4).get("name"));
        assertEquals(2, db.query(byAge, new MapListHandler(), 1).size());
        // The scalar comes back as the string "5", not as a number.
        assertEquals("5", db.query("select max(age) from pet", new ScalarHandler()));
        assertEquals(Arrays.asList("kit", "rex", "tom"), db.query(byAge, new ColumnListHandler("name"), 0));
        // Only the first row, kit aged 1, with each column as a string.
        assertArrayEquals(new String[] {"kit", "1"}, db.query(byAge, new ArrayHandler(), 0));
        assertEquals("tom", db.query(byAge, new ArrayListHandler(), 0).get(2)[0]);
        // A lambda handler gets the raw cursor and has to close it itself after counting.
        assertEquals(Integer.valueOf(3), db.query("select * from pet", cursor -> {
            int count = cursor.getCount();
            cursor.close();
            return count;
        }));
        assertEquals("ann", db.query("select * from owner", new MapHandler()).get("owner_name"));

        assertTrue(db.contains(rex));
        db.delete(rex);
        assertFalse(db.contains(rex));
        // Counting by table name gives the same result as counting by class: 2 once rex is
        // deleted.
        assertEquals(2, db.queryTableRecord("pet"));

        // The tables are dropped while the db object stays open, so tableExists can still be asked
        // and answers false.
        db.dropDatabase();
        assertFalse(db.tableExists(Pet.class));
        db.close();
    }

    private static List<String> namesOf(List<Pet> pets) {
        String[] names = new String[pets.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = pets.get(i).getName();
        }
        return Arrays.asList(names);
    }

    @Test
    public void mappingAndIdErrorsAndSequenceLocking() {
        BocopDb db = new BocopDb(RuntimeEnvironment.getApplication(), "errors.db");
        // Each call fails before anything is written: no @Table, a null id, and a null value in
        // Badge's non-nullable text column.
        assertThrows(MappingException.class, () -> db.save(new NotAnEntity()));
        assertThrows(IdValueIsNullException.class, () -> db.load(Pet.class, null));
        assertThrows(BocopDbException.class, () -> db.save(new Badge()));

        Sequence sequence = new Sequence();
        sequence.tableInfo = Mapping.getTableInfo(Pet.class);
        // seqMap is static, so this entry for pet is shared with every Sequence in the JVM; seeded
        // with 7, the next sequence is expected to be 8.
        Sequence.seqMap.put("pet", 7L);
        sequence.beginDisplay();
        assertEquals(8, sequence.nextSequence());
        // A second beginDisplay while the sequence is locked throws; commit then releases the
        // lock.
        assertThrows(BocopDbException.class, sequence::beginDisplay);
        sequence.commit();
        assertFalse(sequence.isLocked());
        db.close();
    }
}
