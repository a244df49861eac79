/*
 * Models a catalog as a tree of plain data holders: two lists of volumes, each volume holding
 * sections, and each section holding metrics and string tags. Lombok's @Data supplies the
 * accessors, equals and hashCode, while each class writes its own toString that joins its fields
 * with pieces from IIi1Ill.li1llI1ll.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Because toString is declared by hand, Lombok generates none of its own here, but its equals and
 * hashCode still cover both lists.
 */
@Data
public class Catalog {
    public static final int MIN_SIZE = 2;
    public static final int MAX_SIZE = 5;

    private ArrayList<Volume> reserves;
    private ArrayList<Volume> volumes;

    @Data
    public final static class Volume {
        private ArrayList<Section> sections;
        private String title;
        private int sequence;
        private String code;

        @Override
        public String toString() {
            // Each nested list prints through its own toString, so a volume's text includes every
            // section and, through those, every metric.
            return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sections +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + title +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sequence +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + code +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        }
    }

    @Data
    public final static class Section {
        private ArrayList<Metrics> metrics;
        private int level;
        private int index;
        private List<String> tags;
        private int priority;

        @Override
        public String toString() {
            return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + level +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + index +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + priority +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + metrics +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + tags +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Unlike Volume and Section, Metrics is not final, so Lombok also gives it a canEqual check
     * used by equals.
     */
    @Data
    public static class Metrics {
        private int depth;
        private int rows;
        private double weight;
        private int columns;


        @Override
        public String toString() {
            return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + depth +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + rows +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + weight +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + columns +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public String toString() {
        // A null list is printed as "null" by string concatenation rather than throwing.
        return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + reserves +
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + volumes +
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    }
}
