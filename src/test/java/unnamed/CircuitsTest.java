/*
 * Checks three circuits that work on state objects whose declared fields are all long words,
 * filling those fields from a fixed-seed Random so every run sees the same input. One test runs
 * each circuit on whole words, then again on single bit lanes, and requires the same bits; that
 * holds only when each output bit depends on input bits at its own position. The other test
 * checks, on random input, that chosen fields end in the stated relation with the final values of
 * other fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.junit.Test;

public class CircuitsTest {

    /**
     * Each transform gets empty arrays; the results are read only from the state's fields.
     */
    private static final byte[] NO_BYTES = new byte[0];

    private final Random random = new Random(7);

    @Test
    public void everyLaneIsComputedOnItsOwn() throws Exception {
        // Each consumer builds its step object on the state it is given and runs the step once.
        checkLanes(CipherState::new, state -> {
            Permutation round = new StateRound(state);
            round.transform(NO_BYTES, NO_BYTES);
        });
        checkLanes(CipherState::new, state -> {
            Permutation permutation = new StatePermutation(state);
            permutation.transform(NO_BYTES, NO_BYTES);
        });
        checkLanes(BitsliceState::new, state -> {
            BitsliceStep step = new BitslicePermutation(state);
            step.transform(NO_BYTES, NO_BYTES);
        });
    }

    @Test
    public void lastLinesLeaveTheirRelations() throws Exception {
        CipherState round = randomState(new CipherState());
        Permutation roundStep = new StateRound(round);
        roundStep.transform(NO_BYTES, NO_BYTES);
        // The relation uses the fields' values after the transform, so it holds only while none of
        // w138, w47, w52, w136 and w58 is written after w175.
        assertEquals(round.w175, (round.w138 ^ (round.w47 & ~(round.w52 & round.w136))) & ~round.w58);

        CipherState permuted = randomState(new CipherState());
        Permutation permutation = new StatePermutation(permuted);
        permutation.transform(NO_BYTES, NO_BYTES);
        assertEquals(permuted.s131, permuted.s41 ^ ((permuted.s96 ^ permuted.s13) & permuted.s5));

        BitsliceState sliced = randomState(new BitsliceState());
        BitsliceStep step = new BitslicePermutation(sliced);
        step.transform(NO_BYTES, NO_BYTES);
        assertEquals(sliced.t149, sliced.t43 | sliced.t26);
        // Together with the next assertion: t135 and t251 share no set bit, so their XOR equals
        // their OR, and between them they cover exactly the bits of t43 ^ t51.
        assertEquals(0, sliced.t135 & sliced.t251);
        assertEquals(sliced.t43 ^ sliced.t51, sliced.t135 ^ sliced.t251);
    }

    /** Runs the circuit on whole words, then each of some lanes alone in bit 0, and compares. */
    private <S> void checkLanes(Supplier<S> newState, Consumer<S> circuit) throws Exception {
        S whole = randomState(newState.get());
        Field[] words = whole.getClass().getDeclaredFields();
        // The inputs are saved before the circuit overwrites fields in place, because each lane
        // state is built from them.
        long[] before = new long[words.length];
        for (int i = 0; i < words.length; i++) {
            before[i] = words[i].getLong(whole);
        }
        circuit.accept(whole);
        // Lanes 0, 13 and 63 are the lowest bit, a middle bit and the sign bit; for lane 13, each
        // field of the lane state is set to (before >>> 13) & 1.
        for (int lane : new int[] {0, 13, 63}) {
            S alone = newState.get();
            for (int i = 0; i < words.length; i++) {
                words[i].setLong(alone, (before[i] >>> lane) & 1);
            }
            circuit.accept(alone);
            // Only bit 0 of the lane run is compared, because operations such as ~ also set the
            // upper bits of those words.
            for (Field word : words) {
                assertEquals(word.getName() + " lane " + lane, (word.getLong(whole) >>> lane) & 1, word.getLong(alone) & 1);
            }
        }
    }

    /**
     * Calls setLong on every declared field without setAccessible, so a field that isn't a long,
     * or a private one, throws.
     */
    private <S> S randomState(S state) throws IllegalAccessException {
        for (Field word : state.getClass().getDeclaredFields()) {
            word.setLong(state, random.nextLong());
        }
        return state;
    }
}
