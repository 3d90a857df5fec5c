/*
 * Checks five BlockTransform steps, each of which works on a shared CipherState made of long
 * words, with no Android host. Every test fills all declared fields of CipherState from a seeded
 * Random, so a given seed always gives the same start state. It then runs a step and reads the
 * fields back through reflection, in one fixed array order. The tests check words a step must
 * leave alone and bitwise relations it must leave behind. They also check that repeating a step
 * keeps changing the state, that each bit lane is worked out apart from the others, and that a
 * digest of the result stays the same.
 */
package codepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Function;

/**
 * The five circuit steps against what their own comments state. They run on plain Java objects,
 * with no Android host.
 */
public class CircuitStepsTest {

    /**
     * Every snapshot is read and written in this one array order, so index i of a snapshot always
     * belongs to WORDS[i]. Every declared field is set with setLong, so each one must accept a
     * long value.
     */
    private static final Field[] WORDS = CipherState.class.getDeclaredFields();

    private static final Function<CipherState, BlockTransform>[] STEPS = steps();

    /**
     * A generic array can't be created directly, so a raw Function array is cast. Each entry
     * builds its step around the state it is given, and the entries are in the order the digest
     * test expects.
     */
    @SuppressWarnings("unchecked")
    private static Function<CipherState, BlockTransform>[] steps() {
        return new Function[] {
                (Function<CipherState, BlockTransform>) BlockProcessor::new,
                (Function<CipherState, BlockTransform>) BitsliceRound::new,
                (Function<CipherState, BlockTransform>) BitsliceRound2::new,
                (Function<CipherState, BlockTransform>) BitsliceRound3::new,
                (Function<CipherState, BlockTransform>) StateMixer::new,
        };
    }

    @Test
    public void wordsNamedAsOnlyReadKeepTheirValues() throws Exception {
        // Seed 7 first gives every word a random value, so a step that wrote any listed word would
        // almost surely change it.
        assertUnchanged(BlockProcessor::new,
                "w1", "w4", "w7", "w8", "w34", "w35", "w42", "w47", "w83", "w103", "w104", "w113", "w115", "w139");
        assertUnchanged(BitsliceRound3::new, "al", "N", "p", "ci", "bE");
    }

    @Test
    public void wordsHoldTheRelationsGivenForThemOnReturn() {
        // Each step gets its own seed. Every relation is checked on the words after the step
        // returns, so it has to hold however the step got there.
        CipherState s = randomState(1);
        // Both buffers are null here, so any use of them would end the test with an exception; the
        // step must work on the state words alone.
        new BitsliceRound(s).processBlock(null, null);
        assertEquals(s.s45 | s.s29, s.s103);
        assertEquals((s.s53 | s.s45) & ~s.s29, s.s113);
        assertEquals(s.s53 & ~s.s45, s.s89);
        assertEquals(s.s45 & ~s.s53, s.s157);

        s = randomState(2);
        new BitsliceRound2(s).processBlock(null, null);
        assertEquals(s.slice97 ^ (s.slice27 | s.slice35), s.slice151);
        assertEquals(s.slice151 | s.slice57, s.slice130);

        s = randomState(3);
        new BitsliceRound3(s).processBlock(null, null);
        assertEquals(s.e ^ (s.A & ~s.cz), s.cv);

        s = randomState(4);
        new StateMixer(s).processBlock(null, null);
        assertEquals(s.slice39 & ~s.slice31, s.slice123);
        assertEquals(s.slice39 & ~s.slice31, s.slice125);
        assertEquals(s.slice39 & s.slice31, s.slice118);
        assertEquals(s.slice39 & s.slice31, s.slice48);
        assertEquals(s.slice31 ^ s.slice39, s.slice91);
        assertEquals(s.slice97 ^ (s.slice2 | s.slice114), s.slice67);
    }

