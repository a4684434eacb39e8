/*
 * Checks BooleanERC and OffsetERC against a state holding a single generator seeded with 1. It
 * covers the values that resetNode and mutateERC can give, and round trips through encode, decode,
 * nodeEquals, nodeHashCode and toString. value reads a constant by evaluating it into a fresh
 * DoubleData with every other argument null.
 */
package ac.essex.ecj.terminals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ac.essex.ecj.data.DoubleData;
import ac.essex.ecj.util.ERCAdapter;

import ec.EvolutionState;
import ec.util.DecodeReturn;
import ec.util.MersenneTwisterFast;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class ERCTest {

    EvolutionState state = new EvolutionState();
    {
        // A fixed seed gives the same sequence on every run, so the loops below end the same way
        // each time.
        state.random = new MersenneTwisterFast[] { new MersenneTwisterFast(1) };
    }

    static double value(ERCAdapter erc) {
        DoubleData data = new DoubleData();
        erc.eval(null, 0, data, null, null, null);
        return data.value;
    }

    @Test
    public void resetAndMutateGiveTheirOwnValues() {
        Set<Double> booleans = new TreeSet<>(), offsets = new TreeSet<>();
        BooleanERC b = new BooleanERC();
        OffsetERC o = new OffsetERC();
        // The test relies on fifty rounds to reach every value, so the sets must then hold exactly
        // 0 and 1 for booleans, and -1 and 0 for offsets.
        for (int i = 0; i < 50; i++) {
            b.resetNode(state, 0);
            booleans.add(value(b));
            b.mutateERC(state, 0);
            booleans.add(value(b));
            o.resetNode(state, 0);
            offsets.add(value(o));
            o.mutateERC(state, 0);
            offsets.add(value(o));
        }
        assertEquals(Set.of(0.0, 1.0), booleans);
        assertEquals(Set.of(-1.0, 0.0), offsets);
    }

    @Test
    public void encodeDecodeAndCompare() {
        OffsetERC a = new OffsetERC(), b = new OffsetERC();
        a.resetNode(state, 0);
        // Mutates until the offset is -1, so the round trip is checked with a negative value.
        while (value(a) != -1) {
            a.mutateERC(state, 0);
        }
        DecodeReturn dr = new DecodeReturn();
        dr.data = a.encode();
        assertTrue(b.decode(dr));
        assertEquals(-1.0, value(b), 0);
        // decode must restore the value fully, so the copy equals, hashes and prints like the
        // original.
        assertTrue(b.nodeEquals(a));
        assertEquals(a.nodeHashCode(), b.nodeHashCode());
        assertEquals(a.toString(), b.toString());
        assertTrue(a.toString().startsWith("OffsetERC["));

        // Text that is no double leaves the DecodeReturn and the value as they were
        dr.data = "-x";
        dr.pos = 0;
        assertFalse(b.decode(dr));
        assertEquals("-x", dr.data);
        assertEquals(0, dr.pos);
        assertEquals(-1.0, value(b), 0);

        // Same value, other class
        BooleanERC other = new BooleanERC();
        dr.data = a.encode();
        // BooleanERC decodes the same text, so nodeEquals must also tell the classes apart.
        assertTrue(other.decode(dr));
        assertFalse(other.nodeEquals(a));
    }
}