    @Test
    public void aSecondCallChangesTheStateAgain() throws Exception {
        // Each step starts from seed 5. Comparing the snapshot after one call with the snapshot
        // after two fails if running the step twice leaves exactly what running it once left.
        for (Function<CipherState, BlockTransform> step : STEPS) {
            CipherState s = randomState(5);
            BlockTransform transform = step.apply(s);
            // Empty arrays stand in as buffers here, unlike the null buffers in the other tests.
            transform.processBlock(new byte[0], new byte[0]);
            long[] once = words(s);
            transform.processBlock(new byte[0], new byte[0]);
            assertFalse(Arrays.equals(once, words(s)));
        }
    }

    @Test
    public void eachBitLaneIsWorkedOutOnItsOwn() throws Exception {
        // A bit lane is one bit position taken across all words. If a step uses only and, or, xor
        // and not, bit k of every result depends only on bit k of the inputs. Shifts, rotations or
        // arithmetic carries would make a lane's result differ from the whole-state run.
        for (Function<CipherState, BlockTransform> step : STEPS) {
            CipherState whole = randomState(6);
            long[] before = words(whole);
            step.apply(whole).processBlock(null, null);
            long[] after = words(whole);
            // Lanes 0, 31 and 63 are the lowest bit, the top bit of the low int half and the sign
            // bit.
            for (int lane : new int[] {0, 31, 63}) {
                CipherState alone = new CipherState();
                for (int i = 0; i < WORDS.length; i++) {
                    // Keeps only this lane of each start word and zeroes every other bit. For
                    // example, with lane 31 an all-ones word becomes 0x80000000L.
                    WORDS[i].setLong(alone, before[i] & (1L << lane));
                }
                step.apply(alone).processBlock(null, null);
                long[] result = words(alone);
                for (int i = 0; i < WORDS.length; i++) {
                    // Only the lane bit is compared, because a not in the step sets the other bits
                    // of the isolated words and those bits are ignored.
                    assertEquals(WORDS[i].getName(), (after[i] >>> lane) & 1, (result[i] >>> lane) & 1);
                }
            }
        }
    }

    /**
     * Digests of the state each step leaves from one seed, taken once the tests above passed: a
     * changed statement changes its step's digest.
     */
    @Test
    public void eachStepStillGivesTheStateItGaveWhenItWasChecked() throws Exception {
        // There is one digest per entry of STEPS, in the same order. Each digest is
        // Arrays.hashCode of the word snapshot after one run from seed 8.
        int[] digests = {-1185753392, 817560037, 515662418, 1533891746, 449873094};
        for (int i = 0; i < STEPS.length; i++) {
            CipherState s = randomState(8);
            STEPS[i].apply(s).processBlock(null, null);
            assertEquals(digests[i], Arrays.hashCode(words(s)));
        }
    }

    /**
     * Looks up each name as a declared field and finds its snapshot slot by its index in WORDS;
     * Field equality compares declaring class, name and type. An unknown name throws
     * NoSuchFieldException.
     */
    private static void assertUnchanged(Function<CipherState, BlockTransform> step, String... names) throws Exception {
        CipherState s = randomState(7);
        long[] before = words(s);
        step.apply(s).processBlock(null, null);
        for (String name : names) {
            Field word = CipherState.class.getDeclaredField(name);
            assertEquals(name, before[Arrays.asList(WORDS).indexOf(word)], word.getLong(s));
        }
    }

    /**
     * The same seed gives the same nextLong sequence, and WORDS fixes which field takes which
     * value, so a seed always yields the same state within a run.
     */
    private static CipherState randomState(long seed) {
        Random random = new Random(seed);
        CipherState s = new CipherState();
        try {
            for (Field word : WORDS) {
                word.setLong(s, random.nextLong());
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return s;
    }

    /**
     * Takes a snapshot of all words in WORDS order; Arrays.equals and Arrays.hashCode on two
     * snapshots then compare field by field.
     */
    private static long[] words(CipherState s) throws IllegalAccessException {
        long[] values = new long[WORDS.length];
        for (int i = 0; i < WORDS.length; i++) {
            values[i] = WORDS[i].getLong(s);
        }
        return values;
    }
}
